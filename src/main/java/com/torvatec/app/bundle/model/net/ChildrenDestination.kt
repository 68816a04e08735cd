/*
 * Read-only record of a named place with address, coordinates, provider ids, category, size,
 * original distance and bookable flag; data-class equality compares all eleven fields.
 */
package com.torvatec.app.bundle.model.net

data class ChildrenDestination (
    val subTitle: String,
    val category: String,
    val includeInBoundingBox: Boolean,
    val providerId: String,
    val providerPoiId: String,
    val name: String,
    val address: Address,
    val location: Coordinates,
    val originalDistance: Double,
    val size: Int,
    val isBookable: Boolean
)
