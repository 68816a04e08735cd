/*
 * Writes the value parameter into the shared data under the key parameter through ValExp.set. It
 * produces no cells and always returns null.
 */
package com.gardelin.lib.reactcanvas.option

import android.text.TextUtils

import com.gardelin.lib.reactcanvas.ReactCell
import com.gardelin.lib.reactcanvas.util.ParamsUtil
import com.gardelin.lib.vparser.util.ValExp

class Set : Option {
    override fun doAction(
        prop: Map<*, *>?,
        data: HashMap<String, Any>?,
        react: List<ReactCell>?,
        reactBean: ReactCell?,
    ): List<ReactCell>? {
        val value = ParamsUtil.get(prop, data, "value")
        // A null value leaves data untouched, so this option cannot clear a variable; Remove does
        // that.
        if (value != null) {
            val key = ParamsUtil.getString(prop, data, "key")
            if (!TextUtils.isEmpty(key)) {
                ValExp.set(key, data, value)
            }
        }
        return null
    }
}
