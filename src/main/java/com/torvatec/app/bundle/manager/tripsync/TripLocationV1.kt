/*
 * Location with type and coordinates; only the two address text fields can be reassigned.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripLocationV1(
    var addressName: String?,
    var fullAddress: String?,
    val locationType: String?,
    val latitude: Double?,
    val longitude: Double?
)
