/*
 * Immutable holder for a dealer's name, phone and postal address.
 */
package com.torvatec.app.bundle.model.bean

data class Dealer(
        val city: String,
        val country: String,
        val name: String,
        val phone: String,
    val postalCode: String,
    val street: String
)
