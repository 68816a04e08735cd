/*
 * Mutable address holder; every field is required except a nullable street.
 */
package com.torvatec.app.bundle.model.net

data class Address(
    var city: String,
    var countryCode: String,
    var formatted: String,
    var houseNumber: String,
    var street: String?
)
