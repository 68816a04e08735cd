/*
 * Read-only place record whose distance is kept as a String, not a number.
 */
package com.torvatec.app.bundle.model.net

data class Destination(
    val name: String,
    val address: PoiAddress,
    val location: Coordinates,
    val distance: String)
