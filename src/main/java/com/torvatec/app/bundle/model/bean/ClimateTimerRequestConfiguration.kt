/*
 * One timer slot: action, week days for weekly timers, and departure time.
 */
package com.torvatec.app.bundle.model.bean

data class ClimateTimerRequestConfiguration(
    val timerAction: String,
    val timerWeekDays: List<String>? = null,
    val timeStamp: TimeStamp
)
