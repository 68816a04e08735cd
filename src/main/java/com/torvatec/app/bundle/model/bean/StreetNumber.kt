/*
 * Kept street-number record whose direction, distance and location are all stored as strings.
 */
package com.torvatec.app.bundle.model.bean

import androidx.annotation.Keep

@Keep
data class StreetNumber(
        val direction: String,//方向
        val distance: String,//距离
        val location: String,
        val number: String,
        val street: String
)
