/*
 * Stores a per-vehicle force-local flag in private shared preferences and decides between OFFICIAL
 * and LOCAL trip sources. currentSourceMode combines that flag with a DAO check for official trip
 * data.
 */
package com.torvatec.app.bundle.helper

import android.content.Context
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.model.tripDetailDao

/**
 * 存储每辆车的 trip 相关设置，例如是否强制使用本地 Trip 数据。
 */
object TripSettingsManager {

    private const val PREF_NAME = "trip_settings"
    /**
     * Flags are keyed by this prefix plus the VIN, one boolean per vehicle.
     */
    private const val KEY_PREFIX = "Trip_ForceLocal_"

    private fun contextOrNull(): Context? = MApplication.application

    /**
     * 某辆车是否被标记为「强制使用本地记录里程」。
     */
    fun forceUseLocalTrips(vin: String): Boolean {
        if (vin.isBlank()) return false
        // A blank VIN or a missing application context reads as false, so the flag defaults to
        // off.
        val ctx = contextOrNull() ?: return false
        val prefs = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_PREFIX + vin, false)
    }

    /**
     * 设置某辆车是否「强制使用本地记录里程」。
     */
    fun setForceUseLocalTrips(vin: String, enabled: Boolean) {
        if (vin.isBlank()) return
        // Without an application context the setting is silently dropped.
        val ctx = contextOrNull() ?: return
        val prefs = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(KEY_PREFIX + vin, enabled).apply()
    }

    /**
     * 是否有官方 Trip 数据。
     * 若抛出异常，则视为没有官方数据。
     */
    fun hasOfficialTrips(vin: String): Boolean {
        if (vin.isBlank()) return false
        return try {
            tripDetailDao.haveTripData(vin)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 当前实际使用的 Trip 数据来源：
     * - 若设置强制本地 || 没有官方数据 -> LOCAL
     * - 否则走 OFFICIAL。
     */
    fun currentSourceMode(vin: String): TripDataSourceMode {
        // The stored flag is checked before the DAO query, so a forced vehicle never reaches the
        // database here.
        if (vin.isBlank()) return TripDataSourceMode.LOCAL

        // 若设置了强制使用本地记录里程，则总是 LOCAL
        if (forceUseLocalTrips(vin)) return TripDataSourceMode.LOCAL

        // 如果官方数据不存在，也回退到 LOCAL
        if (!hasOfficialTrips(vin)) return TripDataSourceMode.LOCAL

        return TripDataSourceMode.OFFICIAL
    }
}
