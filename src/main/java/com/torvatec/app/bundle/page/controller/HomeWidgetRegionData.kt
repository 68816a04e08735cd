/*
 * Describes the resolved region: names, a formatted address, match keys, sources and a resolution
 * time. Every field is nullable and defaults to null.
 */
package com.torvatec.app.bundle.page.controller

data class HomeWidgetRegionData(
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val formattedAddress: String? = null,
    val weatherMatchKey: String? = null,
    val youjiaMatchKey: String? = null,
    val source: List<String>? = null,
    val resolvedAt: Long? = null,
)
