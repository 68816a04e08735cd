/*
 * Carries mileage, fuel, electric, trip, refuel and charge figures alongside per-day lists, trips,
 * vehicle statuses and a fuel unit string in one value.
 */
package com.torvatec.app.bundle.widget

import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.page.trip.TripV2

/**
 * The lists are stored by reference, not copied; status defaults to an empty list, and electric,
 * trips, status and fulUnit can be reassigned after construction.
 */
data class DaysData(val mileage: Double, val ful: Double, var electric: Int, val tripCount: Int,
                    val oilCount:Int,val chargeCount:Int, val dayMil: ArrayList<Double>, val dayFul: ArrayList<Double>,
                    val dayTripCount: ArrayList<Int>, val dayElectric: ArrayList<Int>,
                    var trips: ArrayList<TripV2>, var status: List<VehicleStatus> = listOf(), var fulUnit: String)
