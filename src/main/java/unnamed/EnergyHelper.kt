/*
 * Finds refuel and recharge stops by comparing neighbouring trips. A gap is found when a trip's
 * starting fuel or charge level is at least 5 above the level the next list element ended with; if
 * the two points also lie within 500 m, the gap becomes a FuelChargingEvent.
 * getFuelChargingEventsFromTrips scans a list in memory. getFuelChargingEvents runs the same scan
 * over the current vehicle's stored trips, fetched 50 at a time with a time cursor that moves
 * downwards, and stops once pageSize events exist. Both attach to each event the run of trips
 * since the previous gap.
 */
package unnamed

import android.location.Location
import android.util.Log
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.tripsync.TripDetail
import com.torvatec.app.bundle.model.getTripDetailDao

/**
 * 加油/充电事件检测工具
 * 从行程（TripDetail）的 fuel/electric 在相邻行程间的变化来识别事件
 */
object EnergyHelper {

    // 最小燃油/电量变化阈值
    private const val FUEL_DROP_THRESHOLD = 5.0
    // 充电电量变化阈值
    private const val CHARGE_RISE_THRESHOLD = 5.0
    // 加油/充电位置匹配距离阈值（米）
    private const val LOCATION_MATCH_THRESHOLD = 500f

    /**
     * 从行程列表中提取加油/充电事件
     * 遍历相邻行程，检测燃油或电量的明显变化，并匹配加油/充电地点
     */
    fun getFuelChargingEventsFromTrips(trips: List<TripDetail>): List<FuelChargingEvent> {
        val events = mutableListOf<FuelChargingEvent>()
        if (trips.isEmpty()) return events

        // 遍历相邻行程对
        var prevTrip: TripDetail? = null
        // Holds the trips seen since the last gap, in list order. It becomes the event's trips
        // list and restarts with the trip that follows the gap.
        val tempSegment = mutableListOf<TripDetail>()

        for (currentTrip in trips) {
            // Added before the check, so a trip with no gap simply extends the run; when a gap is
            // found it is taken back off at once.
            tempSegment.add(currentTrip)

            if (prevTrip != null) {
                // The level change is prevTrip start minus currentTrip end. For example,
                // prevTrip.startFuel 42.0 and currentTrip.endFuel 30.0 give 12.0 ≥ 5.0, which is a
                // fuel gap. A null on either side, or a difference under 5 (negative ones
                // included), means no gap.
                val fuelDrop = currentTrip.endFuel != null && prevTrip.startFuel != null
                        && (prevTrip.startFuel!! - currentTrip.endFuel!!) >= FUEL_DROP_THRESHOLD

                // The same rule is applied to the electric level. When both tests pass, the event
                // is typed FUEL because the eventType choice checks fuelDrop first.
                val chargeRise = currentTrip.endElectric != null && prevTrip.startElectric != null
                        && (prevTrip.startElectric!! - currentTrip.endElectric!!) >= CHARGE_RISE_THRESHOLD

                // 检测到加油、充电
                if (fuelDrop || chargeRise) {
                    // 当前行程不属于本段
                    tempSegment.removeAt(tempSegment.lastIndex)
                    // 检查地点匹配
                    if (prevTrip.startLatitude != 0.0 && prevTrip.startLongitude != 0.0
                        && currentTrip.endLatitude != 0.0 && currentTrip.endLongitude != 0.0
                    ) {
                        // Reached only when none of the four coordinates is exactly 0.0, which
                        // this check treats as missing. A gap without positions still resets the
                        // run below but creates no event.
                        val distance = getDistance(
                            prevTrip.startLatitude, prevTrip.startLongitude,
                            currentTrip.endLatitude, currentTrip.endLongitude
                        )
                        // Within 500 m, before values come from currentTrip's end and after values
                        // from prevTrip's start, and the event is placed at prevTrip's start.
                        // toList copies the run, so the clear below leaves the event's list
                        // intact.
                        if (distance <= LOCATION_MATCH_THRESHOLD) {
                            // 当前行程段结束时创建事件
                            val segmentSnapshot = tempSegment.toList()
                            events.add(
                                FuelChargingEvent(
                                    id = prevTrip.id,
                                    eventType = if (fuelDrop) FuelChargingEvent.EventType.FUEL else FuelChargingEvent.EventType.CHARGE,
                                    beforeFuel = currentTrip.endFuel,
                                    beforeFuelUnit = currentTrip.endFuelUnit,
                                    afterFuel = prevTrip.startFuel,
                                    afterFuelUnit = prevTrip.startFuelUnit,
                                    beforeElectric = currentTrip.endElectric,
                                    beforeElectricUnit = currentTrip.endElectricUnit,
                                    afterElectric = prevTrip.startElectric,
                                    afterElectricUnit = prevTrip.startElectricUnit,
                                    endTime = currentTrip.endTime,
                                    startTime = prevTrip.startTime,
                                    latitude = prevTrip.startLatitude,
                                    longitude = prevTrip.startLongitude,
                                    address = prevTrip.startAddress,
                                    trips = segmentSnapshot
                                )
                            )
                        }
                    }
                    // 重置段
                    tempSegment.clear()
                    // 当前行程作为下一段的起点
                    tempSegment.add(currentTrip)
                }
            }

            prevTrip = currentTrip
        }

        return events
    }

