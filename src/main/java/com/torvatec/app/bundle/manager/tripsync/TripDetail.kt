/*
 * Defines the Room table trip_detail, with one row per trip holding start and end times, addresses
 * and coordinates, the vin, and numeric trip metrics. Each metric has its own unit string, which
 * may be null. Fuel and electric levels are nullable too, so a row can carry either, both or
 * neither.
 */
package com.torvatec.app.bundle.manager.tripsync

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Saving a TripDetail whose id already exists overwrites the whole stored row, because the DAO
 * inserts with REPLACE on this key.
 */
@Entity(tableName = "trip_detail")
data class TripDetail(
    @PrimaryKey
    val id: String,

    // 起始时间 （开始时间）
    val startTime: Long,

    // 结束时间 (结束时间)
    val endTime: Long,

    // 起始位置
    val startAddress: String,

    // 结束位置
    val endAddress: String,

    // 起始位置（纬度）
    val startLatitude: Double,
    val startLongitude: Double,

    val endLatitude: Double,
    val endLongitude: Double,

    // 原始JSON数据
    val rawJSON: String?,

    // API版本
    val apiVersion: String?,

    // 车架号
    val vin: String,

    // 里程
    val distance: Double,
    val distanceUnit: String?,

    // 时间
    val duration: Double,
    val durationUnit: String?,

    // 能耗
    val energyConsumption: Double,
    val energyConsumptionUnit: String?,

    val averageEnergyConsumption: Double,
    val averageEnergyConsumptionUnit: String?,

    val averageSpeed: Double,
    val averageSpeedUnit: String?,

    // 车辆类型
    val vehicleType: String?,


    // 起始时间油量（开始时间）
    val startFuel: Double?,
    val startFuelUnit: String?,

    // 结束时间油量 (结束时间)
    val endFuel: Double?,
    val endFuelUnit: String?,

    // 起始时间电量（开始时间）
    val startElectric: Double?,
    val startElectricUnit: String?,

    // 结束时间电量 (结束时间)
    val endElectric: Double?,
    val endElectricUnit: String?
)
