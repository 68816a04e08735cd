/*
 * Builds a DaysData summary of driving for a run of whole days that starts at a millisecond
 * timestamp, reading from one of two sources chosen by getDaysData. The local path reads stored
 * vehicle status snapshots and local trips, and derives per-day fuel, battery and mileage use from
 * differences between consecutive snapshots. The stored-trip path reads finished trip records and
 * sums their distance and energy per day. Both paths run on the IO dispatcher, pre-size their
 * per-day lists to dayCount, and catch exceptions, then return whatever they had gathered up to
 * that point.
 */
package com.torvatec.app.bundle.model

import com.torvatec.app.bundle.helper.OliAndChargeHelper
import com.torvatec.app.bundle.helper.TripHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.trip.TripDetailModel
import com.torvatec.app.bundle.page.trip.TripLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EnergyHelper
import unnamed.FuelChargingEvent
import java.util.UUID
import kotlin.math.max

/**
 * The code treats the status list as newest first: first is used as the latest reading, and
 * reversing gives oldest first. Each per-day index is the time elapsed since daysStart divided by
 * one day. A failure inside the try is printed and the function still returns DaysData, so fields
 * not reached stay zero or empty.
 */
suspend fun getDaysDataFroLocal(daysStart: Long, dayCount: Int) =
    withContext(Dispatchers.IO) {
        // One day in milliseconds, 86,400,000. The Long suffix makes this a Long, so dayCount *
        // oneDayMilli is also computed as a Long.
        val oneDayMilli = 24 * 60 * 60 * 1000L
        //获得电量和车辆状态
        var list: List<VehicleStatus>? = null
        var distance = 0.0
        var tripList = ArrayList<TripLocal>()
        var fuelCost: Double = 0.0
        var fuelUnit = ""
        var electricCost: Double = 0.0
        var fuelAddTime: Int = 0
        var electricChargeTime: Int = 0
        var totalTripTime: Int = 0
        val gasList = ArrayList<Double>(dayCount)
        val electricList = ArrayList<Double>(dayCount)
        val mileageList = ArrayList<Double>(dayCount)
        val tripTimelineList = ArrayList<Int>(dayCount)
        try {
            // Example: a dayCount of 7 puts daysEnd exactly seven days after daysStart.
            val daysEnd = daysStart + dayCount * oneDayMilli
            list =
                getVehicleStatusDao().getIntervalListUpdate(
                    daysStart - 1, // 左开
                    daysEnd + 1,   // 右开
                    VehicleManager.status?.vin ?: ""
                )
            //上周末最后一次行程的结束状态
            val lastWeekStatus = getVehicleStatusDao().getIntervalListUpdate(
                daysStart - oneDayMilli - 1,
                daysStart + 1,
                VehicleManager.status?.vin ?: ""
            )?.firstOrNull() ?: list?.lastOrNull()
            // The odometer baseline is the newest snapshot of the previous day, else the oldest
            // snapshot in range, else 0.0. Example: the previous day ends at 12,000 and the newest
            // snapshot reads 12,350, so distance is 350.
            val start = lastWeekStatus?.mileage ?: list?.firstOrNull()?.mileage ?: 0.0
            val end = list?.firstOrNull()?.mileage ?: start
            // Clamping stops a newest reading below the baseline from giving a negative distance.
            distance = (end - start).coerceAtLeast(0.00)
            // mileageList is not pre-filled here; it gets one entry per day later, inserted in day
            // order.
            for (i in 0 until dayCount) {
                gasList.add(0.0)
                electricList.add(0.0)
                tripTimelineList.add(0)
            }
            // The cast needs the helper's first element to be an ArrayList at runtime; any other
            // list type throws, and the catch absorbs it.
            tripList =
                TripHelper.getTripList(daysEnd, daysStart, Int.MAX_VALUE).first as ArrayList<TripLocal>
            // This holds the number of trips, not a duration.
            totalTripTime = tripList.size

            tripList.forEach { tripLocal ->
                // 遍历行程的列表，按天累积
                val startOfDay = tripLocal.tripStatus.firstOrNull()?.localUpdateTimeMil ?: daysStart
                // Each trip counts toward the day of its first status's local time, or day 0 when
                // it has no statuses. Example: a first status 2.5 days after daysStart increments
                // day 2.
                tripTimelineList[((startOfDay - daysStart) / oneDayMilli).toInt()]++
            }

            // 燃油单位取最新一条状态的单位
            fuelUnit = list?.firstOrNull()?.fuel?.second ?: ""
            // 按天累积燃油和电量的消耗，过滤掉加油和油量波动
            var lastFuel = 0.0
            var lastElectric = 0.0
            var lastStatusMileage = 0.0
            // Walks the snapshots oldest first, carrying the previous fuel, battery and mileage
            // readings as the baseline for each step. Each index is clamped at dayCount - 1, so a
            // snapshot at or after daysEnd goes to the last day.
            list?.reversed()?.forEach { status -> //正序排序
                val index = ((status.updateTimeMil - daysStart) / oneDayMilli).toInt().coerceAtMost(dayCount - 1)
                // The first status, or any that follows a zero fuel or zero mileage reading, only
                // sets the fuel baseline and adds no fuel consumption.
                if (lastFuel != 0.0 && lastStatusMileage != 0.0) {
                    var currentFuel = status.fuel.first
                    val fuelDiff = lastFuel - currentFuel
                    // A drop over 2 counts as consumption only when the mileage rose by at least
                    // twice the drop since the previous snapshot; otherwise it is treated as
                    // fluctuation. Example: fuel going from 40 to 35 (a drop of 5) with 6 more
                    // mileage is ignored because 6 < 10, but with 12 more mileage it adds 5.
                    if (fuelDiff > 2.0) {
                        if (status.mileage - lastStatusMileage < 2 * fuelDiff) {
                            currentFuel = lastFuel
                        }
                    }
                    // These branches replace a rise under 10 at below 95 percent fuel, and any
                    // rise up to 1, with the previous reading. A rise never adds consumption,
                    // because only positive usage is counted below.
                    if (fuelDiff < 0.0 && fuelDiff > -10.0) {
                        if (status.fuelPercent < 95.0) {
                            currentFuel = lastFuel
                        }
                    }
                    if (fuelDiff < 0.0 && fuelDiff >= -1.0) {
                        currentFuel = lastFuel
                    }
                    // Example: readings of 40, 38 and then 50 give a usage of 2, then a negative
                    // value for the refuel, which is skipped.
                    val fuelUsed = lastFuel - currentFuel
                    if (fuelUsed > 0.0) {
                        fuelCost += fuelUsed
                        gasList[index] += fuelUsed
                    }
                }
                // Battery use is any fall in chargingLevelHv since the previous snapshot, and
                // charging rises are skipped. On the first snapshot lastElectric is 0.0, so
                // nothing is added.
                val electricUsed = lastElectric - (status.chargingLevelHv ?: 0.0)
                if (electricUsed > 0.0) {
                    electricCost += electricUsed
                    electricList[index] += electricUsed
                }
                // The baselines take the raw readings even when a fuel drop was discarded, so that
                // drop is not counted at the next snapshot. A null battery level becomes 0.0, and
                // the next reading then shows no fall.
                lastElectric = status.chargingLevelHv ?: 0.0
                lastFuel = status.fuel.first
                lastStatusMileage = status.mileage
            }
            //求里程数据
            val statusListPerDay = MutableList(dayCount) {
                // One bucket of snapshots per day, filled oldest first.
                mutableListOf<VehicleStatus>()
            }
            // When no previous-day snapshot exists, Double.MAX_VALUE makes the first non-empty day
            // clamp to 0, and that day's maximum then becomes the baseline.
            var lastMileage = lastWeekStatus?.mileage ?: Double.MAX_VALUE
            list?.reversed()?.forEach { status -> //正序排序
                val index = ((status.updateTimeMil - daysStart) / oneDayMilli).toInt().coerceAtMost(dayCount - 1)
                statusListPerDay[index].add(status)
            }

            // 获取油耗和充电历史列表
            val (oil, _) = OliAndChargeHelper.getOliAndChargeList(
                daysStart,
                daysEnd,
                Int.MAX_VALUE,
                emptyList()
            )
            // Entries of type 0 are counted as refuels and entries of type 1 as charges; other
            // types are not counted.
            fuelAddTime = oil.count { it.type == 0  }
            electricChargeTime = oil.count { it.type == 1  }

            statusListPerDay.forEachIndexed { index, item ->
                val maxMileage = item.maxOfOrNull { it.mileage } ?: lastMileage
                // Each day's mileage is its highest odometer reading minus the running baseline,
                // and an empty day keeps the baseline and gets 0. Example: with a baseline of 1000
                // and day maxima of 1030, none and 1050, the days get 30, 0 and 20.
                mileageList.add(index, (maxMileage - lastMileage).coerceAtLeast(0.0))
                lastMileage = maxMileage
            }
        } catch (e: Exception) {
            // The error is only printed, and execution goes on to build the result from partial
            // data.
            e.printStackTrace()
        }
        // The trip conversion runs outside the try block, so an exception there reaches the
        // caller.
        DaysData(
            distance, fuelCost, electricCost,
            totalTripTime,
            fuelAddTime,
            electricChargeTime,
            mileageList,
            gasList.map { gas -> if (gas < 0.00) 0.00 else gas } as ArrayList<Double>,
            tripTimelineList,
            electricList,
            ArrayList(tripList.map {
                // Each call returns a value paired with a string, which is stored as that value's
                // unit.
                val (energy, co2) = it.energyConsumption()
                val (avgEnergy, avgCo2) = it.averageEnergyConsumption()
                // Sorting by the later of each status's two timestamps makes first and last give
                // the trip's starting and ending fuel and battery levels.
                val statusRange = it.tripStatus.sortedBy { v ->
                    max(v.localUpdateTimeMil, v.updateTimeMil)
                }

                // first() and last() need at least one status per trip; an empty tripStatus throws
                // here.
                val first = statusRange.first()
                val end = statusRange.last()
                val beginPosition = it.beginPosition
                val endPosition = it.endPosition
                val vin = VehicleManager.status?.vin ?: ""

                // A new random UUID is used as tripId on every call, so the same trip gets
                // different ids from call to call. Duration converts milliseconds to minutes:
                // 1,800,000 ms becomes 30.0. Average speed is set to 0.0 with an empty unit.
                TripDetailModel(
                    tripId = UUID.randomUUID().toString(),
                    startTime = it.beginTime,
                    endTime = it.endTime,
                    startAddress = beginPosition.txt ?: "",
                    endAddress = endPosition.txt ?: "",
                    startLatitude = beginPosition.lat,
                    startLongitude = beginPosition.lon,
                    endLatitude = endPosition.lat,
                    endLongitude = endPosition.lon,
                    vin = vin,
                    distance = it.distance,
                    distanceUnit = "Km",
                    duration = (it.endTime - it.beginTime) / 60.0 / 1000,
                    durationUnit = "M",
                    energyConsumption = energy,
                    energyConsumptionUnit = co2,
                    averageEnergyConsumption = avgEnergy,
                    averageEnergyConsumptionUnit = avgCo2,
                    averageSpeed = 0.0,
                    averageSpeedUnit = "",
                    startFuel = first.fuel.first,
                    startFuelUnit = first.fuel.second,
                    endFuel = end.fuel.first,
                    endFuelUnit = end.fuel.second,
                    startElectric = first.chargingLevelHv,
                    startElectricUnit = "%",
                    endElectric = end.chargingLevelHv,
                    endElectricUnit = "%",
                    tripStatus = statusRange
                )
            }),
            list ?: emptyList(),
            fuelUnit,
            "%"
        )
    }

