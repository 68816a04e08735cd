/*
 * Efficiency statistics reply in which every field is nullable; the manager caches it only when
 * status equals Success.
 */
package com.torvatec.app.bundle.page.controller

data class EfficiencyStatisticsResp(
  val vehicleType: String?,
  val servicePack: String?,
  val isMGmbhVehicle: Boolean?,
  val tripQuantity: Int?,
  val totalDistance: Double?,
  val units: Units?,
  val consumption: Consumption?,
  val status: String?,
  val vin: String?,
  val gcid: String?
)
