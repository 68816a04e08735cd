/*
 * Nullable fuel and electric energy amounts, each paired with its own unit string.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripEnergyStateV1(
    val fuel: Double?,
    val fuelUnit: String?,
    val electric: Double?,
    val electricUnit: String?
)
