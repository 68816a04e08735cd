package com.torvatec.app.bundle.model

import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.trip.TripDetailModel

/**
 * 车辆运行数据
 *
 * @param mileage 总里程
 * @param ful 总油量
 * @param electric 总电量
 * @param tripCount 总行程次数
 * @param dayMil 每天的里程
 * @param dayFul 每天的油量
 * @param dayTripCount 每天的行程次数
 * @param dayElectric 每天的电量
 * */
data class DaysData(
    val mileage: Double,
    val ful: Double,
    var electric: Double,
    val tripCount: Int,
    val oilCount: Int,
    val chargeCount: Int,
    val dayMil: ArrayList<Double>,
    val dayFul: ArrayList<Double>,
    val dayTripCount: ArrayList<Int>,
    val dayElectric: ArrayList<Double>,
    var trips: ArrayList<TripDetailModel>,
    var status: List<VehicleStatus> = emptyList(),

    var fulUnit: String,
    var electricUnit: String,
)
