/*
 * Trip point pairing a time and its unit with a reassignable location and an optional energy
 * state.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripPointV1(
    val time: String?,
    val timeUnit: String?,
    var location: TripLocationV1?,
    val energyState: TripEnergyStateV1?
)
