/*
 * Summarizes one trip from its ordered vehicle status samples and start and end data. Month label,
 * fuel use, battery use and average consumption are computed on demand from tripStatus, and
 * battery use falls back to fuel use when the charge did not drop.
 */
package com.torvatec.app.bundle.page.trip

import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.util.DateUtil
import java.io.Serializable
import kotlin.math.max

class TripLocal(
    var tripStatus: ArrayList<VehicleStatus>,
    var beginPosition: Position,
    var beginTime: Long,
    var endPosition: Position,
    var endTime: Long,
    var distance: Double,
) : Serializable {
    var isNoVipBottom = false

    fun getMonthTxt(): String {
        // A non-positive beginTime falls back to the first sample's time, and with no samples the
        // label is empty.
        return if (beginTime > 0L) {
            DateUtil.getTimeString(beginTime, "yyyy年MM月")
        } else {
            tripStatus.firstOrNull()?.let { DateUtil.getTimeString(it.updateTimeMil, "yyyy年MM月") } ?: ""
        }
    }

    // 获取油耗
    fun getFuel(): Pair<Double, String> {
        var tank = 0.0
        var tankPre = 0.0
        tripStatus.forEach {
            if (tankPre != 0.0) {
                // Drops count as consumption; small rises (under 10) are subtracted again
                val diff = tankPre - it.fuel.first
                // Rises of 10 or more are skipped. For example, readings 50, 48, 49, 70, 65 give
                // plus 2, minus 1, skipped, plus 5, so 6.
                if (diff < 0.0 && diff > -10.0) {
                    tank += diff
                }
                if (diff > 0.0) {
                    tank += diff
                }
            }
            tankPre = it.fuel.first
        }
        return max(0.0, tank) to (tripStatus.firstOrNull()?.fuel?.second ?: "")
    }

    // 获取耗电量
    fun energyConsumption(): Pair<Double, String> {
        if (tripStatus.size < 2) return 0.0 to ""
        val start = tripStatus.first()
        val end = tripStatus.last()
        // A missing charge level counts as 0.
        val consumption = (start.chargingLevelHv ?: 0.0) - (end.chargingLevelHv ?: 0.0)
        return if (consumption > 0.0) {
            consumption to "%"
        } else {
            getFuel()
        }
    }

    // 平均能耗
    fun averageEnergyConsumption(): Pair<Double, String> {
        if (tripStatus.size < 2) return 0.0 to ""
        // Reports the last sample's own figure and unit rather than computing one.
        val energyPer100KM = tripStatus.last().energyPer100KM
        return energyPer100KM.first to energyPer100KM.second
    }
}
