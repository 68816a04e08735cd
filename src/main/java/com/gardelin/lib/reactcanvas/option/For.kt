/*
 * Repeats the child cells count times. Before each pass it writes the pass number into data under
 * the index key, so ReactParser.parseItemsOptions can read it.
 */
package com.gardelin.lib.reactcanvas.option

import com.gardelin.lib.reactcanvas.ReactCell
import com.gardelin.lib.reactcanvas.ReactParser
import com.gardelin.lib.reactcanvas.util.ParamsUtil

class For : Option {
    override fun doAction(
        prop: Map<*, *>?,
        data: HashMap<String, Any>?,
        react: List<ReactCell>?,
        reactBean: ReactCell?,
    ): List<ReactCell>? {
        if (ParamsUtil.isEmpty(react)) return null
        val count = ParamsUtil.getInt(prop, data, "count")
        if (count == 0) return null
        val indexKey = ParamsUtil.getString(prop, data, "index", "__index")
        val result = ArrayList<ReactCell>()
        // With count 3 the children are parsed three times, with index 0, 1 and 2. A negative
        // count gives an empty list, not null.
        for (i in 0..<count) {
            data?.put(indexKey, i)
            result.addAll(ReactParser.parseItemsOptions(react!!, data))
        }
        return result
    }
}
