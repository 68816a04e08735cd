/*
 * Trip history for one VIN with optional status, count and items; each item's trips list is
 * non-null.
 */
package com.torvatec.app.bundle.manager.tripsync

data class TripHistoryData(
    val status: String?,
    val vin: String?,
    val quantity: Int?,
    val items: List<HistoryItem>?
) {
    data class HistoryItem(
        val start: String?,
        val end: String?,
        val trips: List<TripItem>
    )
}
