/*
 * Holds a status string and at most one trip, which may be null.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripDetailDataV1(
    val status: String,
    val trip: TripV1?  // 单个出行
)
