/*
 * Sends a request through APIService and returns the response as a map. It returns null when the
 * config is missing, is newer than VERSION, has no request line, or the call fails. Config params
 * are merged into the caller's data map first.
 */
package com.gardelin.datasource

import unnamed.APIService
import kotlin.coroutines.cancellation.CancellationException

object LocalFetchManager {
    const val VERSION = 1


    suspend fun doRequest(data: HashMap<String, Any>, config: LocalFetchConfig?): HashMap<String, Any>? {
        if (config == null)
            return null
        if (config.version > VERSION)
            return null

        if (config.requestsLine.isNullOrEmpty())
            return null
        config.params?.let {
            data.putAll(it)
        }
        return try {
            APIService.fetchData(data, config.requestsLine)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } as? HashMap<String, Any>
    }


}
