/*
 * Expands the child cells once for each element of an items value. Before
 * ReactParser.parseItemsOptions runs on the children, the element's position goes into data under
 * the index key, and the element itself goes in when a key name is given. Lists and arrays are
 * used as they are, a map becomes a list of entries, and any other value counts as a one-element
 * list.
 */
package com.gardelin.lib.reactcanvas.option

import android.text.TextUtils
import android.util.Log

import com.gardelin.lib.reactcanvas.ReactCell
import com.gardelin.lib.reactcanvas.ReactParser
import com.gardelin.lib.reactcanvas.util.ParamsUtil

class ForEach : Option {
    override fun doAction(
        prop: Map<*, *>?,
        data: HashMap<String, Any>?,
        react: List<ReactCell>?,
        reactBean: ReactCell?,
    ): List<ReactCell>? {
        if (ParamsUtil.isEmpty(react)) return null
        val items = ParamsUtil.get(prop, data, "items") ?: return null
        val key = ParamsUtil.getString(prop, data, "key")
        val indexKey = ParamsUtil.getString(prop, data, "index", "__index")
        val list = ArrayList<Any?>()
        // A map {a=1} becomes the single element {key=a, value=1}, so children read the entry's
        // key and value through those two names.
        when (items) {
            is List<*> -> list.addAll(items)
            is Array<*> -> list.addAll(items)
            is Map<*, *> -> items.forEach { m ->
                val map = HashMap<String, Any?>()
                map["key"] = m.key
                map["value"] = m.value
                list.add(map)
            }

            else -> list.add(items)
        }
        val startTime = System.currentTimeMillis()
        val result = ArrayList<ReactCell>()
        list.forEachIndexed { i, any ->
            val item = any ?: return@forEachIndexed
            data?.put(indexKey, i)
            if (!TextUtils.isEmpty(key)) {
                data?.put(key, item)
            }
            result.addAll(ReactParser.parseItemsOptions(react!!, data))
        }
        Log.d(
            "duration",
            "foreach: count:${list.size}  duration: ${System.currentTimeMillis() - startTime}",
        )
        return result
    }
}
