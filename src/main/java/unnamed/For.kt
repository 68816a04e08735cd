/*
 * Repeats a request's child items count times, where count comes from the "count" prop resolved
 * against data. Returns null when there are no items or count is 0.
 */
package unnamed

import com.gardelin.datasource.APIRequest
import com.gardelin.datasource.parseAPIRequests
import com.gardelin.lib.vparser.util.ParamsUtil

class For : RequestOption {
    override fun doAction(data: HashMap<String, Any>, apiRequest: APIRequest): List<APIRequest>? {
        if (ParamsUtil.isEmpty(apiRequest.items)) return null
        val countValue = ParamsUtil.getInt(apiRequest.props, data, "count")
        if(countValue == 0) return null

        val indexName = ParamsUtil.getString(apiRequest.props, data, "index", "__index")
        val resultRequests = mutableListOf<APIRequest>()

        // Before each pass, the index is stored in data under the index name (default "__index"),
        // so parseAPIRequests can read it. The value stays there after the loop.
        for(i in 0 until countValue) {
            data[indexName] = i
            resultRequests.addAll(parseAPIRequests(apiRequest.items ?: emptyList(), data))
        }

        return resultRequests
    }
}
