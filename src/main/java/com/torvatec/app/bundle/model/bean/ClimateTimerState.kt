/*
 * Holds the timer list read from the v3 state JSON.
 */
package com.torvatec.app.bundle.model.bean

internal data class ClimateTimerState(
    val climateTimers: List<ClimateTimer>? = null
)
