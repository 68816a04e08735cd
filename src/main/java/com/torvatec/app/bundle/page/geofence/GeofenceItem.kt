/*
 * One geofence entry: its location, its labels, and the on/off state and kilometre radius for the
 * near and leave reminders.
 */
package com.torvatec.app.bundle.page.geofence

data class GeofenceItem(
    val id: Long,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val nearEnabled: Boolean,
    val leaveEnabled: Boolean,
    val nearRadiusKm: Int,
    val leaveRadiusKm: Int
)
