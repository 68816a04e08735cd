/*
 * Data class wrapping a vehicle list, with equality derived from it.
 */
package com.torvatec.app.bundle.widget.wanneng

data class VehicleResponse(val vehicles: List<Vehicle>)
