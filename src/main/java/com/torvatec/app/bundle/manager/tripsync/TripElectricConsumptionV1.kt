package com.torvatec.app.bundle.manager.tripsync

/** 电动车能耗 */
data class TripElectricConsumptionV1(
    val consumption: Double?,
    val consumptionUnit: String?,
    val averageConsumption: Double?,
    val averageConsumptionUnit: String?
)
