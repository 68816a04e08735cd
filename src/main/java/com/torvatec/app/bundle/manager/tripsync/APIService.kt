/*
 * Fetches sustainability widget data, paged trip history and single trip details from one remote
 * service, each through the same steps: build a GET with a bearer token, the VIN header and fixed
 * locale and unit headers, run the blocking call on the IO dispatcher, check the status with
 * handleHTTPStatusCode, then parse the JSON body with the shared Gson instance. A missing or
 * unparsable body, or a failed call, comes back as null rather than as an exception. The three
 * fetchers share nothing but the client and the Gson instance, so they can be called in any order.
 */
package com.torvatec.app.bundle.manager.tripsync

import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.model.net.AppApi
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object APIService {
    /**
     * Taken from AppApi rather than built here, so whatever configuration that client has also
     * applies to these calls.
     */
    private val client: OkHttpClient = AppApi.okHttpClient
    private val gson = Gson()

    // 获取可持续性小组件数据
    suspend fun fetchWidgetData(vin: String, token: String): WidgetData? {
        // The request is built on the caller's thread; like the other two URLs, this query pins
        // the timezone to +08:00.
        val request = Request.Builder()
            .url("https://myprofile.torvatec.com.cn/eadrax-suscs/v1/vehicles/sustainability/widget?timezone=%2B08%3A00&zoneID=Asia%2FShanghai")
            .get()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("bmw-vin", vin)
            .addHeader("x-user-agent", ConfigCenter.BMW_X_UA_REAL)
            .addHeader("x-raw-locale", "zh-CN")
            .addHeader("User-Agent", "Dart/3.3 (dart:io)")
            .addHeader("bmw-units-preferences", "d=KM;v=L;p=B;ec=KWH100KM;fc=L100KM;em=GKM;")
            .build()

        // execute() blocks until the response arrives, so the call is moved onto the IO dispatcher
        // instead of the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                // use closes the response on every path, including when parsing throws.
                client.newCall(request).execute().use { response ->
                    val httpCode = response.code
                    // 状态码错误或解析失败时静默返回 null
                    try {
                        handleHTTPStatusCode(httpCode)
                        // A null body yields null; a body Gson cannot parse throws, and the inner
                        // catch turns that into null without printing anything.
                        response.body?.string()?.let { gson.fromJson(it, WidgetData::class.java) }
                    } catch (e: Exception) {
                        null
                    }
                }
            } catch (e: Exception) {
                // Failures from execute() itself, such as connection or I/O errors, land here and
                // are the only ones printed.
                e.printStackTrace()
                null
            }
        }
    }

    // 获取行程历史数据
    suspend fun fetchTripHistory(vin: String, monthString: String, offset: Int, limit: Int, token: String): TripHistoryData? {
        // monthString, offset and limit are inserted into the query as they are, without URL
        // encoding, so they must already be URL-safe.
        val url = "https://myprofile.torvatec.com.cn/eadrax-suscs/v1/vehicles/sustainability/trips/history?date=${monthString}&offset=${offset}&limit=${limit}&groupByWeek=false&timezone=%2B08%3A00&zoneID=Asia%2FShanghai"
        val request = Request.Builder()
            .url(url)
            .get()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("bmw-vin", vin)
            .addHeader("x-user-agent", ConfigCenter.BMW_X_UA_REAL)
            .addHeader("x-raw-locale", "zh-CN")
            .addHeader("Accept-Language", "zh-CN")
            .addHeader("User-Agent", "Dart/3.3 (dart:io)")
            .addHeader("bmw-units-preferences", "d=KM;v=L;p=B;ec=KWH100KM;fc=L100KM;em=GKM;")
            .build()

        return withContext(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use { response ->
                    try {
                        val httpCode = response.code
                        handleHTTPStatusCode(httpCode)
                        response.body?.string()?.let { gson.fromJson(it, TripHistoryData::class.java) }
                    } catch (e: Exception) {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // 获取行程详情
    suspend fun fetchTripDetail(tripID: String, vin: String, token: String): Pair<TripDetailDataV1, ByteArray>? {
        // tripID is inserted into the path as it is, without encoding.
        val url = "https://myprofile.torvatec.com.cn/eadrax-suscs/v1/vehicles/sustainability/trips/summary/${tripID}?timezone=%2B08%3A00&zoneID=Asia%2FShanghai"
        val request = Request.Builder()
            .url(url)
            .get()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("bmw-vin", vin)
            .addHeader("x-user-agent", ConfigCenter.BMW_X_UA_REAL)
            .addHeader("x-raw-locale", "zh-CN")
            .addHeader("Accept-Language", "zh-CN")
            .addHeader("User-Agent", "Dart/3.3 (dart:io)")
            .addHeader("bmw-units-preferences", "d=KM;v=L;p=B;ec=KWH100KM;fc=L100KM;em=GKM;")
            .build()

        return withContext(Dispatchers.IO) {
            try {
                client.newCall(request).execute().use { response ->
                    try {
                        val httpCode = response.code
                        handleHTTPStatusCode(httpCode)
                        // A response body can be read only once, so it is read as bytes; those
                        // bytes are decoded as UTF-8 for Gson, and the same array is returned
                        // beside the parsed object.
                        response.body?.bytes()?.let { bytes ->
                            val detail = gson.fromJson(bytes.toString(Charsets.UTF_8), TripDetailDataV1::class.java)
                            Pair(detail, bytes)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // 处理 HTTP 状态码
    private fun handleHTTPStatusCode(statusCode: Int) {
        // Any 2xx status, from 200 to 299, passes without throwing; every other code throws an
        // APIError.
        if (statusCode in 200..<300) {
            return
        }

        // For example, 404 throws NotFound, 503 throws ServerError, and 302 or 429 throws Unknown
        // carrying that code.
        when (statusCode) {
            400 -> throw APIError.BadRequest
            401 -> throw APIError.Unauthorized
            403 -> throw APIError.Forbidden
            404 -> throw APIError.NotFound
            in 500..<600 -> throw APIError.ServerError
            else -> throw APIError.Unknown(statusCode)
        }
    }
}
