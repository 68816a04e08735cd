/*
 * Estimates when the vehicle began staying at its current position and caches the answer per
 * status update. getStayBeginTime reuses the cached begin time while the current status's
 * updateTimeMil equals the cached key. Otherwise it queries status records on the IO dispatcher
 * and walks them in the order returned.
 */
package com.torvatec.app.bundle.helper

import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.vehicleStatusDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StayTimeHelper {
    private const val TAG = "StayTimeHelper"
    var stayBeginTime: Pair<Long, Long>? = null //key: lastUpdateTimeMil  value:stayBegin
    suspend fun getStayBeginTime(): Long {
        // With no cache and no status, both sides are null, so the current time is returned.
        return if (stayBeginTime?.first == VehicleManager.getStatus()?.updateTimeMil) {
            stayBeginTime?.second
                ?: System.currentTimeMillis()
        } else {
            withContext(Dispatchers.IO) {
                val statusList = vehicleStatusDao.getListUpdateTimeMilDesc(0, System.currentTimeMillis(), 30, VehicleManager.getStatus()?.vin ?: "")
                val stayBeginTime = if (statusList.isNullOrEmpty()) System.currentTimeMillis() else {
                    VehicleManager.getStatus()?.position?.let { curPoi ->
                        var beginTimeMil = VehicleManager.getStatus()?.updateTimeMil ?: System.currentTimeMillis()
                        // Each record within 50 of the current position moves the begin time to
                        // its updateTimeMil. The first record farther away, or one with no
                        // distance (counted as 1000), ends the walk and returns the last begin
                        // time without caching it.
                        for (status in statusList) {
                            val dis = status.position.getDistance(curPoi) ?: 1000.0
                            if (dis > 50) {
                                return@withContext beginTimeMil
                            }
                            beginTimeMil = status.updateTimeMil
                        }
                        StayTimeHelper.stayBeginTime =
                            Pair(VehicleManager.getStatus()?.updateTimeMil ?: System.currentTimeMillis(), beginTimeMil)
                        beginTimeMil
                    } ?: System.currentTimeMillis()
                }
                return@withContext stayBeginTime
            }
        }
    }
}
