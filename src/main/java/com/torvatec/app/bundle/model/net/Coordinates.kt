package com.torvatec.app.bundle.model.net

/**
 * A point of a search result, in degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
