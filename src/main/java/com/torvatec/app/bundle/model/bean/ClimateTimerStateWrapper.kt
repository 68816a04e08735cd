package com.torvatec.app.bundle.model.bean

/** Bean classes for ClimateTimerPlan v3 API */

internal data class ClimateTimerStateWrapper(
    val state: ClimateTimerState? = null
)
