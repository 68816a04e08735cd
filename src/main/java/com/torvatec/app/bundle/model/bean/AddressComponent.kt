/*
 * Immutable address parts: country, province, district, township, and their codes.
 */
package com.torvatec.app.bundle.model.bean

data class AddressComponent(
    val adcode: String,
    val citycode: String,
    val country: String,
    val district: String,
    val province: String,
    val towncode: String,
    val township: String
)
