/*
 * Turns a latitude and longitude into a LatLng. NaN and infinite values are rejected, and when the
 * given order is out of range the swapped order is tried.
 */
package com.torvatec.app.bundle.map.preview

import com.huawei.hms.maps.model.LatLng

object MapPreviewCoordinateSanitizer {
    val defaultChinaCenter: LatLng = LatLng(35.86166, 104.195397)

    fun sanitize(latitude: Double, longitude: Double): LatLng? {
        if (latitude.isInfinite() || latitude.isNaN() || longitude.isInfinite() || longitude.isNaN()) {
            return null
        }
        if (isValid(latitude, longitude)) {
            return LatLng(latitude, longitude)
        }

        // Accept coordinates passed in swapped order
        val swappedLatitude = longitude
        val swappedLongitude = latitude
        if (isValid(swappedLatitude, swappedLongitude)) {
            return LatLng(swappedLatitude, swappedLongitude)
        }

        return null
    }

    private fun isValid(latitude: Double, longitude: Double): Boolean {
        return latitude in -90.0..90.0 && longitude in -180.0..180.0
    }
}
