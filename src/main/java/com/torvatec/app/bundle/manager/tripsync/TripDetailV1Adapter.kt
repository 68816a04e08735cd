/*
 * Flattens a TripV1 record into a TripDetail, replacing missing numbers with 0.0 and most missing
 * strings with an empty string. convert parses the start and end time strings into epoch
 * milliseconds through toUtcDate, then picks either the electric or the fuel consumption block
 * based on the vehicle type. It copies location, distance, speed and energy-state fields, and
 * prints a warning when the type or both consumption blocks are absent. Quad only carries the four
 * consumption values out of the when so they can be destructured.
 */
package com.torvatec.app.bundle.manager.tripsync

import com.torvatec.app.bundle.util.DateUtil
import java.util.Date

object TripDetailV1Adapter {

    /**
     * 将 TripV1 适配为 TripDetail
     */
    fun convert(
        tripV1: TripV1,
        apiVersion: String,
        rawJSON: String?
    ): TripDetail {

        // A missing time string gives null here. A string that DateUtil turns into a non-positive
        // value also gives null.
        val startDate = tripV1.start?.time?.let { it.toUtcDate() }
        val endDate = tripV1.end?.time?.let { it.toUtcDate() }

        // 车辆类型统一
        val vt = tripV1.vehicleType.uppercase()

        // 油耗/电耗适配
        val (consumption, unit, avgConsumption, avgUnit) = when(vt) {
            "BEV" -> {
                // Only a type equal to BEV after uppercasing reads electric data, so "bev" matches
                // here. When the block is null, the result is 0.0, null, 0.0, null.
                tripV1.electricConsumption.let {
                    Quad(
                        it?.consumption ?: 0.0,
                        it?.consumptionUnit,
                        it?.averageConsumption ?: 0.0,
                        it?.averageConsumptionUnit
                    )
                }
            }
            else -> {
                // Every other type, including an empty one, reads fuel data. A non-BEV trip that
                // carries only electricConsumption therefore ends up with 0.0 values.
                tripV1.fuelConsumption.let {
                    Quad(
                        it?.consumption ?: 0.0,
                        it?.consumptionUnit,
                        it?.averageConsumption ?: 0.0,
                        it?.averageConsumptionUnit
                    )
                }
            }
        }

        // 仅在时间格式化失败后提供兜底逻辑
        val startTimeMillis = startDate?.time ?: 0L
        // Zero marks a missing or unparsable time. For example, a missing end gives endTimeMillis
        // 0, which TripDetailViewModel turns into Date(0).
        val endTimeMillis = endDate?.time ?: 0L

        // Fuel and electric state values and their units stay nullable. vehicleType keeps its
        // original casing rather than the uppercased vt.
        val detail = TripDetail(
            id = tripV1.id ?: "",
            startTime = startTimeMillis,
            endTime = endTimeMillis,
            startAddress = tripV1.start?.location?.fullAddress ?: "",
            endAddress = tripV1.end?.location?.fullAddress ?: "",
            startLatitude = tripV1.start?.location?.latitude ?: 0.0,
            startLongitude = tripV1.start?.location?.longitude ?: 0.0,
            endLatitude = tripV1.end?.location?.latitude ?: 0.0,
            endLongitude = tripV1.end?.location?.longitude ?: 0.0,
            rawJSON = rawJSON,
            apiVersion = apiVersion,
            vin = tripV1.vin,
            distance = tripV1.distance?.distance ?: 0.0,
            distanceUnit = tripV1.distance?.distanceUnit ?: "",
            duration = tripV1.distance?.duration ?: 0.0,
            durationUnit = tripV1.distance?.durationUnit ?: "",
            energyConsumption = consumption,
            energyConsumptionUnit = unit,
            averageEnergyConsumption = avgConsumption,
            averageEnergyConsumptionUnit = avgUnit,
            averageSpeed = tripV1.speed?.averageSpeed ?: 0.0,
            averageSpeedUnit = tripV1.speed?.averageSpeedUnit,
            vehicleType = tripV1.vehicleType,
            startFuel = tripV1.start?.energyState?.fuel,
            startFuelUnit = tripV1.start?.energyState?.fuelUnit,
            endFuel = tripV1.end?.energyState?.fuel,
            endFuelUnit = tripV1.end?.energyState?.fuelUnit,
            startElectric = tripV1.start?.energyState?.electric,
            startElectricUnit = tripV1.start?.energyState?.electricUnit,
            endElectric = tripV1.end?.energyState?.electric,
            endElectricUnit = tripV1.end?.energyState?.electricUnit
        )
        
        // 检查数据完整性并记录警告
        if (tripV1.vehicleType.isNullOrEmpty() || (tripV1.fuelConsumption == null && tripV1.electricConsumption == null)) {
            // The warning only prints and leaves detail unchanged.
            println("[调试] 警告：行程${tripV1.id}无燃油或电耗数据，默认0")
        }
        
        return detail
    }

    /**
     * Because of takeIf, 0 and negative results count as failure. A time at or before the epoch
     * therefore becomes null.
     */
    private fun String.toUtcDate(): Date? = DateUtil.utc2LocalTimeMilV2(this).takeIf { it > 0 }?.let { Date(it) }

    // 四元组，用于解构能耗数据
    private data class Quad<A, B, C, D>(
        val first: A, val second: B, val third: C, val fourth: D
    )
}
