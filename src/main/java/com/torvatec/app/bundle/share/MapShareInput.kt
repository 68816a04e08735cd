/*
 * Holds the shared text, which may be null, and any extra URLs.
 */
package com.torvatec.app.bundle.share

data class MapShareInput(
    val rawText: String?,
    val extraUrls: List<String>
)
