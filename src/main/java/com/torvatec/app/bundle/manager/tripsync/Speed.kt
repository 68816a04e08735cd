/*
 * Average speed value, with a unit label that may be null.
 */
package com.torvatec.app.bundle.manager.tripsync

data class Speed(
    val averageSpeed: Double,
    val averageSpeedUnit: String?
)
