/*
 * Holds an integer percentage with indicator and color strings, matching TrendIndicator.
 */
package com.torvatec.app.bundle.page.controller

data class Trend(
    val percentage: Int,
    val indicator: String,
    val color: String
)
