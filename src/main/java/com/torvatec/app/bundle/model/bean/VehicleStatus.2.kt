package com.torvatec.app.bundle.model.bean

import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.util.DateUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.bugly.crashreport.CrashReport

/**
 * With exactly one element it is taken whatever its "vin". Otherwise the first object whose "vin"
 * equals the vin argument, or UserCenter.vin when that is null, is chosen. An empty array or no
 * match gives null.
 */
fun vehicleStatusV2Parser(ja: JsonArray, vin: String? = null): VehicleStatus? {
    var obj: JsonObject? = null
    try {
        if (ja.size() != 1) {
            val targetVin = vin ?: UserCenter.vin
            obj = ja.firstOrNull {
                it.isJsonObject && (it as JsonObject)["vin"]?.asString == targetVin
            }?.asJsonObject
        } else {
            obj = ja.firstOrNull()?.asJsonObject
        }
    }catch (e: Exception) {
        // A failure here is only printed, not reported. obj stays null, so the call below returns
        // null.
        e.printStackTrace()
    }
    return vehicleStatusV2Parser(obj)
}

fun vehicleStatusV2Parser(jsonObj: JsonObject?): VehicleStatus? {
    // A null input returns null without reporting anything.
    jsonObj ?: return null
    try {
        // Any value of the wrong JSON type, such as a primitive where an object is expected,
        // throws. That aborts the whole parse into the catch rather than defaulting that one
        // field. Only absent keys fall back to the defaults.
        val vstatus = VehicleStatus()
        // 锁的状态
        vstatus.doorLockState =if (jsonObj["properties"]?.asJsonObject?.get("areDoorsLocked")?.asBoolean == true) "LOCKED" else "UNLOCKED"
        // doorLockState above is "LOCKED" only when areDoorsLocked is JSON true. A missing or
        // false value gives "UNLOCKED".
        vstatus.fuelPercent = jsonObj["properties"]?.asJsonObject?.get("fuelPercentage")?.asJsonObject?.get("value")?.asDouble ?: 0.0
        vstatus.mileage = jsonObj["status"]?.asJsonObject?.get("currentMileage")?.asJsonObject?.get("mileage")?.asDouble ?: 0.0
        // 位置
        val heading = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("heading")?.asInt ?: 0
        val latitude = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("latitude")?.asDouble?: 0.0
        val longitude = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("longitude")?.asDouble?: 0.0
        // The name and feature below both come from the same formatted address.
        val name = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        val feature = jsonObj["properties"]?.asJsonObject?.get("vehicleLocation")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        vstatus.position = Position(heading, latitude, longitude, "OK", name, feature)

        vstatus.rearWindow = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("rear")?.asString ?: ""
        // 燃油
        vstatus.remainingFuel = jsonObj["properties"]?.asJsonObject?.get("fuelLevel")?.asJsonObject?.get("value")?.asDouble ?: 0.0

        vstatus.remainingRangeFuel = jsonObj["properties"]?.asJsonObject?.get("combustionRange")?.asJsonObject?.get("distance")?.asJsonObject?.get("value")?.asDouble ?: 0.0
        // 电池信息
        vstatus.chargingLevelHv = jsonObj["properties"]?.asJsonObject?.get("electricRangeAndStatus")?.asJsonObject?.get("chargePercentage")?.asDouble ?: 0.0

        vstatus.remainingRangeElectric = jsonObj["properties"]?.asJsonObject?.get("electricRangeAndStatus")?.asJsonObject?.get("distance")?.asJsonObject?.get("value")?.asDouble ?: 0.0
        // 天窗状态
        vstatus.sunroof = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("moonroof")?.asString ?: ""
        // 行李箱
        vstatus.trunk = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("trunk")?.asString ?: ""
        // 前备箱
        vstatus.hood = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("hood")?.asString ?: ""
        vstatus.updateReason = ""

        vstatus.updateTime = jsonObj["properties"]?.asJsonObject?.get("lastUpdatedAt")?.asString ?: ""
        vstatus.internalDataTimeUTC = vstatus.updateTime

        vstatus.updateTimeMil = DateUtil.utc2LocalTimeMilV2(vstatus.updateTime)

        vstatus.vin = jsonObj["vin"]?.asString ?: ""
        vstatus.windowDriverFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("driverFront")?.asString ?: ""
        vstatus.windowDriverRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("driverRear")?.asString ?: ""
        vstatus.windowPassengerFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("passengerFront")?.asString ?: ""
        vstatus.windowPassengerRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("windows")?.asJsonObject?.get("passengerRear")?.asString ?: ""
        vstatus.doorDriverFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("driverFront")?.asString ?: ""
        vstatus.doorDriverRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("driverRear")?.asString ?: ""
        vstatus.doorPassengerFront = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("passengerFront")?.asString ?: ""
        vstatus.doorPassengerRear = jsonObj["properties"]?.asJsonObject?.get("doorsAndWindows")?.asJsonObject?.get("doors")?.asJsonObject?.get("passengerRear")?.asString ?: ""
        vstatus.inMotion = jsonObj["properties"]?.asJsonObject?.get("inMotion")?.asBoolean ?: false

        vstatus.model = jsonObj["model"]?.asString ?: ""
        vstatus.hmiVersion = jsonObj["hmiVersion"]?.asString ?: ""
        vstatus.climateControl = jsonObj["properties"]?.asJsonObject?.get("climateControl")?.asJsonObject?.get("activity")?.asString ?: ""
        vstatus.licensePlate = jsonObj["licensePlate"]?.asString ?: ""
        // chargingState for elec feake
        vstatus.chargingState = jsonObj["properties"]?.asJsonObject?.get("chargingState")?.asJsonObject?.get("state")?.asString ?: ""
        //remote
        val capabilitieis = jsonObj["capabilities"]?.asJsonObject
        // remoteOp needs both lock and unlock enabled. A missing lastStateCall or lscState
        // compares as not "NOT_CAPABLE", so it still counts as capable.
        vstatus.remoteOp = (capabilitieis?.get("lock")?.asJsonObject?.get("isEnabled")?.asBoolean == true&& capabilitieis["unlock"]?.asJsonObject?.get("isEnabled")?.asBoolean == true
                && capabilitieis["lastStateCall"]?.asJsonObject?.get("lscState")?.asString != "NOT_CAPABLE")
        // The raw source object is kept alongside the parsed fields.
        vstatus.v2Json = jsonObj.toString()
        vstatus.v2 = true
        return vstatus
    }catch (e: Exception) {
        // Unlike a failure in array selection, a parse failure is reported to Bugly before null is
        // returned.
        CrashReport.postCatchedException(e)
        e.printStackTrace()
    }
    return null
}

