/*
 * Holds one trip's status samples, its start and end positions and times, distance and fuel, and
 * derives a month label and a fuel-used total from them.
 */
package com.torvatec.app.bundle.page.trip

import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.util.DateUtil
import java.io.Serializable

class TripV2(
    var tripStatus: ArrayList<VehicleStatus>,
    var beginPosition: Position,
    var beginTime: Long,
    var endPosition: Position,
    var endTime: Long,
    var distance: Double,
    var fuel: Double
) : Serializable {
    var isNoVipBottom = false

    /// 行程开始月份
    val monthTxt: String get() {
        return if (beginTime > 0) DateUtil.getTimeString(beginTime, "yyyy年MM月")
        else tripStatus.firstOrNull()?.let { DateUtil.getTimeString(it.updateTimeMil, "yyyy年MM月") } ?: ""
    }

    /**
     * Sums the drops between consecutive non-zero readings, such as 50, 45, 47, 30, which gives 5,
     * then 3, then 20. A rise of 1–9 counts as a negative drop, a rise of 10 or more is ignored,
     * and the unit comes from the first sample.
     */
    fun getFuel_2(): Pair<Int, String> {
        var total = 0
        var last = 0
        tripStatus.forEach {
            if (it.fuel.first.toInt() == 0) return@forEach
            if (last != 0) {
                var c = last - it.fuel.first.toInt()
                if (c < 0 && c > -10) total += c
                if (c > 0) total += c
            }

            last = it.fuel.first.toInt()
        }
        return Pair(Math.max(0, total), tripStatus.firstOrNull()?.fuel?.second ?: "")
    }
}
