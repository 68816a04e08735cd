/*
 * Builds a summary of vehicle activity over a run of whole days starting at daysStart: total and
 * per-day mileage, fuel and battery use, trip counts, and counts of type 0 and type 1 records. It
 * reads stored status samples for the window and for the preceding day, walks them in reverse list
 * order to accumulate consumption, and buckets samples, trips and consumption into per-day slots
 * by 24-hour offset from daysStart. Trips come from TripHelper and the typed records from
 * OliAndChargeHelper. The work runs on the IO dispatcher, and an exception leaves whatever was
 * reached so far in the returned DaysData.
 */
package com.torvatec.app.bundle.widget

import com.torvatec.app.bundle.helper.OliAndChargeHelper
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.vehicleStatusDao
import com.torvatec.app.bundle.page.trip.TripV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

suspend fun getDaysData(daysStart: Long, dayCount: Int): DaysData = withContext(Dispatchers.IO) {

    var mileage = 0.0
    var fuel = 0.0
    var charge = 0
    var tripCount = 0
    var oliCount = 0
    var chargeCount = 0
    val oliSubSevenList = mutableListOf<Double>()
    val oliSubEightList = mutableListOf<Int>()
    val tripSubList = mutableListOf<Int>()
    val chargeSubList = mutableListOf<Int>()

    var tripList: MutableList<TripV2> = mutableListOf()
    var intervalList: List<com.torvatec.app.bundle.model.bean.VehicleStatus>? = null

    var sumFuelUse = ""

    try {

        // Converting to Long before multiplying keeps the window from overflowing Int; 7 days
        // gives 604,800,000 ms, while 25 days would exceed Int.MAX_VALUE.
        val duration = dayCount.toLong() * 24 * 60 * 60 * 1000
        val daysEndTime = daysStart + duration

        val vin = VehicleManager.getStatus()?.vin ?: ""

        // The query is widened by 1 ms on each side so samples stamped exactly at the window edges
        // are returned even if the DAO bounds are exclusive.
        intervalList = vehicleStatusDao.getIntervalListUpdate(daysStart - 1, daysEndTime + 1, vin = vin)

        val preday24List = vehicleStatusDao.getIntervalListUpdate(daysStart - 24 * 3600 * 1000 - 1, daysStart + 1, vin = vin)

        // The baseline prefers the first sample of the preceding 24 hours and falls back to the
        // last in-window sample. The in-window list's first element is taken as the end reading,
        // so 1,000 to 1,250 gives 250, and a drop is clamped to 0.
        val startStatus = preday24List?.firstOrNull() ?: intervalList?.lastOrNull()
        val originStartMileage = startStatus?.mileage ?: intervalList?.firstOrNull()?.mileage ?: 0.0
        val endMileage = intervalList?.firstOrNull()?.mileage ?: originStartMileage
        mileage = max(endMileage - originStartMileage, 0.0)

        val vehicleStatusSubList = ArrayList<ArrayList<VehicleStatus>>()

        // 按天初始化统计列表
        repeat(dayCount) {
            vehicleStatusSubList.add(ArrayList())
            tripSubList.add(0)
            oliSubEightList.add(0)
            chargeSubList.add(0)
        }

        val tripListData = TripHelper.getTripList(daysEndTime, daysStart, Int.MAX_VALUE)
        tripList = tripListData.first
        tripCount = tripList.size

        // Each trip is counted on day (first status time − daysStart) / one day; a trip with no
        // status lands on day 0.
        for (trip in tripList) {
            val status = trip.tripStatus?.firstOrNull()
            val localUpdateTime = status?.localUpdateTimeMil ?: daysStart
            val diffTime = localUpdateTime - daysStart
            val daysTime = 24 * 60 * 60 * 1000
            val daysIndex = (diffTime / daysTime).toInt()
            tripSubList[daysIndex] += 1
        }

        var startFuel = 0
        var chargeStartSoc = 0
        var startMileage = 0.0

        intervalList?.firstOrNull()?.fuel?.second?.let { sumFuelUse = it }
        // Each sample is compared with the one handled just before it, whose values are stored at
        // the end of every iteration.
        intervalList?.reversed()?.forEach { status ->

            val diffTime = status.updateTimeMil - daysStart
            val daysTime = 86400000
            val daysIndex = minOf((diffTime / daysTime).toInt(), dayCount - 1)

            // The first sample, or one after a zero fuel reading, only sets the fuel baseline.
            if (startFuel != 0 && startMileage != 0.0) {
                var currentFuel = status.fuel.first
                val fuelDiff = startFuel - currentFuel
                // 油量下降明显但里程变化很小时，视为读数波动
                if (fuelDiff > 2 && status.mileage - startMileage < fuelDiff * 2) {
                    // Example: baseline 40, reading 35, mileage up 8. Since 8 < 10, the drop is
                    // ignored and nothing is added.
                    currentFuel = startFuel
                }

                // A rise of less than 10 while fuelPercent is under 95 is also discarded. Larger
                // rises or near-full readings are kept, giving negative use that is not counted
                // but resets the baseline.
                if (fuelDiff < 0 && fuelDiff > -10 && status.fuelPercent < 95) {
                    currentFuel = startFuel
                }
                // 油量仅回升1以内时视为波动
                if (fuelDiff < 0 && fuelDiff >= -1) {
                    currentFuel = startFuel
                }

                // 累计耗油
                val fuelUse = startFuel - currentFuel
                if (fuelUse > 0) {
                    fuel += fuelUse
                    oliSubEightList[daysIndex] += fuelUse
                }

            }

            // 累计电量消耗
            val chargeUse = chargeStartSoc - (status.chargingLevelHv?.toInt() ?: 0)
            // chargeStartSoc starts at 0, so the first sample never adds; a drop from 80 to 72
            // adds 8 to the total and to that day.
            if (chargeUse > 0) {
                charge += chargeUse
                chargeSubList[daysIndex] += chargeUse
            }
            val cst = status.chargingLevelHv?.toInt() ?: 0
            chargeStartSoc = cst
            startFuel = status.fuel.first
            startMileage = status.mileage
        }

        // 每天的VehicleStatusList
        intervalList?.reversed()?.forEach { vs ->
            val diffTime = vs.updateTimeMil - daysStart
            val daysTime = 86400000
            // Clamping puts samples from the extra 1 ms after the window into the last day; a
            // sample 1 ms before daysStart divides to 0 and joins day 0.
            val daysIndex = minOf((diffTime / daysTime).toInt(), dayCount - 1)
            vehicleStatusSubList[daysIndex].add(vs)
        }

        // oli charge data
        val oliAndChargeListData = OliAndChargeHelper.getOliAndChargeList(daysStart, daysEndTime, Int.MAX_VALUE, emptyList())

        val _oliAndChargeList = oliAndChargeListData.first
        // Type 0 and type 1 records are counted separately; other types are not counted.
        oliCount = _oliAndChargeList.filter { it.type == 0 }.size
        chargeCount = _oliAndChargeList.filter { it.type == 1 }.size

        // Without a prior-day sample the baseline is Double.MAX_VALUE, so the first non-empty day
        // goes negative and is clamped to 0. Empty days add 0.0 and keep the baseline, so their
        // distance shows up on the next day with samples.
        var daysStartMileage = startStatus?.mileage ?: Double.MAX_VALUE
        for (i in 0 until dayCount) {
            val list = vehicleStatusSubList[i]
            if (list.isEmpty()) {
                oliSubSevenList.add(0.0)
            } else {
                val lastMileage = list.maxOf { it.mileage }
                val mileage = lastMileage - daysStartMileage
                daysStartMileage = lastMileage
                oliSubSevenList.add(max(mileage, 0.0))
            }
        }
    } catch (e: Exception) {
        // The exception is only printed. DaysData is still built from the values accumulated so
        // far, so the per-day lists may be shorter than dayCount.
        e.printStackTrace()

    }
    // Negative per-day fuel entries become 0.0 in the output.
    val daysData = DaysData(
        mileage,
        fuel,
        charge,
        tripCount,
        oliCount,
        chargeCount,
        oliSubSevenList,
        oliSubEightList.map { if (it < 0) 0.0 else it },
        tripSubList,
        chargeSubList,
        tripList,
        intervalList ?: emptyList(),
        sumFuelUse
    )

    return@withContext daysData
}
