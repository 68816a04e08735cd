/*
 * Holds a widget's status text, first trip date and last trip, each possibly absent.
 */
package com.torvatec.app.bundle.manager.tripsync

data class WidgetData(
    val status: String?,
    val firstTripDate: String?,
    val lastTrip: LastTrip?
)
