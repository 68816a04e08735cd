/*
 * Carries the list of Destination results for one search.
 */
package com.torvatec.app.bundle.model.net

data class SearchResponse(
    val destinations: List<Destination>
)
