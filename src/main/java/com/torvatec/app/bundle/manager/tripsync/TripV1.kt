package com.torvatec.app.bundle.manager.tripsync

// 行程实体
data class TripV1(
    val id: String?, // 行程 id
    val vin: String, // 汽车识别码
    val start: TripPointV1?, // 行程起点
    var end: TripPointV1?, // 行程终点
    val distance: TripDistanceV1?, // 行程里程
    val fuelConsumption: TripFuelConsumptionV1?, // 行程油耗
    val electricConsumption: TripElectricConsumptionV1?, // 行程电耗
    val speed: Speed?, // 行程车速
    var vehicleType: String = "" // 车辆类型
)
