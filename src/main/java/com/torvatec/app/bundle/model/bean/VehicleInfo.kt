/*
 * Wraps exactly one non-null VehicleStatus as this object's payload.
 */
package com.torvatec.app.bundle.model.bean

data class VehicleInfo(
        val vehicleStatus: VehicleStatus
)