fun vehicleStatusV3Parser(jsonObj: JsonObject?, model: JsonObject?): VehicleStatus? {
    // Both the state payload and the model payload are required. If either is null, the result is
    // null.
    if (jsonObj == null || model == null) {
        return null
    }
    try {
        // This mutates the caller's object. It must run before the toString below, so that v3Json
        // carries the model under "vmodel".
        jsonObj.add("vmodel", model)

        val vstatus = VehicleStatus()
        // A missing "state" leaves the state fields at their defaults until remoteOp. There
        // state!! throws, the catch reports it, and the whole parse returns null.
        val state = jsonObj["state"]?.asJsonObject

        // Unlike the V2 boolean mapping, combinedSecurityState is copied through as sent. Only its
        // absence yields "UNLOCKED".
        vstatus.doorLockState = state?.get("doorsState")?.asJsonObject?.get("combinedSecurityState")?.asString
                ?: "UNLOCKED"
        vstatus.mileage = state?.get("currentMileage")?.asDouble ?: 0.0

        val heading = state?.get("location")?.asJsonObject?.get("heading")?.asInt ?: 0
        val latitude = state?.get("location")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("latitude")?.asDouble ?: 0.0
        val longitude = state?.get("location")?.asJsonObject?.get("coordinates")?.asJsonObject?.get("longitude")?.asDouble ?: 0.0
        val name = state?.get("location")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        val feature = state?.get("location")?.asJsonObject?.get("address")?.asJsonObject?.get("formatted")?.asString ?: ""
        vstatus.position = Position(heading, latitude, longitude, "OK", name, feature)

        vstatus.remainingFuel = state?.get("combustionFuelLevel")?.asJsonObject?.get("remainingFuelLiters")?.asDouble ?: 0.0
        vstatus.fuelPercent = state?.get("combustionFuelLevel")?.asJsonObject?.get("remainingFuelPercent")?.asDouble ?: 0.0
        // The fuel range and the electric range both take the same "range" value.
        vstatus.remainingRangeFuel = state?.get("range")?.asDouble ?: 0.0
        vstatus.remainingRangeElectric = state?.get("range")?.asDouble ?: 0.0

        vstatus.chargingLevelHv = state?.get("electricChargingState")?.asJsonObject?.get("chargingLevelPercent")?.asDouble ?: (0).toDouble()

        vstatus.chargingState = state?.get("chargingStatus")?.asString ?: ""
        vstatus.updateReason = ""
        vstatus.updateTime = state?.get("lastUpdatedAt")?.asString ?: ""
        vstatus.internalDataTimeUTC = vstatus.updateTime
        vstatus.updateTimeMil = DateUtil.utc2LocalTimeMilV2(vstatus.updateTime)

        // These three objects hold the door, window and roof fields. Left maps to driver and right
        // maps to passenger.
        val doorsState = state?.get("doorsState")?.asJsonObject
        val windowsState = state?.get("windowsState")?.asJsonObject
        val roofState = state?.get("roofState")?.asJsonObject
        vstatus.rearWindow = windowsState?.get("rear")?.asString ?: ""
        vstatus.sunroof = roofState?.get("roofState")?.asString ?: ""
        vstatus.trunk = doorsState?.get("trunk")?.asString ?: ""
        vstatus.hood = doorsState?.get("hood")?.asString ?: ""
        vstatus.windowDriverFront = windowsState?.get("leftFront")?.asString ?: ""
        vstatus.windowDriverRear = windowsState?.get("leftRear")?.asString ?: ""
        vstatus.windowPassengerFront = windowsState?.get("rightFront")?.asString ?: ""
        vstatus.windowPassengerRear = windowsState?.get("rightRear")?.asString ?: ""
        vstatus.doorDriverFront = doorsState?.get("leftFront")?.asString ?: ""
        vstatus.doorDriverRear = doorsState?.get("leftRear")?.asString ?: ""
        vstatus.doorPassengerFront = doorsState?.get("rightFront")?.asString ?: ""
        vstatus.doorPassengerRear = doorsState?.get("rightRear")?.asString ?: ""
        // This format is not read for motion, so inMotion is fixed to false.
        vstatus.inMotion = false

        // The identity fields come from the model payload, not from state.
        vstatus.vin = model["vin"]?.asString ?: ""
        vstatus.model = model["model"]?.asString ?: ""
        vstatus.hmiVersion = model["attributes"]?.asJsonObject?.get("hmiVersion")?.asString ?: ""
        vstatus.licensePlate = model["licensePlate"]?.asString ?: ""
        vstatus.climateControl = state?.get("climateControlState")?.asJsonObject?.get("activity")?.asString ?: ""
        // remote
        vstatus.remoteOp = state!!["isLscSupported"]?.asBoolean ?: false
        vstatus.v3Json = jsonObj.toString()
        vstatus.v2 = true
        return vstatus
    }catch (e: Exception) {
        CrashReport.postCatchedException(e)
        e.printStackTrace()
    }
    return null
}
