/*
 * Builds pages of vehicle trips, either by cutting locally stored vehicle states into trips or by
 * reading stored official trip records and attaching local states to them as track points.
 * getUnifiedTripList picks the source from the per-vehicle setting and returns the trips together
 * with the offset for the next page. getTripListV2 pages the official records without converting
 * them. Local cutting closes a trip when a state's reported time lags its local receipt time by
 * more than 20 minutes. Private helpers match official and local trips, combine matched pairs and
 * keep only the parts of a local trip that official trips don't already cover.
 */
package com.torvatec.app.bundle.helper

import android.util.Log
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.tripsync.TripDetail
import com.torvatec.app.bundle.model.getTripDetailDao
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.trip.TripLocal
import com.torvatec.app.bundle.page.trip.UnifiedTrip
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object TripHelper {
    /**
     * Thresholds for matching and splitting trips: 20 minutes of overlap, a 2 hour window on start
     * and end times, 1000 m between endpoints, 5 km of distance difference, and a mileage of 3 for
     * a leftover local piece to be kept.
     */
    private const val OVERLAP_MIN_DURATION_MILLIS = 20 * 60 * 1000L
    private const val SAME_TRIP_TIME_WINDOW_MILLIS = 2 * 60 * 60 * 1000L
    private const val SAME_TRIP_LOCATION_WINDOW_METERS = 1000.0
    private const val SAME_TRIP_DISTANCE_WINDOW_KM = 5.0
    private const val LOCAL_RESIDUAL_MIN_DISTANCE_KM = 3.0
    
    /**
     * Returns up to tripCount trips and the local time of the last state consumed, which is the
     * offset for the next page; the offset is 0 when the first query yields no states.
     */
    fun getTripList(startTime: Long, endTime: Long, tripCount: Int): Pair<ArrayList<TripLocal>, Long> {
        val resultTrips = ArrayList<TripLocal>()
        val vehicleStatusList = ArrayList<VehicleStatus>()

        var finished = false

        // Appends a page of up to 100 states from newOffsetTime to 10 minutes past endTime for the
        // current vin. Invalid positions are dropped after the query, so a page whose states are
        // all invalid also sets finished.
        val dataMore = { newOffsetTime: Long ->
            //query data
            val oldData = getVehicleStatusDao()
                .getListDesc(newOffsetTime,
                    endTime + 10 * 60 * 1000, 100,
                    VehicleManager.status?.vin ?: ""
                )
                ?.filter { it.position.isValid() }

            //add to list
            if (oldData != null)
                vehicleStatusList.addAll(oldData)

            //no more
            if (oldData.isNullOrEmpty())
                finished = true
        }

        dataMore(startTime)

        // The body ends in a return, so it runs at most once.
        while (vehicleStatusList.isNotEmpty()) {//还有，接着转

            var status = vehicleStatusList.removeAt(0)

            //第一条添加是本地的车辆数据的状态（VehicleStatus）
            val tstatusList = ArrayList<VehicleStatus>()
            // tstatusList holds the states of the trip being built, in query order.
            tstatusList.add(status)

            //一次循环取出并处理一条行程
            while (true) {

                //判空
                if (vehicleStatusList.isEmpty()) {
                    Log.d("refreshLoadWrapper", "onCreate:isEmpty ")
                    break
                }

                status = vehicleStatusList.removeAt(0)

                tstatusList.add(status)


                //time out for endTime
                if (status.localUpdateTimeMil < endTime)
                    // A state received before endTime ends the scan without closing a trip with
                    // it.
                    break

                //数据长时间未更新，视为一段行程结束
                if (status.localUpdateTimeMil - status.updateTimeMil > 20 * 60 * 1000) {

                    // A lagging state marks a boundary, e.g. reported at 10:00 and received at
                    // 10:25. asReversed is a view of tstatusList, so the trip runs from this state
                    // (begin) to the first collected state (end).
                    val statusList = tstatusList.asReversed()

                    if(statusList.size >= 2) {
                        var begin = statusList.first()
                        var end = statusList.last()


                        //获取起始位置平移和结束位置平移
                        val beginV = begin.position
                        val endV = end.position

                        // Moves begin along the reversed list over states within 20 m of the
                        // original begin position, cutting off time parked at the start; a null
                        // distance counts as 0 and keeps walking.
                        for (status in statusList) {
                            if((beginV.getDistance(status.position)?:0.0) <= 20.0) {
                                begin = status
                            } else
                                break
                        }

                        // Moves end back from the first collected state while states stay within
                        // 20 m of the original end, were received after begin and were reported no
                        // later than end.
                        for (status in tstatusList) {
                            if((endV.getDistance(status.position)?:0.0) <= 20.0
                                && status.localUpdateTimeMil > begin.localUpdateTimeMil
                                && status.updateTimeMil <= end.updateTimeMil) {
                                end = status
                            } else
                                break
                        }

                        // Copies begin to end inclusive, because tstatusList is cleared
                        // afterwards. indexOf finds the first equal element.
                        val newStatusList = ArrayList<VehicleStatus>(statusList.subList(statusList.indexOf(begin), statusList.indexOf(end)+1))


                        LocationHelper.requestAddressSyncAndUpdate(begin)
                        LocationHelper.requestAddressSyncAndUpdate(end)

                        val temp = newStatusList.getOrNull(1)
                        // A begin that lagged under 8 minutes gives its reported time. Otherwise
                        // the second state may stand in, e.g. 0.5 mileage on, 1 minute lag and 50
                        // m away gives its reported time. If it is instead reported within 8
                        // minutes after begin's receipt, begin's receipt time is used. Failing
                        // both, 0.
                        val beginTime = if (begin.localUpdateTimeMil - begin.updateTimeMil < 8 * 60 * 1000)
                            begin.updateTimeMil
                        else{
                            if (
                                temp != null && temp != end &&
                                temp.mileage - begin.mileage <=2 &&
                                temp.localUpdateTimeMil - temp.updateTimeMil < 8 * 60 * 1000 &&
                                (temp.position.getDistance(beginV)?: 100000.0 ) <= 100 &&
                                temp.mileage - begin.mileage <= 1  ){
                                    temp.updateTimeMil
                            }else if ( temp != null && temp != end &&
                                temp.mileage - begin.mileage <=2 &&
                                temp.localUpdateTimeMil - temp.updateTimeMil < 8 * 60 * 1000 &&
                                (temp.updateTimeMil - begin.localUpdateTimeMil) in 0..8*60*1000
                            ){
                                begin.localUpdateTimeMil
                            }else {
                                0L
                            }
                        }
                        // This local endTime shadows the parameter for the rest of the block.
                        val endTime = end.updateTimeMil
                        val temp2 = newStatusList.getOrNull(newStatusList.size - 2)
                        // The end time is kept only when the state before end was reported less
                        // than 30 minutes earlier; e.g. a 40 minute gap gives 0.
                        val endTime_ = if( temp2 != null && temp2 != begin
                            && end.updateTimeMil - temp2.updateTimeMil < 30 *60*1000)
                            endTime else 0L

                        run {
                            //头尾是同一数据，或者消息没有更新，跳过该行程
                            if (begin == end
                                || ((end.mileage - begin.mileage <= 1
                                        && (end.position.getDistance(begin.position) ?: 0.0) <= 300)))
                                return@run


                            //行程中有被隐藏的状态，跳过该行程
                            if(newStatusList.any { it.tripHide}){
                                return@run
                            }



                            //返回成功
                            resultTrips.add(
                                TripLocal(
                                    newStatusList,
                                    begin.position, beginTime,
                                    end.position, endTime_,
                                    max(end.mileage-begin.mileage, 0.0)
                                )
                            )
                        }

                        // Checked only at a boundary; breaking here leaves tstatusList as it is,
                        // and the returned offset is this lagging state's local time.
                        if (resultTrips.size >= tripCount)
                            break
                    }

                    tstatusList.clear()//车辆数据状态本集合已经使用完了，可以清空，准备装载下一条车辆数据
                    // The boundary state begins the trip just closed and is also the end candidate
                    // of the next one.
                    tstatusList.add(status)
                }

                //load more
                if (vehicleStatusList.isEmpty()) {
                    if (finished)
                        break
                    // The next page starts 100 ms below the last consumed state's local time.
                    dataMore(status.localUpdateTimeMil - 100)
                }

            }
                // In demo mode every returned trip gets the same fixed address text at both ends.
                if(MApplication.isDemo()) {
                    //模拟Demo自动修改地址
                    resultTrips.forEach {
                        it.beginPosition.txt = "上海市宝马中心"
                        it.beginPosition.shortTxt = "上海市宝马中心"
                        it.endPosition.txt = "上海市宝马中心"
                        it.endPosition.shortTxt = "上海市宝马中心"
                    }
                }


            return resultTrips to status.localUpdateTimeMil
        }

        return resultTrips to 0L
    }

    /**
     * Pages official trip records for the current vehicle. The next offset is the last record's
     * endTime. A missing vin, an empty page or any exception gives an empty list with offset 0.
     */
    fun getTripListV2(offsetTime: Long, count: Int): Pair<List<TripDetail>, Long> {
        val vin = VehicleManager.status?.vin ?: return emptyList<TripDetail>() to 0L
        return try {
            val tripList = getTripDetailDao().getTripsPage(vin, offsetTime, count)

            if (tripList.isEmpty()) {
                emptyList<TripDetail>() to 0L
            } else {
                val nextOffsetTime = tripList.lastOrNull()?.endTime ?: 0L
                tripList to nextOffsetTime
            }
        } catch (e: Exception) {
            emptyList<TripDetail>() to 0L
        }
    }

    /**
     * Chooses the trip source from the per-vehicle mode. A missing vin gives an empty list and
     * offset 0.
     */
    fun getUnifiedTripList(offsetTime: Long, endTime: Long, tripCount: Int): Pair<ArrayList<UnifiedTrip>, Long> {
        val vin = VehicleManager.status?.vin ?: return ArrayList<UnifiedTrip>() to 0L
        val sourceMode = TripSettingsManager.currentSourceMode(vin)

        return when (sourceMode) {
            TripDataSourceMode.LOCAL -> getLocalUnifiedTripList(offsetTime, endTime, tripCount)
            TripDataSourceMode.OFFICIAL -> {
                getOfficialUnifiedTripList(vin, offsetTime, endTime, tripCount)
            }
        }
    }

    private fun getLocalUnifiedTripList(offsetTime: Long, endTime: Long, tripCount: Int): Pair<ArrayList<UnifiedTrip>, Long> {
        // Over-fetches, e.g. tripCount 5 asks for 15 trips and 30 asks for 60; take later drops
        // the surplus.
        val (localTripList, _) = getTripList(offsetTime, endTime, maxOf(tripCount * 2, tripCount + 10))
        // The states of each trip are ordered by the later of their two timestamps.
        val unifiedTripList = localTripList.map { trip ->
            UnifiedTrip(
                tripStatus = ArrayList(trip.tripStatus.sortedBy { status ->
                    maxOf(status.localUpdateTimeMil, status.updateTimeMil)
                }),
                beginPosition = trip.beginPosition,
                beginTime = trip.beginTime,
                endPosition = trip.endPosition,
                endTime = trip.endTime,
                distance = maxOf(trip.distance, 0.0),
                sourceStatus = "local_only",
                officialDetail = null
            )
        }.take(tripCount)
        // The next page starts before the first stored state of the last kept trip, so none of
        // its states is read again; the offset is 0 when none is kept.
        return ArrayList(unifiedTripList) to (unifiedTripList.lastOrNull()?.tripStatus?.minOf { it.localUpdateTimeMil } ?: 0L)
    }

    private fun getOfficialUnifiedTripList(vin: String, offsetTime: Long, endTime: Long, tripCount: Int): Pair<ArrayList<UnifiedTrip>, Long> {
        // A positive endTime selects the range query, with endTime passed before offsetTime. An
        // exception gives an empty page with offset 0.
        val fetchSize = maxOf(tripCount * 2, tripCount + 10)
        val officialTripDetails = try {
            if (endTime > 0L) {
                getTripDetailDao().getTripsInTimeRange(vin, endTime, offsetTime, fetchSize)
            } else {
                getTripDetailDao().getTripsPage(vin, offsetTime, fetchSize)
            }
        } catch (e: Exception) {
            emptyList()
        }

        // Track points for each record are the local states inside its start and end times, sorted
        // by reported time; a null result becomes an empty list.
        val officialUnifiedTripList = officialTripDetails.map { detail ->
            // 从本地车辆状态数据库获取轨迹坐标
            val statusRange = getVehicleStatusDao().getStatusRange(detail.startTime, detail.endTime, detail.vin)
                ?.sortedBy { it.updateTimeMil }
                ?.let { ArrayList(it) }
                ?: ArrayList()

            // A record counts as having a start coordinate when either value is nonzero, e.g.
            // latitude 0.0 with longitude 121.4. Such a position gets status "OK" and the record's
            // address.
            val beginPos = if (detail.startLatitude != 0.0 || detail.startLongitude != 0.0) {
                com.torvatec.app.bundle.model.bean.Position(
                    heading = 0,
                    lat = detail.startLatitude,
                    lon = detail.startLongitude,
                    status = "OK",
                    txt = detail.startAddress,
                    shortTxt = detail.startAddress
                )
            } else {
                // Otherwise the first local state's position is used if valid, taking the record's
                // address unless it is empty. If that fails, a zero-coordinate position with an
                // empty status is used.
                statusRange.firstOrNull()?.position
                    ?.takeIf { it.isValid() }
                    ?.let {
                        it.copy(
                            txt = detail.startAddress.ifEmpty { statusRange.first().position.txt },
                            shortTxt = detail.startAddress.ifEmpty { statusRange.first().position.shortTxt }
                        )
                    }
                    ?: com.torvatec.app.bundle.model.bean.Position(
                        heading = 0,
                        lat = 0.0,
                        lon = 0.0,
                        status = "",
                        txt = detail.startAddress,
                        shortTxt = detail.startAddress
                    )
            }

            // The end position follows the same rules, falling back to the last local state.
            val endPos = if (detail.endLatitude != 0.0 || detail.endLongitude != 0.0) {
                com.torvatec.app.bundle.model.bean.Position(
                    heading = 0,
                    lat = detail.endLatitude,
                    lon = detail.endLongitude,
                    status = "OK",
                    txt = detail.endAddress,
                    shortTxt = detail.endAddress
                )
            } else {
                statusRange.lastOrNull()?.position
                    ?.takeIf { it.isValid() }
                    ?.let {
                        it.copy(
                            txt = detail.endAddress.ifEmpty { statusRange.last().position.txt },
                            shortTxt = detail.endAddress.ifEmpty { statusRange.last().position.shortTxt }
                        )
                    }
                    ?: com.torvatec.app.bundle.model.bean.Position(
                        heading = 0,
                        lat = 0.0,
                        lon = 0.0,
                        status = "",
                        txt = detail.endAddress,
                        shortTxt = detail.endAddress
                    )
            }

            UnifiedTrip(
                tripStatus = statusRange,
                beginPosition = beginPos,
                beginTime = detail.startTime,
                endPosition = endPos,
                endTime = detail.endTime,
                distance = maxOf(detail.distance, 0.0),
                sourceStatus = "remote_only",
                officialDetail = detail
            )
        }.take(tripCount)

        // The offset for the next page is the sortEndTime of the last kept trip, or 0 when none is
        // kept.
        return ArrayList(officialUnifiedTripList) to (officialUnifiedTripList.lastOrNull()?.sortEndTime ?: 0L)
    }

    /**
     * Official trips are sorted newest first. Each local trip either replaces the first matching
     * entry with a combined trip, or is split around trips with official priority and its pieces
     * appended.
     */
    private fun mergeUnifiedTrips(officialTrips: List<UnifiedTrip>, localTrips: List<UnifiedTrip>, tripCount: Int): List<UnifiedTrip> {
        val mergedTrips = officialTrips.sortedByDescending { it.sortEndTime }.toMutableList()

        localTrips.forEach { localTrip ->
            val matchedIndex = mergedTrips.indexOfFirst { officialTrip -> isSameTrip(officialTrip, localTrip) }
            if (matchedIndex >= 0) {
                val officialTrip = mergedTrips[matchedIndex]
                mergedTrips[matchedIndex] = combineUnifiedTrip(officialTrip, localTrip)
            } else {
                val overlappingOfficialTrips = mergedTrips.filter { hasOfficialPriority(it) }
                mergedTrips += splitLocalTripIfNeeded(localTrip, overlappingOfficialTrips)
            }
        }

        return mergedTrips
            .sortedByDescending { it.sortEndTime }
            .take(tripCount)
    }

    private fun hasOfficialPriority(trip: UnifiedTrip): Boolean {
        // Combined trips are marked "local_merged_remote", so they keep official priority.
        return trip.officialDetail != null && trip.sourceStatus != "local_only"
    }

    /**
     * Start and end times must each be within 2 hours, plus close endpoints or similar distance.
     * E.g. displayed distances 12.0 and 15.5 differ by 3.5, which is within 5, so far-apart
     * endpoints still match. A null endpoint distance never counts as close.
     */
    private fun isSameTrip(lhs: UnifiedTrip, rhs: UnifiedTrip): Boolean {
        val endTimeDiff = abs(lhs.sortEndTime - rhs.sortEndTime)
        val startTimeDiff = abs(lhs.sortStartTime - rhs.sortStartTime)
        val distanceDiff = abs(lhs.displayDistance().first - rhs.displayDistance().first)
        val beginDistance = lhs.beginPosition.getDistance(rhs.beginPosition) ?: Double.MAX_VALUE
        val endDistance = lhs.endPosition.getDistance(rhs.endPosition) ?: Double.MAX_VALUE

        val withinTime = endTimeDiff <= SAME_TRIP_TIME_WINDOW_MILLIS &&
            startTimeDiff <= SAME_TRIP_TIME_WINDOW_MILLIS
        val close = beginDistance <= SAME_TRIP_LOCATION_WINDOW_METERS &&
            endDistance <= SAME_TRIP_LOCATION_WINDOW_METERS
        val withinDistance = distanceDiff <= SAME_TRIP_DISTANCE_WINDOW_KM

        return withinTime && (close || withinDistance)
    }

    private fun combineUnifiedTrip(officialTrip: UnifiedTrip, localTrip: UnifiedTrip): UnifiedTrip {
        // Roles are taken from whichever argument carries officialDetail, so two local trips can
        // also be combined.
        val officialSource = if (officialTrip.officialDetail != null) officialTrip else localTrip
        val localSource = if (officialTrip.officialDetail != null) localTrip else officialTrip

        val combined = officialSource.copy(
            tripStatus = ArrayList(
                if (officialSource.tripStatus.size >= localSource.tripStatus.size && officialSource.tripStatus.isNotEmpty()) {
                    officialSource.tripStatus
                } else {
                    localSource.tripStatus
                }
            ),
            sourceStatus = if (localSource.tripStatus.isNotEmpty()) {
                "local_merged_remote"
            } else {
                officialSource.sourceStatus
            }
        )

        // Invalid positions and nonpositive times or distance on the result are filled from the
        // local trip.
        if (!combined.beginPosition.isValid() && localSource.beginPosition.isValid()) {
            combined.beginPosition = localSource.beginPosition
        }
        if (!combined.endPosition.isValid() && localSource.endPosition.isValid()) {
            combined.endPosition = localSource.endPosition
        }
        if (combined.beginTime <= 0L && localSource.beginTime > 0L) {
            combined.beginTime = localSource.beginTime
        }
        if (combined.endTime <= 0L && localSource.endTime > 0L) {
            combined.endTime = localSource.endTime
        }
        if (combined.distance <= 0.0 && localSource.distance > 0.0) {
            combined.distance = localSource.distance
        }

        return combined
    }

    /**
     * Keeps only the parts of a local trip outside the official trips it overlaps. E.g. local
     * 10:00 to 11:00 with official 10:20 to 10:50 leaves pieces 10:00 to 10:20 and 10:50 to 11:00.
     */
    private fun splitLocalTripIfNeeded(localTrip: UnifiedTrip, officialTrips: List<UnifiedTrip>): List<UnifiedTrip> {
        val overlaps = officialTrips.filter { officialTrip ->
            overlappingInterval(officialTrip, localTrip) != null &&
                isOverlappingTrip(officialTrip, localTrip)
        }
        if (overlaps.isEmpty()) {
            return listOf(localTrip)
        }

        val mergedIntervals = mergeIntervals(
            overlaps.mapNotNull { officialTrip -> overlappingInterval(officialTrip, localTrip) }
        )
        if (mergedIntervals.isEmpty()) {
            return listOf(localTrip)
        }

        val residualTrips = mutableListOf<UnifiedTrip>()
        var cursor = localTrip.sortStartTime
        val localEnd = localTrip.sortEndTime

        // Only the piece before the first merged interval and the piece after the last one are
        // built. When neither qualifies, an empty list is returned and the local trip is dropped.
        if (mergedIntervals.first().first > cursor) {
            buildResidualTrip(localTrip, cursor, mergedIntervals.first().first)?.let { residualTrips += it }
        }

        if (mergedIntervals.last().second < localEnd) {
            buildResidualTrip(localTrip, mergedIntervals.last().second, localEnd)?.let { residualTrips += it }
        }

        return residualTrips
    }

    /**
     * Overlap counts from 20 minutes, or from 55% of the shorter trip. E.g. 8 minutes of a 12
     * minute trip is 0.67. Durations are at least 1 ms, so the division never uses zero.
     */
    private fun isOverlappingTrip(lhs: UnifiedTrip, rhs: UnifiedTrip): Boolean {
        val interval = overlappingInterval(lhs, rhs) ?: return false
        val durationWindow = min(
            maxOf(lhs.sortEndTime - lhs.sortStartTime, 1L),
            maxOf(rhs.sortEndTime - rhs.sortStartTime, 1L)
        )
        val overlapWeight = interval.third.toDouble() / durationWindow.toDouble()

        return interval.third >= OVERLAP_MIN_DURATION_MILLIS ||
            overlapWeight >= 0.55
    }

    /**
     * Returns start, end and length of the shared span; trips that only touch or do not meet give
     * null.
     */
    private fun overlappingInterval(lhs: UnifiedTrip, rhs: UnifiedTrip): Triple<Long, Long, Long>? {
        val start = maxOf(lhs.sortStartTime, rhs.sortStartTime)
        val end = min(lhs.sortEndTime, rhs.sortEndTime)
        val duration = end - start
        return if (duration > 0L) {
            Triple(start, end, duration)
        } else {
            null
        }
    }

    /**
     * Sorts by start and joins intervals that overlap or touch, e.g. (1,5), (4,8), (10,12) become
     * (1,8) and (10,12).
     */
    private fun mergeIntervals(intervals: List<Triple<Long, Long, Long>>): List<Pair<Long, Long>> {
        if (intervals.isEmpty()) return emptyList()

        val sorted = intervals.sortedBy { it.first }
        val merged = mutableListOf<Pair<Long, Long>>()
        var currentStart = sorted.first().first
        var currentEnd = sorted.first().second

        sorted.drop(1).forEach { interval ->
            if (interval.first <= currentEnd) {
                currentEnd = maxOf(currentEnd, interval.second)
            } else {
                merged += currentStart to currentEnd
                currentStart = interval.first
                currentEnd = interval.second
            }
        }

        merged += currentStart to currentEnd
        return merged
    }

    private fun buildResidualTrip(trip: UnifiedTrip, start: Long, end: Long): UnifiedTrip? {
        if (end <= start) {
            return null
        }

        // States are kept when the later of their two timestamps lies within start and end
        // inclusive.
        val residualStatus = trip.sortedTripStatus()
            .filter { status ->
                val statusTime = maxOf(status.localUpdateTimeMil, status.updateTimeMil)
                statusTime in start..end
            }
            .sortedBy { maxOf(it.localUpdateTimeMil, it.updateTimeMil) }

        if (residualStatus.size < 2) {
            return null
        }

        val beginStatus = residualStatus.first()
        val endStatus = residualStatus.last()
        val residualDistance = maxOf(endStatus.mileage - beginStatus.mileage, 0.0)
        val residualPathDistance = beginStatus.position.getDistance(endStatus.position) ?: 0.0
        // A piece with under 3 mileage that ends within 300 m of its start is dropped; a null
        // distance counts as 0.
        if (residualDistance < LOCAL_RESIDUAL_MIN_DISTANCE_KM && residualPathDistance <= 300.0) {
            return null
        }

        // The piece's times are the window bounds rather than its states' timestamps.
        return UnifiedTrip(
            tripStatus = ArrayList(residualStatus),
            beginPosition = beginStatus.position,
            beginTime = start,
            endPosition = endStatus.position,
            endTime = end,
            distance = maxOf(residualDistance, 0.0),
            sourceStatus = "local_only",
            officialDetail = null
        )
    }
}
