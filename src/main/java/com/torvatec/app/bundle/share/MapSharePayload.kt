/*
 * Holds a shared map location with its provider, coordinates and raw sources.
 */
package com.torvatec.app.bundle.share

data class MapSharePayload(
    val provider: MapProvider,
    val name: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val rawText: String?,
    val rawURL: String?
)
