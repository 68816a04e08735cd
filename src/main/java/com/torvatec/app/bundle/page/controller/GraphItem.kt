/*
 * One dated point of consumption and trip figures, each paired with a summed counterpart.
 */
package com.torvatec.app.bundle.page.controller

data class GraphItem(
  val averageConsumption: Double,
  val summedAverageConsumption: Double,
  val totalConsumption : Double,
  val summedTotalConsumption: Double,
  val date: String,
  val totalTrips: Int,
  val summedTrips: Int
)