/**
 * Reads finished trip records for the current vehicle and adds each trip's distance and
 * energyConsumption to the day in which its end time falls.
 */
suspend fun getDaysDataFromMyBmwTrip(
    daysStart: Long,
    dayCount: Int
): DaysData {
    return withContext(Dispatchers.IO) {
        val oneDayMilli = 24 * 60 * 60 * 1000L
        val daysEnd = daysStart + dayCount * oneDayMilli

        // 初始化数据
        val gasList = ArrayList<Double>(dayCount)
        val electricList = ArrayList<Double>(dayCount)
        val tripCountList = ArrayList<Int>(dayCount)
        val mileageList = ArrayList<Double>(dayCount)
        var totalDistance = 0.0
        var tripsList = emptyList<TripDetailModel>()
        var statusRange: List<VehicleStatus>? = emptyList()
        var fuelUnit = ""
        var electricUnit = ""
        var fuelAddTime: Int = 0
        var electricChargeTime: Int = 0
        var tripTotal = 0
        var totalFuel = 0.0
        var totalElectric = 0.0

        try {
            // 初始化列表
            repeat(dayCount) {
                // All four per-day lists start as dayCount zeros, so days without trips still have
                // entries.
                gasList.add(0.0)
                electricList.add(0.0)
                tripCountList.add(0)
                mileageList.add(0.0)
            }

            // With no current vehicle VIN, returns all-zero data at once without querying.
            val vin = VehicleManager.status?.vin ?: return@withContext DaysData(
                mileage = totalDistance,
                ful = totalFuel,
                electric = totalElectric,
                tripCount = 0,
                oilCount = 0,
                chargeCount = 0,
                dayMil = mileageList,
                dayFul = gasList,
                dayTripCount = tripCountList,
                dayElectric = electricList,
                trips = ArrayList<TripDetailModel>(),
                status = emptyList(),
                fulUnit = fuelUnit,
                electricUnit = ""
            )

            // 1. 获取指定时间范围内的行程数据
            val tripDetailDao = getTripDetailDao()
            // Passing Int.MAX_VALUE as the limit requests every trip in the window.
            val trips = tripDetailDao.getTripsInTimeRange(vin, daysStart, daysEnd, Int.MAX_VALUE)

            // 从行程历史中获取燃料和充电事件
            val fuelChargingEvents = EnergyHelper.getFuelChargingEventsFromTrips(trips)
            // The refuel and charge counts come from events derived from the trips themselves.
            fuelAddTime = fuelChargingEvents.count { it.eventType == FuelChargingEvent.EventType.FUEL }
            electricChargeTime = fuelChargingEvents.count { it.eventType == FuelChargingEvent.EventType.CHARGE }
            
            // 转换为显示模型
            tripsList = trips.map { trip ->
                val statusRangeFromDb = getVehicleStatusDao().getStatusRange(
                    startTime = trip.startTime,
                    endTime = trip.endTime,
                    vin = vin
                )

                // The status range is queried separately for each trip, which means one database
                // call per trip.
                TripDetailModel(
                    tripId = trip.id,
                    startTime = trip.startTime,
                    endTime = trip.endTime,
                    startAddress = trip.startAddress,
                    endAddress = trip.endAddress,
                    startLatitude = trip.startLatitude,
                    startLongitude = trip.startLongitude,
                    endLatitude = trip.endLatitude,
                    endLongitude = trip.endLongitude,
                    vin = trip.vin,
                    distance = trip.distance,
                    distanceUnit = trip.distanceUnit,
                    duration = trip.duration,
                    durationUnit = trip.durationUnit,
                    energyConsumption = trip.energyConsumption,
                    energyConsumptionUnit = trip.energyConsumptionUnit,
                    averageEnergyConsumption = trip.averageEnergyConsumption,
                    averageEnergyConsumptionUnit = trip.averageEnergyConsumptionUnit,
                    averageSpeed = trip.averageSpeed,
                    averageSpeedUnit = trip.averageSpeedUnit,
                    startFuel = trip.startFuel,
                    startFuelUnit = trip.startFuelUnit,
                    endFuel = trip.endFuel,
                    endFuelUnit = trip.endFuelUnit,
                    startElectric = trip.startElectric,
                    startElectricUnit = trip.startElectricUnit,
                    endElectric = trip.endElectric,
                    endElectricUnit = trip.endElectricUnit,
                    tripStatus = statusRangeFromDb
                )
            }
            tripTotal = tripsList.size
            if (tripsList.isNotEmpty()) {
                // The bounds are the last trip's start and the first trip's end, which covers
                // every trip when the list comes newest first.
                val begin = tripsList.last().startTime
                val end = tripsList.first().endTime
                statusRange = getVehicleStatusDao().getStatusRange(
                    begin,
                    end,
                    vin
                )
            }

            // 2. 按天统计数据
            tripsList.forEach { trip ->
                val dayIndex = ((trip.endTime - daysStart) / oneDayMilli).toInt()
                
                // 累计总里程
                totalDistance += trip.distance

                // 根据行程的起始燃料判断是燃油消耗还是充电消耗
                if ((trip.startFuel ?: 0.0) > 0.0) {
                    // 燃油消耗
                    totalFuel += trip.energyConsumption
                    // A trip with positive startFuel counts as fuel use, and one with null or zero
                    // startFuel counts as electric use. The last trip of each kind sets that
                    // kind's unit.
                    fuelUnit = trip.energyConsumptionUnit ?: ""
                    gasList[dayIndex] += trip.energyConsumption // 用energyConsumption作为燃料消耗量
                } else {
                    // 充电消耗
                    totalElectric += trip.energyConsumption
                    electricUnit = trip.energyConsumptionUnit ?: ""
                    electricList[dayIndex] += trip.energyConsumption // 用energyConsumption作为电量消耗量
                }

                // dayIndex comes from the trip's end time: a trip ending 1.2 days after daysStart
                // lands on day 1.
                tripCountList[dayIndex]++
                mileageList[dayIndex] += trip.distance
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // statusRange stays empty when there are no trips or when the VIN lookup ran before the
        // status query.
        DaysData(
            mileage = totalDistance,
            ful = totalFuel,
            electric = totalElectric,
            tripCount = tripTotal,
            oilCount = fuelAddTime,
            chargeCount = electricChargeTime,
            dayMil = mileageList,
            dayFul = gasList.map { gas -> if (gas < 0.00) 0.00 else gas } as ArrayList<Double>,
            dayTripCount = tripCountList,
            dayElectric = electricList,
            trips = ArrayList(tripsList),
            status = statusRange ?: emptyList(),
            fulUnit = fuelUnit,
            electricUnit = electricUnit
        )
    }
}

/**
 * Calls the stored-trip reader when the flag is set, and otherwise the snapshot-based local
 * reader, which is the default.
 */
suspend fun getDaysData(
    daysStart: Long,
    dayCount: Int,
    isMyBmwTrip: Boolean = false
): DaysData {
    return if (isMyBmwTrip) {
        getDaysDataFromMyBmwTrip(daysStart, dayCount)
    } else {
        getDaysDataFroLocal(daysStart, dayCount)
    }
}
