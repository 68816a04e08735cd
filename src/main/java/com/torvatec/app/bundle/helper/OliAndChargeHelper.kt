/*
 * Builds a list of refuel and charge events by reading stored vehicle status records in pages,
 * starting at end and moving back toward begin. A single pass runs two detections side by side. A
 * run of charging-state records becomes a charge item when a non-charging record ends it. A run of
 * fuel differences between neighbouring records becomes a refuel item. Each new item measures its
 * duration and distance against the previous item of the same type, taken from this pass or from
 * lastItems. The pass returns the items and the timestamp of the last record read.
 */
package com.torvatec.app.bundle.helper

import android.util.Log
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.util.DateUtil

object OliAndChargeHelper {

    /**
     * type is 0 for a refuel and 1 for a charge. start and end hold the lowest and highest level
     * in unit, which is "%" for charges and the fuel's own unit for refuels. The fields are var
     * because a refuel can be merged into an earlier item in place.
     */
    data class OliChargeData(
        var type: Int, var time: Long, var start: Double, var end: Double,
        var unit: String, var mileage: Double, var position: Position?,
        var duration: Long, var distance: Double,
        var startPercent: Int, var endPercent: Int
    )

    fun getOliAndChargeList(
        begin: Long,
        end: Long,
        num: Int,
        lastItems: List<OliChargeData>
    ): Pair<ArrayList<OliChargeData>, Long> {
        /**
         * This is the upper time bound of the next query. It moves to each consumed record's
         * updateTimeMil, so it is also the returned resume point, or it stays at end when no
         * record is read.
         */
        var currentOffsetTime = end
        val vehicleStatusBuffList = ArrayDeque<VehicleStatus>()
        val oliAndChargList = ArrayList<OliChargeData>()
        // 查询数据
        fun requestData() {
            Log.d("OliAndChargeHelper", "查询数据:  ${DateUtil.getTimeString(begin, "yyyy-MM-dd HH:mm:ss")} - ${DateUtil.getTimeString(currentOffsetTime, "yyyy-MM-dd HH:mm:ss")}")
            // Fetches at most 100 records between begin and the current bound for the current
            // vehicle's vin, or for an empty vin when no status exists. A null result adds
            // nothing, so the loop ends once the buffer drains.
            getVehicleStatusDao().getListUpdateTimeMilDesc(
                begin, currentOffsetTime, 100,
                VehicleManager.status?.vin ?: ""
            )?.let {
                Log.d("OliAndChargeHelper", "数据个数:  ${it.size}")
                vehicleStatusBuffList.addAll(it)
            }
        }

        requestData()
        /**
         * lastFulVS is the record read just before it, and fuel changes are measured between these
         * two neighbours. isFullFuel marks that a refuel run is open.
         */
        var lastFulVS: VehicleStatus? = null
        var isFullFuel = false
        val batVehicleStatusList = ArrayList<VehicleStatus>()
        val fulVehicleStatusList = ArrayList<VehicleStatus>()

        Log.d("OliAndChargeHelper", "开始执行分析")
        /**
         * The scan stops once num items exist or no records remain.
         */
        while (true) {
            if (vehicleStatusBuffList.isEmpty()
                || oliAndChargList.size >= num
            ) {
                break
            }
            val it = vehicleStatusBuffList.removeFirst()
            Log.d("OliAndChargeHelper","INFO:ful=${it.remainingFuel},updateTime=${it.updateTime},mileage=${it.mileage}")

            currentOffsetTime = it.updateTimeMil

            // The buffer is refilled as soon as it empties, so the next iteration still has a
            // record. The new query is bounded by the record just taken.
            if (vehicleStatusBuffList.isEmpty()) {//需要补货
                Log.d("OliAndChargeHelper", "需要补货：mOffsetTime=$currentOffsetTime")
                requestData()
            }

            //电池电量状况
            val isBatChanging = arrayOf("CHARGING", "COMPLETE", "ERROR").any { s -> s == it.chargingState }
            if (isBatChanging) {
                Log.d("OliAndChargeHelper", "updateTime=${it.updateTime}:${"充电中"}")
                batVehicleStatusList.add(it)
            } else {
                // Any non-charging record closes a charging run. A run counts only with at least
                // two records and a level span of at least 1; levels from 42.0 to 80.0 give start
                // 42 and end 80. A missing level counts as 0.0.
                if (batVehicleStatusList.size > 1) {
                    val minSoA = batVehicleStatusList.minOf { item -> item.chargingLevelHv ?: 0.0 }
                    val maxSoA = batVehicleStatusList.maxOf { item -> item.chargingLevelHv ?: 0.0 }
                    if (maxSoA - minSoA >= 1) {//满足可用于分析的中间已完成的充电过程
                        val startVehicleStatus: VehicleStatus? =
                            batVehicleStatusList.minByOrNull { item -> item.updateTimeMil }
                        val completeVehicleStatus: VehicleStatus? =
                            batVehicleStatusList.filter { item -> item.chargingState == "COMPLETE" }
                                .minByOrNull { item -> item.updateTimeMil }
                        // The end record is the earliest COMPLETE record, or else the latest
                        // CHARGING one. It only decides whether the run has distinct start and end
                        // records. The item's values come from startVehicleStatus and the level
                        // span.
                        val endVehicleStatus: VehicleStatus? =
                            completeVehicleStatus
                                ?: batVehicleStatusList.filter { item -> item.chargingState == "CHARGING" }
                                    .maxByOrNull { item -> item.updateTimeMil }
                        if (startVehicleStatus != null && endVehicleStatus != null) {
                            if (startVehicleStatus != endVehicleStatus) {//记录充电
                                // The reference is the last charge item found in this pass, or
                                // else the last one in lastItems. Without a reference, distance
                                // runs to the vehicle's current mileage and duration runs to now.
                                val oliAndChargeData =
                                    oliAndChargList.lastOrNull { item -> item.type == 1 }
                                        ?: lastItems.lastOrNull { item -> item.type == 1 }
                                var lastTime =
                                    oliAndChargeData?.time ?: System.currentTimeMillis()
                                var distance = if (oliAndChargeData == null) {
                                    VehicleManager.status?.mileage
                                        ?.minus(
                                            startVehicleStatus.mileage
                                        ) ?: 0.0
                                } else {
                                    oliAndChargeData.mileage - startVehicleStatus.mileage
                                }
                                var duration = lastTime - startVehicleStatus.updateTimeMil
                                OliChargeData(
                                    1,
                                    startVehicleStatus.updateTimeMil,
                                    minSoA,
                                    maxSoA,
                                    "%",
                                    startVehicleStatus.mileage,
                                    startVehicleStatus.position,
                                    duration,
                                    distance,
                                    minSoA.toInt(),
                                    maxSoA.toInt()
                                ).let { newItem ->
                                    oliAndChargList.add(newItem)
                                }
                            }
                        }
                    }
                }
                // The list is cleared after every non-charging record, so a run that fails the
                // checks above is dropped.
                batVehicleStatusList.clear()
            }
            //油量状况
            if (lastFulVS != null && !isBatChanging) {
                // This is positive when the previous record holds more fuel than this one.
                val minusFuel =
                    lastFulVS.fuel.first.toDouble() - it.fuel.first.toDouble()

                // A drop above 5 opens a run, and once a run is open any drop of 0 or more keeps
                // it going. The two records must be less than 86,400,000 ms (24 h) apart. For
                // example, 50 then 40 opens a run (10 > 5), 38 continues it (2 ≥ 0), and 39 (−1)
                // closes it.
                if ((minusFuel > 5 || (isFullFuel && minusFuel >= 0))
                    && lastFulVS.updateTimeMil - it.updateTimeMil < 24 * 60 * 60 * 1000
                ) {
                    Log.d(
                        "OliAndChargeHelper",
                        "updateTime=${lastFulVS.updateTime}:${"加油中"},remainingFuel=${lastFulVS.fuel.first}"
                    )
                    isFullFuel = true
                    fulVehicleStatusList.add(lastFulVS)
                } else if (isFullFuel) {
                    Log.d(
                        "OliAndChargeHelper",
                        "updateTime=${lastFulVS.updateTime}:${"加油中"},remainingFuel=${lastFulVS.fuel.first}"
                    )
                    // When a run closes, the previous record is added as its last member.
                    fulVehicleStatusList.add(lastFulVS)
                    val minFul = fulVehicleStatusList.minOf { item -> item.fuel.first.toDouble() }
                    val maxFul = fulVehicleStatusList.maxOf { item -> item.fuel.first.toDouble() }
                    // start is the earliest record holding the highest fuel, and end is the latest
                    // record holding the lowest fuel.
                    val startVehicleStatus: VehicleStatus? =
                        fulVehicleStatusList.filter { item -> item.fuel.first.toDouble() == maxFul }
                            .minByOrNull { item -> item.updateTimeMil }
                    val endVehicleStatus: VehicleStatus? =
                        fulVehicleStatusList.filter { item -> item.fuel.first.toDouble() == minFul }
                            .maxByOrNull { item -> item.updateTimeMil }
                    Log.d(
                        "OliAndChargeHelper",
                        "updateTime=${it.updateTime}:${"加油未开始"},remainingFuel=${it.fuel.first}"
                    )
                    isFullFuel = false
                    fulVehicleStatusList.clear()
                    // The run becomes a refuel item only if the highest fuel exceeds the lowest by
                    // more than 10. For example, 48 against 35 gives 13 and qualifies. The run
                    // state has already been reset, so a smaller run is simply dropped.
                    Log.d(
                        "OliAndChargeHelper",
                        "updateTime=${it.updateTime}:${"加油未开始"},minFul=${minFul},maxFul=${maxFul}"
                    )
                    //满足可以记录加油的条件
                    if (startVehicleStatus != null && endVehicleStatus != null
                        && startVehicleStatus.fuel.first.toDouble() - endVehicleStatus.fuel.first.toDouble() > 10
                    ) {
                        Log.d(
                            "OliAndChargeHelper",
                            "判断为加油记录"
                        )
                        // The reference is the last refuel item from this pass, or else the last
                        // one in lastItems.
                        val oliAndChargeData =
                            oliAndChargList.lastOrNull { item -> item.type == 0 }
                                ?: lastItems.lastOrNull { item -> item.type == 0 }
                        var lastTime =
                            oliAndChargeData?.time ?: System.currentTimeMillis()
                        // Without a reference, distance is the current mileage minus the end
                        // record's mileage. With a reference, it is the reference mileage minus
                        // the start record's mileage. Duration always counts from the end record's
                        // time.
                        var distance = if (oliAndChargeData == null) {
                            VehicleManager.status?.mileage
                                ?.minus(
                                    endVehicleStatus.mileage
                                ) ?: 0.0
                        } else {
                            oliAndChargeData.mileage - startVehicleStatus.mileage
                        }
                        var duration = lastTime - endVehicleStatus.updateTimeMil
                        // The start field gets the lower fuel (from the end record) and the end
                        // field gets the higher. The position is left null when the start and end
                        // records are more than 1,800,000 ms (30 min) apart.
                        OliChargeData(
                            0,
                            startVehicleStatus.updateTimeMil,
                            endVehicleStatus.fuel.first.toDouble(),
                            startVehicleStatus.fuel.first.toDouble(),
                            endVehicleStatus.fuel.second,
                            startVehicleStatus.mileage,
                            if (startVehicleStatus.updateTimeMil - endVehicleStatus.updateTimeMil > 30 * 60 * 1000) null else endVehicleStatus.position,
                            duration,
                            distance,
                            endVehicleStatus.fuelPercent.toInt(),
                            startVehicleStatus.fuelPercent.toInt()
                        ).let { newItem ->
                            if (oliAndChargeData == null) { // 没有上个加油记录，直接添加
                                Log.d(
                                    "OliAndChargeHelper",
                                    "如果上个加油记录，直接添加: time=${newItem.time},ful=${newItem.end}"
                                )
                                oliAndChargList.add(newItem)
                            } else if (oliAndChargeData.mileage - newItem.mileage < 2
                                && oliAndChargeData.time - newItem.time < 30 * 60 * 1000
                            ) {
                                // 否则判断里程，太近进行加油叠加
                                oliAndChargeData.apply {
                                    // This merge applies when the reference is less than 2 mileage
                                    // units and less than 1,800,000 ms ahead of the new item. It
                                    // changes the reference object in place, which may be an entry
                                    // of lastItems, and adds nothing to the list. Levels widen,
                                    // while distance and duration add up.
                                    mileage = maxOf(newItem.mileage, mileage)
                                    time = maxOf(newItem.time, time)
                                    this.distance += newItem.distance
                                    this.duration += newItem.duration
                                    start = start.coerceAtMost(newItem.start)
                                    this.end = this.end.coerceAtLeast(newItem.end)
                                }
                            } else { // 里程多
                                // A refuel farther from the reference becomes a separate item.
                                oliAndChargList.add(newItem)
                            }
                        }
                    }
                } else {
                    // A difference that neither opens nor continues a run discards the collected
                    // records.
                    fulVehicleStatusList.clear()
                }
            }

            // This record becomes the previous record for the next comparison.
            lastFulVS = it
        }

        /**
         * In demo mode every item gets a position, using a placeholder when none is set, and both
         * label texts are overwritten with a fixed string.
         */
        if (MApplication.isDemo()) {
            //模拟位置
            oliAndChargList.forEach {
                 if (it.position == null) {
                     it.position = Position(0,0.0,0.0,"ok","","")
                 }
                 it.position?.txt = "上海市宝马中心能源站"
                 it.position?.shortTxt = "上海市宝马中心能源站"
            }
        }

        /**
         * A charging or refuel run still open when the loop stops produces no item.
         */
        return Pair(oliAndChargList, currentOffsetTime)
    }
}
