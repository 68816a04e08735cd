/*
 * Wraps a non-null list of Vehicle objects as one value.
 */
package com.torvatec.app.bundle.model.bean

data class Vehicles(
        val vehicles: List<Vehicle>
)
