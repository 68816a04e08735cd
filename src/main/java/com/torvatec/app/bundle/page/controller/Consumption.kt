/*
 * Pairs an average consumption value with a community average consumption value.
 */
package com.torvatec.app.bundle.page.controller

data class Consumption(
  val averageConsumption: Double,
  val communityAverageConsumption: Double
)
