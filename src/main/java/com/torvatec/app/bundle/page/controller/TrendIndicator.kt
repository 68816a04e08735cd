/*
 * Same fields as Trend, yet a different type, so instances never compare equal.
 */
package com.torvatec.app.bundle.page.controller

data class TrendIndicator(
    val percentage: Int,
    val indicator: String,
    val color: String
)
