/*
 * Holds one trip's recorded details: start and end times, addresses and coordinates, the vehicle
 * VIN, and trip metrics, with each numeric metric paired with a nullable unit string.
 */
package com.torvatec.app.bundle.page.trip

import com.torvatec.app.bundle.model.bean.VehicleStatus

    /**
     * Fuel and electric start and end readings are nullable, unlike the other metrics. tripStatus
     * is the only var, so its VehicleStatus list can be reassigned after construction, and it
     * still counts in equals, hashCode and copy.
     */
    data class TripDetailModel(
        val tripId: String,
        val startTime: Long,
        val endTime: Long,
        val startAddress: String,
        val endAddress: String,
        val startLatitude: Double,
        val startLongitude: Double,
        val endLatitude: Double,
        val endLongitude: Double,
        val vin: String,

        val distance: Double,//距离
        val distanceUnit:String?,//距离单位

        val duration: Double,//时长
        val durationUnit:String?,//时长单位

        val energyConsumption: Double,//能耗
        val energyConsumptionUnit:String?,//能耗单位

        val averageEnergyConsumption: Double,//平均能耗
        val averageEnergyConsumptionUnit:String?,//平均能耗单位

        val averageSpeed: Double,//平均速度
        val averageSpeedUnit:String?,//平均速度单位

        val startFuel: Double?,//开始油电量
        val startFuelUnit:String?,//开始油电量单位

        val endFuel: Double?,//结束油电量
        val endFuelUnit:String?,

        val startElectric: Double?,//开始油电量
        val startElectricUnit:String?,//开始油电量单位

        val endElectric: Double?,//结束油电量
        val endElectricUnit:String?,//结束油电量单位

        var tripStatus: List<VehicleStatus>?, // 轨迹节点列表
    )
