/*
 * Entry point for control options: given props, shared data and child cells, return the expanded
 * cells or null.
 */
package com.gardelin.lib.reactcanvas.option

import com.gardelin.lib.reactcanvas.ReactCell

interface Option {
    fun doAction(
        prop: Map<*, *>?,
        data: HashMap<String, Any>?,
        react: List<ReactCell>?,
        reactBean: ReactCell?,
    ): List<ReactCell>?
}