    /**
     * 从数据库获取加油/充电事件（带分页支持）
     * @param lastEndTime 分页游标时间
     * @param pageSize 返回的事件数量
     * @param bottomLimitTime 下界时间，查询不超过此时间
     */
    fun getFuelChargingEvents(
        lastEndTime: Long,
        pageSize: Int,
        bottomLimitTime: Long = 0L
    ): List<FuelChargingEvent> {
        val events = mutableListOf<FuelChargingEvent>()
        // Without a vehicle status or VIN there is nothing to query, so an empty list is returned.
        val vin = VehicleManager.getStatus()?.vin ?: return events

        // 分段获取以避免单次查询过大
        var currentCursor = lastEndTime
        // This bounds trips per query, while pageSize bounds events, so one call may run several
        // queries.
        val fetchLimit = 50 // 每次获取行程数量
        var isEnd = false
        var prevTrip: TripDetail? = null
        // Pairing carries over from one batch to the next, so the last trip of one batch is
        // compared with the first trip of the next.
        val tempSegment = mutableListOf<TripDetail>()

        // A lastEndTime at or below bottomLimitTime returns an empty list without querying.
        // Otherwise the loop ends on an empty or short batch, on enough events, or on an error.
        while (!isEnd && currentCursor > bottomLimitTime) {
            try {
                // 从数据库获取指定时间范围内的行程
                val trips = getTripDetailDao().getTripsInTimeRange(vin, bottomLimitTime, currentCursor, fetchLimit)
                if (trips.isEmpty()) {
                    isEnd = true
                    break
                }

                // 从当前批次提取事件
                for (currentTrip in trips) {
                    tempSegment.add(currentTrip)

                    if (prevTrip != null) {
                        val fuelDrop = currentTrip.endFuel != null && prevTrip.startFuel != null
                                && (prevTrip.startFuel!! - currentTrip.endFuel!!) >= FUEL_DROP_THRESHOLD

                        val chargeRise = currentTrip.endElectric != null && prevTrip.startElectric != null
                                && (prevTrip.startElectric!! - currentTrip.endElectric!!) >= CHARGE_RISE_THRESHOLD

                        if (fuelDrop || chargeRise) {
                            // Same gap handling as the in-memory scan, except that a null start
                            // address is stored as an empty string.
                            tempSegment.removeAt(tempSegment.lastIndex)
                            if (prevTrip.startLatitude != 0.0 && prevTrip.startLongitude != 0.0
                                && currentTrip.endLatitude != 0.0 && currentTrip.endLongitude != 0.0
                            ) {
                                val distance = getDistance(
                                    prevTrip.startLatitude, prevTrip.startLongitude,
                                    currentTrip.endLatitude, currentTrip.endLongitude
                                )
                                if (distance <= LOCATION_MATCH_THRESHOLD) {
                                    val segmentSnapshot = tempSegment.toList()
                                    events.add(
                                        FuelChargingEvent(
                                            id = prevTrip.id,
                                            eventType = if (fuelDrop) FuelChargingEvent.EventType.FUEL else FuelChargingEvent.EventType.CHARGE,
                                            beforeFuel = currentTrip.endFuel,
                                            beforeFuelUnit = currentTrip.endFuelUnit,
                                            afterFuel = prevTrip.startFuel,
                                            afterFuelUnit = prevTrip.startFuelUnit,
                                            beforeElectric = currentTrip.endElectric,
                                            beforeElectricUnit = currentTrip.endElectricUnit,
                                            afterElectric = prevTrip.startElectric,
                                            afterElectricUnit = prevTrip.startElectricUnit,
                                            endTime = currentTrip.endTime,
                                            startTime = prevTrip.startTime,
                                            latitude = prevTrip.startLatitude,
                                            longitude = prevTrip.startLongitude,
                                            address = prevTrip.startAddress ?: "",
                                            trips = segmentSnapshot
                                        )
                                    )
                                    // The break leaves only the for loop. isEnd then stops the
                                    // while after the cursor update, so the list stops growing
                                    // once it reaches pageSize and the rest of this batch is not
                                    // scanned.
                                    if (events.size >= pageSize) {
                                        isEnd = true
                                        break
                                    }
                                }
                            }
                            tempSegment.clear()
                            tempSegment.add(currentTrip)
                        }
                    }
                    prevTrip = currentTrip
                }

                // 更新游标: 使用最后一条行程的 endTime 作为下一批次的上限
                val lastTrip = trips.lastOrNull()
                // The next query's upper bound is this batch's last endTime. A batch shorter than
                // fetchLimit means the range is used up.
                currentCursor = lastTrip?.endTime ?: bottomLimitTime
                if (trips.size < fetchLimit) {
                    isEnd = true
                }
            } catch (e: Exception) {
                // Any failure ends paging, and the events gathered so far are still returned.
                Log.e("EnergyHelper", "getFuelChargingEvents error: ${e.message}", e)
                isEnd = true
            }
        }

        return events
    }

    /**
     * Returns the distance in metres between the two points as computed by
     * Location.distanceBetween, which writes it into results[0].
     */
    private fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }
}
