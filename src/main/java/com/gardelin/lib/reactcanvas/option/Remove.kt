/*
 * Deletes the variable named by the key parameter from the shared data through ValExp.remove. An
 * empty key is ignored. It never produces cells and always returns null.
 */
package com.gardelin.lib.reactcanvas.option

import android.text.TextUtils

import com.gardelin.lib.reactcanvas.ReactCell
import com.gardelin.lib.reactcanvas.util.ParamsUtil
import com.gardelin.lib.vparser.util.ValExp

class Remove : Option {
    override fun doAction(
        prop: Map<*, *>?,
        data: HashMap<String, Any>?,
        react: List<ReactCell>?,
        reactBean: ReactCell?,
    ): List<ReactCell>? {
        val key = ParamsUtil.getString(prop, data, "key")
        if (!TextUtils.isEmpty(key)) {
            ValExp.remove(key, data)
        }
        return null
    }
}
