/*
 * Fetches efficiency statistics for the current vehicle and keeps the last successful response in
 * memory. getInfo counts the stored trips for the VIN on the IO dispatcher. It reuses the cached
 * response while both the VIN and the count match. Otherwise it calls the API and caches only
 * replies whose status is Success.
 */
package com.torvatec.app.bundle.page.controller

import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.getTripDetailDao

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.format

object EfficiencyStatisticsManager {
  /**
   * Holds a single entry, so each new successful key replaces the previous one.
   */
  private var cache: Pair<String, EfficiencyStatisticsResp>? = null

  suspend fun getInfo(): EfficiencyStatisticsResp? {
    // Test users get null before any database or network access.
    if (TestUserHelper.isTestUser()) {
      return null
    }

    val token = UserCenter.getTokenV2()
    val vin = VehicleManager.getStatus()?.vin.orEmpty()
    val cnt = withContext(Dispatchers.IO) {
      getTripDetailDao().count(vin)
    }

    // The cache is keyed by vehicle and its trip count, so new trips invalidate it
    val cacheKey = "${vin}__$cnt"
    if (cache?.first == cacheKey) {
      return cache?.second
    }

    return try {
      val resp = BMWV2Api.service.efficiencyStatistics(
        token = "Bearer $token",
        toVin = vin,
        dateTo = Date().format("yyyy-MM")
      )
      if (resp?.status == "Success") {
        // 更新缓存
        cache = cacheKey to resp
        resp
      } else {
        // 请求失败
        null
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
      null
    }
  }
}
