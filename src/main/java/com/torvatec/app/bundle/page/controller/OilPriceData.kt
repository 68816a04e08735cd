/*
 * Holds a province string plus three nullable strings named 98, 95 and 92.
 */
package com.torvatec.app.bundle.page.controller

data class OilPriceData(
    val province: String,
    val `98`: String?,
    val `95`: String?,
    val `92`: String?
)
