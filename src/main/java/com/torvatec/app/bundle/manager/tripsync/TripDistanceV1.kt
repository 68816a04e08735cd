package com.torvatec.app.bundle.manager.tripsync

/** 里程 */
data class TripDistanceV1(
    val distance: Double?,
    val distanceUnit: String?,
    val duration: Double?,
    val durationUnit: String?
)
