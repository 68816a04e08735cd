/*
 * One trip with a required id; end time and both address fields stay mutable.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripItem(
    val id: String,
    val startTime: String?,
    var endTime: String?,
    var addressName: String?,
    var fullAddress: String?
)
