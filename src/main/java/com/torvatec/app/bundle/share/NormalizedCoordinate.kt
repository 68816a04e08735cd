package com.torvatec.app.bundle.share

/**
 * A WGS-84 point in degrees, as CoordinateNormalizer gives it.
 */
data class NormalizedCoordinate(
    val latitude: Double,
    val longitude: Double
)
