/*
 * Keeps vehicle profiles keyed by VIN in a concurrent in-memory map, mirrored as one JSON string
 * in SharedPreferences, and fetches missing profiles over HTTP. initialize must run first to set
 * the preferences and the HTTP client. A lookup fills an empty map from storage, returns a cached
 * entry, or calls the profile endpoint, caches the result and rewrites the whole stored map.
 * supportRemote builds on that lookup and decides from the profile's hmiVersion.
 */
package com.torvatec.app.bundle.manager

import android.content.Context
import android.content.SharedPreferences
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.model.net.AppApi
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object VehicleProfileManager {
    private const val VEHICLE_DATA_URL = "https://myprofile.torvatec.com.cn/eadrax-vcs/v5/vehicle-data/profile?"
    private const val VEHICLE_INFO_KEY = "com.torvatec.app.bundle.manager.VehicleProfile"
    /**
     * Also the lock object that load, save and clear synchronize on, so map changes and the stored
     * JSON stay in step.
     */
    private val VehicleProfileCache = ConcurrentHashMap<String, VehicleProfile>()
    /**
     * Both lateinit fields are set only by initialize; only getVehicleProfile checks this, so
     * other paths that touch them before then throw UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var client: OkHttpClient
    private val gson = Gson()

    // Initialize method
    fun initialize(context: Context) {
        sharedPreferences = context.getSharedPreferences("__VehicleProfilePrefs", Context.MODE_PRIVATE)
        client = AppApi.okHttpClient
    }

    // Load entire cache from SharedPreferences
    private suspend fun loadVehicleProfile() {
        withContext(Dispatchers.IO) {
            synchronized(VehicleProfileCache) {
            val cacheJson = sharedPreferences.getString(VEHICLE_INFO_KEY, null)
            if (cacheJson != null) {
                // The TypeToken keeps the generic Map<String, VehicleProfile> type, so Gson builds
                // VehicleProfile values instead of plain maps.
                val type = object : com.google.gson.reflect.TypeToken<Map<String, VehicleProfile>>() {}.type
                val loadedCache: Map<String, VehicleProfile> = gson.fromJson(cacheJson, type)
                // Stored entries are merged in, and they replace any entry already held under the
                // same VIN.
                VehicleProfileCache.putAll(loadedCache)
            }
            }
        }
    }

    // Save entire cache to SharedPreferences
    private suspend fun saveVehicleProfile() {
        withContext(Dispatchers.IO) {
            synchronized(VehicleProfileCache) {
                val cacheJson = gson.toJson(VehicleProfileCache)
                // The whole map is serialized on every save, and apply writes to disk
                // asynchronously.
                sharedPreferences.edit().putString(VEHICLE_INFO_KEY, cacheJson).apply()
            }
        }
    }

    // Get vehicle info from cache or API if not cached
    suspend fun getVehicleProfile(vin: String): VehicleProfile? {
        if (!::sharedPreferences.isInitialized) {
            throw IllegalStateException("com.torvatec.app.bundle.manager.VehicleProfileManager is not initialized. Call initialize(context) first.")
        }

        // Load the entire cache from SharedPreferences on first access
        if (VehicleProfileCache.isEmpty()) {
            loadVehicleProfile()
        }

        // Check if vehicle info is in cache
        VehicleProfileCache[vin]?.let { return it }

        // If not, fetch from API
        return fetchVehicleProfile(vin)
    }

    /**
     * Returns null on a non-success status, an IOException, a null body, or a parsed profile that
     * has no VIN.
     */
    private suspend fun fetchVehicleProfile(vin: String): VehicleProfile? = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(VEHICLE_DATA_URL)
            .addHeader("x-user-agent", ConfigCenter.BMW_X_UA_REAL)
            .addHeader("x-raw-locale", "zh-CN")
            .addHeader("Accept-Language", "zh-CN")
            .addHeader("User-Agent", "Dart/3.3 (dart:io)")
            .addHeader("bmw-vin", vin)
            .addHeader("authorization", "Bearer ${UserCenter.getTokenV2()}")
            .addHeader("accept-encoding", "gzip")
            .build()
        try {
            // use closes the response even when the block returns early.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val responseData = response.body?.string()
                    val vehicleProfile: VehicleProfile? = gson.fromJson(responseData, VehicleProfile::class.java)

                    if (vehicleProfile != null && vehicleProfile.vin != null) {
                        // The key is the VIN from the response, not the requested one.
                        VehicleProfileCache[vehicleProfile.vin] = vehicleProfile
                        saveVehicleProfile() // Save cache after updating
                        return@withContext vehicleProfile
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return@withContext null
    }

    // Retrieve all cached vehicles, loading the stored cache first if it is empty
    suspend fun getAllVehicles(): List<VehicleProfile> = withContext(Dispatchers.IO) {
        if (VehicleProfileCache.isEmpty()) {
            loadVehicleProfile()
        }
        // toList copies the values, so later map changes do not alter the returned list.
        return@withContext VehicleProfileCache.values.toList()
    }

    // Clear the cache (if needed)
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        synchronized(VehicleProfileCache) {
            VehicleProfileCache.clear()
            // With the key removed, the next lookup finds nothing in storage and goes to the
            // network.
            sharedPreferences.edit().remove(VEHICLE_INFO_KEY).apply()
        }
    }

    suspend fun supportRemote(vin: String? = null): Boolean {
        // A null argument falls back to the VIN from VehicleManager.getStatus(); with no status
        // either, the result is false.
        val vin = vin ?: VehicleManager.getStatus()?.vin ?: return false
        val vehicle = getVehicleProfile(vin) ?: return false
        // Only "ID8" or "ID7" gives true; any other value, a null hmiVersion or a failed lookup
        // gives false.
        return when (vehicle.hmiVersion) {
            "ID8", "ID7" -> true
            else -> false
        }
    }

}
