/*
 * Parses the child cells only when the val parameter tests true and returns them in a new list.
 * When it is false, or there are no children, it returns null.
 */
package com.gardelin.lib.reactcanvas.option

import com.gardelin.lib.reactcanvas.ReactCell
import com.gardelin.lib.reactcanvas.ReactParser
import com.gardelin.lib.reactcanvas.util.ParamsUtil

class If : Option {
    override fun doAction(
        prop: Map<*, *>?,
        data: HashMap<String, Any>?,
        react: List<ReactCell>?,
        reactBean: ReactCell?,
    ): List<ReactCell>? {
        if (ParamsUtil.isEmpty(react)) return null
        val flag = ParamsUtil.isTrue(prop, data, "val")
        if (flag) {
            val result = ArrayList<ReactCell>()
            // Data goes through unchanged, so the children see the same variables as the parent.
            val optionResults = ReactParser.parseItemsOptions(react!!, data)
            result.addAll(optionResults)
            return result
        }
        return null
    }
}
