/*
 * Groups three non-null strings: distance, average consumption and total consumption.
 */
package com.torvatec.app.bundle.page.controller

data class Units(
    val distance: String,
    val averageConsumption: String,
    val totalConsumption: String
)
