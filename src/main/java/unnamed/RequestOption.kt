package unnamed

import com.gardelin.datasource.APIRequest

/**
 * An action of the data step: expands one request whose action names it into the requests it
 * stands for, or null for none. data is the shared data map, which the action may write to.
 */
interface RequestOption {
    fun doAction(data: HashMap<String, Any>, apiRequest: APIRequest): List<APIRequest>?
}

/**
 * The actions parseAPIRequests knows, by name; the same names as the cell options of ReactParser.
 */
val options: Map<String, RequestOption> = mapOf(
    "for" to For(),
    "forEach" to ForEach(),
)
