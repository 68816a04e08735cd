/*
 * Request body with four optional timer slots; buildClimateTimerRequest fills the one-off slot and
 * two weekly slots only.
 */
package com.torvatec.app.bundle.model.bean

data class ClimateTimerRequest(
    val timerConfiguration1: ClimateTimerRequestConfiguration? = null,
    val timerConfiguration2: ClimateTimerRequestConfiguration? = null,
    val weekDaysTimerConfiguration1: ClimateTimerRequestConfiguration? = null,
    val weekDaysTimerConfiguration2: ClimateTimerRequestConfiguration? = null
)
