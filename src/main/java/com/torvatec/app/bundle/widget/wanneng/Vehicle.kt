/*
 * Holds a vehicle's model name and VIN as a value type with data-class equality.
 */
package com.torvatec.app.bundle.widget.wanneng

data class Vehicle(
    val model: String,
    val vin: String
)
