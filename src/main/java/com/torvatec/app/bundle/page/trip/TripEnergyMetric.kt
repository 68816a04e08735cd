/*
 * Pairs a numeric metric value with its unit and title resource id.
 */
package com.torvatec.app.bundle.page.trip

data class TripEnergyMetric(
    val titleResId: Int,
    val value: Double,
    val unit: String
)
