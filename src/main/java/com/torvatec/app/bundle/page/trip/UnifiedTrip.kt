/*
 * A serializable trip record that combines locally sampled vehicle statuses with an optional
 * official trip detail and derives display values from them. Each display method uses a positive
 * official value first and otherwise falls back to the begin and end fields or to the status
 * samples, sorted by the later of their two timestamps. Duration seconds feed the average speed,
 * and the battery drop and the fuel sum feed the energy metric. All getters recompute on each
 * access, with nothing cached.
 */
package com.torvatec.app.bundle.page.trip

import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.manager.tripsync.TripDetail
import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.util.DateUtil
import java.io.Serializable
import unnamed.formatString

data class UnifiedTrip(
    var tripStatus: ArrayList<VehicleStatus>,
    var beginPosition: Position,
    var beginTime: Long,
    var endPosition: Position,
    var endTime: Long,
    var distance: Double,
    var sourceStatus: String = "local_only",
    var officialDetail: TripDetail? = null
) : Serializable {
    var isNoVipBottom: Boolean = false

    /**
     * Year and month label of the start time; empty when no positive start time can be found.
     */
    val monthTxt: String get() {
        val time = sortStartTime
        return if (time > 0) DateUtil.getTimeString(time, "yyyy年MM月") else ""
    }

    /**
     * Uses a positive official start first, then beginTime, then the first sample in list order
     * (not sorted order); 0 when all of these are missing.
     */
    val sortStartTime: Long get() {
        return when {
            (officialDetail?.startTime ?: 0L) > 0 -> officialDetail?.startTime ?: 0L
            beginTime > 0 -> beginTime
            else -> tripStatus.firstOrNull()?.updateTimeMil ?: 0L
        }
    }

    val sortEndTime: Long get() {
        return when {
            (officialDetail?.endTime ?: 0L) > 0 -> officialDetail?.endTime ?: 0L
            endTime > 0 -> endTime
            else -> tripStatus.lastOrNull()?.updateTimeMil ?: 0L
        }
    }

    /**
     * True only while sourceStatus still holds the default "local_only" and no official detail is
     * attached.
     */
    val isLocalOnlyRecord: Boolean get() = sourceStatus == "local_only" && officialDetail == null

    /**
     * Builds a new sorted list on every call; getElectricDelta calls it three times.
     */
    fun sortedTripStatus(): List<VehicleStatus> = tripStatus.sortedBy {
        maxOf(it.localUpdateTimeMil, it.updateTimeMil)
    }

    fun endpointTrackPositions(): List<Position> {
        val points = listOf(beginPosition, endPosition).filter { it.isValid() }
        // Removing duplicate coordinates means identical begin and end positions give one point,
        // so canShowTrack returns false.
        return points.distinctBy { it.lat to it.lon }
    }

    fun trackPositions(): List<Position> {
        val statusPositions = sortedTripStatus().map { it.position }.filter { it.isValid() }
        // Endpoints are used only when fewer than two valid sample positions exist; if both
        // endpoints are invalid, the zero or one sample position is returned.
        return if (statusPositions.size >= 2) statusPositions else endpointTrackPositions().ifEmpty { statusPositions }
    }

    fun canShowTrack(): Boolean = trackPositions().size >= 2

    val timeDesc: String get() {
        val startTime = sortStartTime
        val endTime = sortEndTime
        // If both times are positive and fall on the same day, the result is "start - HH:mm";
        // otherwise both full timestamps are shown. If only one is positive, maxOf picks that one
        // and only its date is shown.
        if (startTime <= 0 && endTime <= 0) return ""
        return if (startTime > 0 && endTime > 0) {
            if (DateUtil.getTimeString(startTime, "yyyyMMdd") == DateUtil.getTimeString(endTime, "yyyyMMdd")) {
                "${DateUtil.getTimeString(startTime, "yyyy年MM月dd日 HH:mm")} - ${DateUtil.getTimeString(endTime, "HH:mm")}"
            } else {
                "${DateUtil.getTimeString(startTime, "yyyy年MM月dd日 HH:mm")} - ${DateUtil.getTimeString(endTime, "yyyy年MM月dd日 HH:mm")}"
            }
        } else {
            DateUtil.getTimeString(maxOf(startTime, endTime), "yyyy年MM月dd日")
        }
    }

    fun displayDistance(): Pair<Double, String> {
        return if ((officialDetail?.distance ?: 0.0) > 0.0) {
            (officialDetail?.distance ?: 0.0) to (officialDetail?.distanceUnit ?: "km")
        } else {
            maxOf(distance, 0.0) to "km"
        }
    }

    fun displayDurationText(): String {
        return if ((officialDetail?.duration ?: 0.0) > 0.0) {
            "${formatString(officialDetail?.duration ?: 0.0, "0.#")}${officialDetail?.durationUnit ?: ""}"
        } else {
            val startTime = sortStartTime
            val endTime = sortEndTime
            val dif = endTime - startTime
            when {
                dif <= 0 -> ""
                // The first matching range wins. 5,400,000 ms gives "1H30M". Exactly 3,600,000 ms
                // falls in this branch and gives "60M", and exactly 86,400,000 ms gives "24H0M".
                dif in 0..<3600001 -> "${dif / 1000 / 60}M"
                dif in 3600000..<86400001 -> "${(dif / (1000 * 60 * 60)).toInt()}H${(dif % (1000 * 60 * 60)) / 1000 / 60}M"
                dif in 86400000..Long.MAX_VALUE -> "${(dif / (1000 * 60 * 60 * 24)).toInt()}D${((dif % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()}H${(dif % (1000 * 60 * 60)) / 1000 / 60}M"
                else -> ""
            }
        }
    }

    /**
     * An official duration is converted to seconds by its unit, M or H, ignoring case. Any other
     * unit is taken as seconds already.
     */
    fun displayDurationProgressSeconds(): Double {
        return if ((officialDetail?.duration ?: 0.0) > 0.0) {
            val unit = officialDetail?.durationUnit ?: ""
            when {
                unit.equals("M", ignoreCase = true) -> (officialDetail?.duration ?: 0.0) * 60.0
                unit.equals("H", ignoreCase = true) -> (officialDetail?.duration ?: 0.0) * 3600.0
                else -> officialDetail?.duration ?: 0.0
            }
        } else {
            maxOf((sortEndTime - sortStartTime) / 1000.0, 0.0)
        }
    }

    fun displayEnergyMetric(): TripEnergyMetric? {
        // Priority is the official consumption (positive value or non-blank unit), then the
        // battery percentage drop, then the fuel used. The result is null when none applies.
        officialDetail?.let { detail ->
            val unit = detail.energyConsumptionUnit.orEmpty()
            if (detail.energyConsumption > 0.0 || unit.isNotBlank()) {
                return TripEnergyMetric(
                    titleResId = R.string.trip_energy_consumption,
                    value = maxOf(detail.energyConsumption, 0.0),
                    unit = unit
                )
            }
        }

        getElectricDelta().takeIf { it > 0.0 }?.let {
            return TripEnergyMetric(
                titleResId = R.string.trip_electric_consumption,
                value = it,
                unit = "%"
            )
        }

        getFuel().takeIf { it.first > 0.0 || it.second.isNotBlank() }?.let {
            return TripEnergyMetric(
                titleResId = R.string.trip_fuel_consumption,
                value = it.first,
                unit = it.second
            )
        }
        return null
    }

    fun displayAverageConsumption(): Triple<Double, String, String> {
        val officialAverage = officialDetail?.averageEnergyConsumption ?: 0.0
        if (officialAverage > 0.0) {
            val rawUnit = officialDetail?.averageEnergyConsumptionUnit ?: ""
            // With ignoreCase the first replace already strips every case variant, so "kWh/100km"
            // becomes "kWh/".
            val normalizedUnit = rawUnit
                .replace("100KM", "", ignoreCase = true)
                .replace("100Km", "", ignoreCase = true)
                .replace("100km", "", ignoreCase = true)
            return Triple(officialAverage, normalizedUnit, "能耗")
        }
        // The fallback takes the last sorted sample's own per-100 km triple, or zero with an empty
        // unit when there are no samples.
        return sortedTripStatus().lastOrNull()?.energyPer100KM ?: Triple(0.0, "", "能耗")
    }

    fun displayAverageSpeed(): Pair<Double, String> {
        return if ((officialDetail?.averageSpeed ?: 0.0) > 0.0) {
            (officialDetail?.averageSpeed ?: 0.0) to (officialDetail?.averageSpeedUnit ?: "km/h")
        } else {
            val durationSeconds = displayDurationProgressSeconds()
            if (durationSeconds <= 0.0) {
                0.0 to "km/h"
            } else {
                // Example: 30 km over 5400 s gives 30 / 1.5 = 20 km/h.
                displayDistance().first / (durationSeconds / 3600.0) to "km/h"
            }
        }
    }

    fun getFuel(): Pair<Double, String> {
        var fuel = 0.0
        var mileage = 0.0
        // Sums the drops in fuel level between samples; small rises (under 10) are subtracted as noise
        sortedTripStatus().forEach {
            // The variable mileage holds the previous sample's fuel level, so a sample at level 0
            // skips the comparison for the next sample. Example: levels 50, 45, 47, 30 add 5,
            // subtract 2, add 17, for a total of 20. A rise of 10 or more is ignored.
            if (mileage != 0.0) {
                val dif = mileage - it.fuel.first
                if (dif < 0 && dif > -10) {
                    fuel += dif
                }
                if (dif > 0) {
                    fuel += dif
                }
            }
            mileage = it.fuel.first
        }
        // Negative totals are clamped to 0. The unit comes from the first sorted sample.
        return maxOf(0.0, fuel) to (sortedTripStatus().firstOrNull()?.fuel?.second ?: "")
    }

    fun getElectricDelta(): Double {
        if (sortedTripStatus().size < 2) return 0.0
        val beginStatus = sortedTripStatus().first()
        val endStatus = sortedTripStatus().last()
        // The result is the first sorted sample's level minus the last, with null treated as 0 and
        // negative drops (charging) clamped to 0.
        return maxOf((beginStatus.chargingLevelHv ?: 0.0) - (endStatus.chargingLevelHv ?: 0.0), 0.0)
    }
}
