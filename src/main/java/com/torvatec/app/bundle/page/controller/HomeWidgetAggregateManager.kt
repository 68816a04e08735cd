/*
 * Loads the combined home-widget data for a vehicle identifier and coordinates, and keeps one
 * cached result for 180 seconds. load checks its inputs and the cache first. On a miss it runs two
 * blocking calls on the IO dispatcher: it fetches raw destination details with the v2 token, then
 * posts them to the app backend and parses the reply. The cache key, data and timestamp are shared
 * state that is only changed under cacheMutex. The lock is not held during the fetch, so
 * concurrent misses each make their own requests, and the last one to finish writes the cache.
 */
package com.torvatec.app.bundle.page.controller

import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.RespData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

object HomeWidgetAggregateManager {
    private val gson = Gson()
    private val responseType = object : TypeToken<RespData<HomeWidgetAggregateData>>() {}.type
    private const val PAYLOAD_VERSION = "bmw_destinations_details_v1"
    private const val CACHE_DURATION_MS = 180_000L

    private val cacheMutex = Mutex()
    private var cacheKey: String? = null
    private var cachedData: HomeWidgetAggregateData? = null
    private var lastSuccessTime = 0L

    suspend fun load(
        vin: String,
        latitude: Double,
        longitude: Double,
    ): HomeWidgetAggregateData? {
        // A zero latitude or longitude counts as having no location. This path also wipes the
        // cache, so a later valid call cannot reuse an earlier result.
        if (vin.isBlank() || latitude == 0.0 || longitude == 0.0 || !UserCenter.isLogin()) {
            clear()
            return null
        }

        val requestKey = buildRequestKey(vin, latitude, longitude)
        val now = System.currentTimeMillis()
        val cached = cacheMutex.withLock {
            // If data was cached at t=0, a request at 179,999 ms returns it, and a request at
            // 180,000 ms fetches again.
            if (requestKey == cacheKey && cachedData != null && now - lastSuccessTime < CACHE_DURATION_MS) {
                cachedData
            } else {
                null
            }
        }
        if (cached != null) return cached

        val fetchedData = withContext(Dispatchers.IO) {
            // If the details are missing, the backend request is skipped and the whole fetch
            // yields null.
            val detailsRaw = fetchDestinationDetails(latitude, longitude) ?: return@withContext null
            fetchHomeData(vin, latitude, longitude, detailsRaw)
        }
        cacheMutex.withLock {
            // The key is stored even after a failure, but the data stays null, so the next call
            // with the same key still fetches.
            cacheKey = requestKey
            if (fetchedData != null) {
                cachedData = fetchedData
                lastSuccessTime = System.currentTimeMillis()
            } else {
                cachedData = null
                lastSuccessTime = 0L
            }
        }
        return fetchedData
    }

    suspend fun clear() {
        cacheMutex.withLock {
            cacheKey = null
            cachedData = null
            lastSuccessTime = 0L
        }
    }

    private fun buildRequestKey(vin: String, latitude: Double, longitude: Double): String {
        // Locale.US keeps the decimal point fixed. For example, vin "A1" at 31.2304, 121.4737
        // gives "A1:31.230400:121.473700". Coordinates that differ only past the sixth decimal
        // share one cache entry.
        return String.format(Locale.US, "%s:%.6f:%.6f", vin, latitude, longitude)
    }

    private fun fetchDestinationDetails(latitude: Double, longitude: Double): JsonObject? {
        val tokenV2 = UserCenter.tokenV2
        // Without a token no request is made.
        if (tokenV2.isNullOrBlank()) return null

        return try {
            // blockingFirst blocks until the first emission arrives. An error, or a stream that
            // ends with no item, throws here, and the catch turns that into null.
            BMWV2Api.service.destinationsDetailsRaw(
                "Bearer $tokenV2",
                latitude.toString(),
                longitude.toString(),
            ).blockingFirst()
        } catch (_: Exception) {
            null
        }
    }

    private fun fetchHomeData(
        vin: String,
        latitude: Double,
        longitude: Double,
        detailsRaw: JsonObject,
    ): HomeWidgetAggregateData? {
        // The raw details are embedded under "detailsRaw", next to the caller's vin and
        // coordinates, which are sent as JSON numbers.
        val payload = JsonObject().apply {
            addProperty("platform", "android")
            addProperty("vin", vin)
            addProperty("latitude", latitude)
            addProperty("longitude", longitude)
            addProperty("payloadVersion", PAYLOAD_VERSION)
            add("detailsRaw", detailsRaw)
        }

        // The path is appended straight after appBaseUrl, so that base must already end with a
        // slash.
        val request = Request.Builder()
            .url("${ConfigCenter.appBaseUrl}api/bmw-widget/homeDataByBmwDestinationDetails")
            .post(gson.toJson(payload).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()

        return try {
            // use closes the response even when a return null inside the block leaves
            // fetchHomeData early.
            AppApi.okHttpClient.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) return null
                val raw = resp.body?.string().orEmpty()
                if (raw.isBlank()) return null
                val respData = gson.fromJson<RespData<HomeWidgetAggregateData>>(raw, responseType)
                // A well-formed body whose isSuccess() is false also yields null, so it is not
                // cached.
                if (!respData.isSuccess()) return null
                respData.data
            }
        } catch (_: Exception) {
            null
        }
    }
}
