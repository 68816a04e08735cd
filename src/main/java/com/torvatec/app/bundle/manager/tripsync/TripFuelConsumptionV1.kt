/*
 * Nullable current and average consumption values, each paired with its own unit string.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripFuelConsumptionV1(
    val consumption: Double?,
    val consumptionUnit: String?,
    val averageConsumption: Double?,
    val averageConsumptionUnit: String?
)
