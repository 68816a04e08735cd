/*
 * Expands a template list of ReactCell against a data map before measuring. Each cell is copied
 * with a Parser built from the data. Cells of type "op" are replaced by whatever the Option
 * registered under their action returns. All other cells pass through in order.
 */
package com.gardelin.lib.reactcanvas

import android.text.TextUtils
import com.gardelin.lib.reactcanvas.option.For
import com.gardelin.lib.reactcanvas.option.ForEach
import com.gardelin.lib.reactcanvas.option.If
import com.gardelin.lib.reactcanvas.option.Option
import com.gardelin.lib.reactcanvas.option.Remove
import com.gardelin.lib.reactcanvas.option.Set
import com.gardelin.lib.vparser.VParser

class ReactParser(var reacts: List<ReactCell>) {

    /**
     * Runs the expansion on the list given at construction.
     */
    fun parse(data: HashMap<String, Any>?): List<ReactCell> = parseItemsOptions(this.reacts, data)

    companion object {

        private val TAG = "ReactParser"

        // Maps each action name of an op cell to its handler, filled once when the companion
        // object is initialized.
        private val OPTIONS = HashMap<String, Option>()

        init {
            OPTIONS["forEach"] = ForEach()
            OPTIONS["for"] = For()
            OPTIONS["remove"] = Remove()
            OPTIONS["set"] = Set()
            OPTIONS["if"] = If()
        }

        // Empty or null input is returned unchanged, and anything else goes through VParser with
        // data.
        fun parseVal(value: String?, data: Map<*, *>?): String? =
                if (TextUtils.isEmpty(value)) value else VParser.parse(value, data)


        fun parseReactCell(reactCell: ReactCell, data: Map<*, *>?): ReactCell =
                reactCell.copy(parser=Parser(data))



        // An empty input is returned as the same list; otherwise a new list is built.
        fun parseItemsOptions(items: List<ReactCell>, data: HashMap<String, Any>?): List<ReactCell> {

            if (items.isEmpty()) {
                return items
            }

            val result = ArrayList<ReactCell>()
            val len = items.size
            for (i in 0 until len) {
                val reactCell = parseReactCell(items[i], data)


                if (reactCell.type == "op") {
                    var newItems: List<ReactCell>? = null
                    // An unknown action, an empty result or an exception from doAction each drop
                    // the op cell without adding anything.
                    val option = OPTIONS[reactCell.action]
                    if (option != null) {
                        try {
                            newItems = option.doAction(reactCell.props, data, reactCell.react, reactCell)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            newItems = null
                        }

                    }

                    if (newItems?.isNotEmpty()==true) {
                        result.addAll(newItems)
                    }
                } else {
                    result.add(reactCell)
                }
            }
            return result
        }

    }
}
