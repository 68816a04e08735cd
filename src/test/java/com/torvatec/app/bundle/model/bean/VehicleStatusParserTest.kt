/*
 * Feeds vehicleStatusV3Parser a server state plus the vehicle list entry `model`, and checks the
 * VehicleStatus it builds field by field. Both inputs are parsed by Gson's JsonParser through
 * json(). Each test pins the default zone to Asia/Shanghai and restores the earlier zone
 * afterwards, because the update text and the service dates are local renderings of UTC stamps.
 * The parser gives null when the state object or the model entry is missing.
 */
package com.torvatec.app.bundle.model.bean

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A vehicle state from the server (eadrax-vcs/v4/vehicles/state) turned into the VehicleStatus the screens show. */
@RunWith(RobolectricTestRunner::class)
class VehicleStatusParserTest {
    /**
     * The zone in effect when the test instance is made. restore() puts it back.
     */
    private val zone = TimeZone.getDefault()
    /**
     * vin, model, plate and attributes.hmiVersion from this entry end up on the status.
     */
    private val model = json("""{"vin":"WBA123","model":"iX3","licensePlate":"沪A12345","attributes":{"hmiVersion":"ID8"}}""")

    private fun json(s: String): JsonObject = JsonParser.parseString(s).asJsonObject

    /**
     * Shanghai is UTC+8 with no daylight saving. So 02:30Z reads as 10:30, and 2024-09-30T20:00Z
     * falls on 2024-10-01.
     */
    @Before
    fun shanghai() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun fullStateFillsDoorsWindowsFuelChargingPositionAndServices() {
        val state = json("""{"state":{
            "lastUpdatedAt":"2024-05-01T02:30:00Z","currentMileage":12345,"range":420,"isLscSupported":true,
            "doorsState":{"combinedSecurityState":"SECURED","leftFront":"CLOSED","leftRear":"CLOSED","rightFront":"OPEN","rightRear":"CLOSED","hood":"CLOSED","trunk":"CLOSED"},
            "windowsState":{"leftFront":"CLOSED","leftRear":"CLOSED","rightFront":"CLOSED","rightRear":"INTERMEDIATE","rear":"CLOSED"},
            "roofState":{"roofState":"CLOSED"},
            "tireState":{"frontLeft":{"status":{"currentPressure":250}}},
            "location":{"heading":90,"coordinates":{"latitude":31.2,"longitude":121.4},"address":{"formatted":"上海市静安区"}},
            "combustionFuelLevel":{"remainingFuelLiters":30,"remainingFuelPercent":50},
            "electricChargingState":{"chargingLevelPercent":80},"chargingStatus":"CHARGING",
            "climateControlState":{"activity":"STANDBY"},
            "requiredServices":[{"type":"OIL","status":"OK","dateTime":"2024-09-30T20:00:00.000Z","mileage":5000,"description":"机油"},
                {"type":"BRAKE_FLUID","status":"OVERDUE","description":"制动液已过期"},{"type":"WASHER","status":"OK"}],
            "checkControlMessages":[{"name":"TIRE_PRESSURE"},{"name":null}]}}""")
        // The parser's result is nullable; with both a state and a model it must be non-null.
        val s = vehicleStatusV3Parser(state, model)!!

        // doors and windows: left is the driver's side; one open door keeps the car from being all closed
        assertEquals(listOf("CLOSED", "CLOSED", "OPEN", "CLOSED"),
            listOf(s.doorDriverFront, s.doorDriverRear, s.doorPassengerFront, s.doorPassengerRear))
        assertEquals("INTERMEDIATE", s.windowPassengerRear)
        assertEquals("CLOSED", s.sunroof)
        // SECURED as the combined security state gives a locked car even while a door is open.
        assertTrue(s.isLocked)
        assertFalse(s.isDoorAndWindowClosed)
        // fuel, range and charge
        assertEquals(Pair(30.0, "L"), s.getFuel())
        assertEquals(listOf(50.0, 420.0, 80.0), listOf(s.fuelPercent, s.remainingRangeFuel, s.chargingLevelHv))
        assertEquals("CHARGING", s.chargingState)
        // where and when
        assertEquals(Position(90, 31.2, 121.4, "OK", null, null), s.position)
        assertEquals("上海市静安区", s.position.txt)
        assertEquals(12345.0, s.mileage, 0.0)
        // 2024-05-01T02:30Z becomes 10:30 local, shown as month/day with no year.
        assertEquals("05/01 10:30:00", s.updateTimeTxt)
        // the car itself, from the vehicle list entry
        assertEquals(listOf("WBA123", "iX3", "ID8", "沪A12345"), listOf(s.vin, s.model, s.hmiVersion, s.licensePlate))
        assertTrue(s.remoteOp && s.isV2)
        // services: the known types only, with their due text; the dated one also as a service date
        assertEquals(listOf("Oil" to "2024年10月或5000 km后过期", "BrakeFluid" to "制动液已过期"),
            s.requiredServices.map { it.id to it.subtitle })
        assertEquals("OVERDUE", s.requiredServices[1].criticalness)
        // Only the dated service gives a CbsData, with its UTC date turned into the local day.
        assertEquals(listOf(CbsData("", "2024-10-01", 5000, "OK", "OIL")), s.cbsData)
        // The message whose name is null is skipped.
        assertEquals(listOf("TIRE_PRESSURE"), s.getIssueData())
        // v3Json keeps the parsed state, with the model entry stored under "vmodel".
        assertEquals("iX3", json(s.v3Json!!).getAsJsonObject("vmodel")["model"].asString)
    }

    @Test
    fun missingPartsFallBackAndNoStateGivesNoStatus() {
        val s = vehicleStatusV3Parser(json("""{"state":{"lastUpdatedAt":"2024-05-01T02:30:00Z"}}"""), model)!!
        // Without doorsState the lock state falls back to UNLOCKED.
        assertEquals("UNLOCKED", s.doorLockState)
        assertFalse(s.isLocked)
        // Missing strings come out empty, not null.
        assertEquals(listOf("", "", ""), listOf(s.windowDriverFront, s.trunk, s.chargingState))
        assertEquals(Pair(0.0, "%"), s.getFuel())
        assertFalse(s.position.isValid())
        assertFalse(s.remoteOp)
        assertTrue(s.requiredServices.isEmpty() && s.cbsData.isEmpty() && s.getIssueData().isEmpty())

        // No "state" object gives null.
        assertNull(vehicleStatusV3Parser(json("""{"capabilities":{}}"""), model))
        // A null model gives null even when a state is present.
        assertNull(vehicleStatusV3Parser(json("""{"state":{}}"""), null))
    }

    @Test
    fun aServiceWithNullFieldsKeepsTheServicesAfterIt() {
        val s = vehicleStatusV3Parser(json("""{"state":{"lastUpdatedAt":"2024-05-01T02:30:00Z","requiredServices":[
            {"type":"OIL","status":"OK","dateTime":"2024-09-30T20:00:00.000Z","mileage":null},
            {"type":"BRAKE_FLUID","status":null,"dateTime":"2025-01-01T00:00:00.000Z"}]}}"""), model)!!
        // A null mileage becomes 0 and a null status becomes "". 2025-01-01T00:00Z is 08:00 the
        // same day in Shanghai, so its date is unchanged.
        assertEquals(listOf(CbsData("", "2024-10-01", 0, "OK", "OIL"), CbsData("", "2025-01-01", 0, "", "BRAKE_FLUID")), s.cbsData)
    }
}
