/*
 * Mutable holder for a vehicle's identity, role and error flag.
 */
package com.torvatec.app.bundle.model.bean

data class CnData(
    var vin: String?,
    var licensePlate: String?,
    var brand: String?,
    var model: String?,
    var role: String?,
    var hasError: Boolean?
)
