/*
 * Holds one vehicle's data as read-only properties: mostly strings, three boolean flags, an
 * integer build year and a nested Dealer value.
 */
package com.torvatec.app.bundle.model.bean

/**
 * No parameter is nullable or has a default, so every construction must supply all 45 values. The
 * generated equals and hashCode compare every field, dealer included, so two instances with the
 * same vin but any other difference are unequal.
 */
data class Vehicle(val a4a: String, val bodytype: String, val brand: String, val breakdownNumber: String, val carCloud: String, val chargeNow: String, val chargingControl: String, val climateControl: String, val climateControlRES: String, val climateFunction: String, val climateNow: String, val climateNowRES: String, val color: String, val colorCode: String, val countryCode: String, val dealer: Dealer, val doorLock: String, val doorUnlock: String, val driveTrain: String, val egoVehiclePath: String, val fuelType: String, val hasAlarmSystem: Boolean, val hmiVersion: String, val hornBlow: String, val hub: String, val intermodalRouting: String, val ipa: String, val lastDestinations: String, val lightFlash: String, val lscType: String, val model: String, val onlineSearchMode: String, val puStep: String, val rangeMap: String, val remote360: String, val remoteSoftwareUpgrade: String, val sendPoi: String, val smartSolution: String, val statisticsAvailable: Boolean, val statisticsCommunityEnabled: Boolean, val steering: String, val vehicleFinder: String, val vehicleFinderRestriction: String, val vin: String, val yearOfConstruction: Int)
