/*
 * Climate timer settings for Gson; the defaults describe a weekly, deactivated timer with no
 * weekdays.
 */
package com.torvatec.app.bundle.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Explicit SerializedName keys keep the JSON names fixed if the properties are renamed.
 */
data class ClimateTimer(
    @SerializedName("isWeeklyTimer")
    var isWeeklyTimer: Boolean = true,
    @SerializedName("timerAction")
    var timerAction: String = "DEACTIVATE",
    @SerializedName("timerWeekDays")
    var timerWeekDays: List<String> = mutableListOf(),
    @SerializedName("departureTime")
    var departureTime: DepartureTime = DepartureTime()
)
