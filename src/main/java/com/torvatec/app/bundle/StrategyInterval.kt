/*
 * Gives an interval in milliseconds: 120,000 while the vehicle is active, otherwise a value chosen
 * by the local hour of day.
 */
package com.torvatec.app.bundle

import com.torvatec.app.bundle.manager.VehicleManager
import java.util.Calendar

object StrategyInterval {

    val interval: Long
        get() {
            // The vehicle counts as active when it is on a trip, its doors report UNLOCKED, or its
            // status was updated within the last 10 minutes. A missing status counts as inactive.
            return if (VehicleManager.status?.onTrip == true || arrayOf("UNLOCKED").contains(VehicleManager.status?.doorLockState ?: "")
                || (VehicleManager.status?.updateTimeMil
                    ?: 0) >= System.currentTimeMillis() - 10 * 60 * 1000
            ) {
                120000L
            } else {
                val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                // The hour ranges are inclusive. For example, 11:59 gives 240,000, 12:00 gives
                // 300,000 and 03:00 gives 480,000.
                when {
                    hour in 7..11 || hour in 16..20 -> { // 峰值
                        240000L
                    }
                    hour in 2..5 -> { // 谷底
                        480000L
                    }
                    else -> {
                        300000L
                    }
                }
            }
        }
}
