package unnamed

import android.util.Log
import com.google.gson.Gson
import com.gardelin.datasource.APIRequest
import com.gardelin.datasource.net.CoreClient
import com.gardelin.datasource.parseAPIRequests
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Object to provide services related to API requests and data fetching.
 */
object APIService {
    private const val TAG = "APIService"
    var client: OkHttpClient? = CoreClient.client

    /**
     * Determines the media type of the provided body data.
     * @param body The request body data.
     * @return The determined media type as a string.
     */
    private fun determineMediaType(body: String): String {
        return when {
            body.trim().startsWith("{") && body.trim().endsWith("}") -> "application/json; charset=utf-8"
            body.contains("=") && body.contains("&") -> "application/x-www-form-urlencoded; charset=utf-8"
            else -> "text/plain; charset=utf-8"
        }
    }

    /**
     * Requests data from the API.
     * @param data The data to be sent with the request.
     * @param request The APIRequest object containing request details.
     * @return The response data as a Map.
     */
    internal suspend fun requestAPI(data: Map<String, Any>, request: APIRequest): Map<String, Any> {
        Log.d(TAG, "requestAPI: $request")
        val requestBody = request.body?.let { body -> body.toRequestBody(determineMediaType(body).toMediaTypeOrNull()) }
        val builder = Request.Builder()
            .url(request.url ?: "")
            .method(request.method ?: "GET", requestBody)
        request.header?.forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        val httpRequest = builder.build()

        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "requestAPI: ")
                val response = client?.newCall(httpRequest)?.execute()
                if (response == null || !response.isSuccessful) {
                    response?.close()
                    throw IOException("Unexpected code $response")
                }
                val jsonResponse = response.body?.string()
                Gson().fromJson(jsonResponse, Map::class.java) as Map<String, Any>
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Fetches data from multiple API requests concurrently.
     * @param params The initial data to be used in the requests.
     * @param requestsLine The lines of API requests to be executed.
     * @return The combined response data as a HashMap, or null if any request fails.
     */
    suspend fun fetchData(params: HashMap<String, Any>, requestsLine: List<List<APIRequest>>): HashMap<String, Any>? {
        var data = params
        var hasFailure = false  // 标志是否有任何请求失败
        try {
            for (requests in requestsLine) {
                coroutineScope {
                    val results = parseAPIRequests(requests, data)
                        .map { request ->
                            async(Dispatchers.IO) {
                                try {
                                    Pair(request.alias, requestAPI(data, request))
                                } catch (e: Exception) {
                                    // 请求失败时返回 null，表示该请求失败
                                    null
                                }
                            }
                        }.awaitAll()

                    results.forEach { pair ->
                        if (pair == null) {
                            hasFailure = true  // 有请求失败
                        } else {
                            val alias = pair.first
                            if (!alias.isNullOrEmpty()) {
                                data[alias] = pair.second
                            } else {
                                data.putAll(pair.second)
                            }
                        }
                    }
                }
            }
            // 如果有请求失败，返回null
            return if (hasFailure) null else data
        } catch (e: Exception) {
            println("Failed to fetch data: $e")
            throw e
        }
    }


}
