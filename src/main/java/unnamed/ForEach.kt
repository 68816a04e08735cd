/*
 * Repeats a request's child items once per element of the "items" prop, resolved against the
 * shared data map. Before each pass it writes the position under the index name (default
 * "__index") and, if a key name is set, the element under that name. It then parses the children
 * with parseAPIRequests against that same data and joins the results of all passes in order.
 */
package unnamed

import android.text.TextUtils
import com.gardelin.datasource.APIRequest
import com.gardelin.datasource.parseAPIRequests
import com.gardelin.lib.vparser.util.ParamsUtil

class ForEach : RequestOption {
    override fun doAction(data: HashMap<String, Any>, apiRequest: APIRequest): List<APIRequest>? {
        if (ParamsUtil.isEmpty(apiRequest.items)) return null

        // A missing items value, like an empty items list, ends the action with null.
        val items = ParamsUtil.get(apiRequest.props, data, "items") ?: return null
        val keyName = ParamsUtil.getString(apiRequest.props, data, "key")
        val indexName = ParamsUtil.getString(apiRequest.props, data, "index", "__index")

        val dataSequence = mutableListOf<Any?>()

        // Lists and arrays contribute their elements. A map contributes one {"key", "value"} map
        // per entry. Any other value counts as a single element.
        when(items) {
            is List<*> -> {
                dataSequence.addAll(items)
            }
            is Array<*> -> {
                dataSequence.addAll(items)
            }
            is Map<*, *> -> {
                items.entries.forEach {
                    val map = hashMapOf("key" to it.key, "value" to it.value)
                    dataSequence.add(map)
                }
            }
            else -> {
                dataSequence.add(items)
            }
        }

        val resultRequests = mutableListOf<APIRequest>()

        for(i in 0 until dataSequence.size) {
            val value = dataSequence[i]
            data[indexName] = i
            // With no key name, only the index is published. Like the index, the value stays in
            // data after the loop (a null element removes it).
            if (!TextUtils.isEmpty(keyName)) {
                if (value != null) data[keyName] = value else data.remove(keyName)
            }
            resultRequests.addAll(parseAPIRequests(apiRequest.items ?: emptyList(), data))
        }

        return resultRequests
    }
}
