/*
 * Checks the car choice shown after login, for a signed-in user who has not yet chosen a car. With
 * one car the screen takes it, opens the main screen and finishes itself; with a second car added,
 * it lists both and keeps the tapped one in UserCenter, VehicleManager and the stored vehicle
 * profile. Each test builds the screen from a plain intent through open().
 */
package com.torvatec.app.bundle.page.login

import android.content.Intent
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.nextActivity
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ViewVehicleSelectBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.VehicleProfileManager
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.standins.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vehicle choice after login: the account's cars, the choice kept, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class FetchVehicleActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StandInUser.signIn(chooseCar = false)

    private fun open() = Robolectric.buildActivity(FetchVehicleActivity::class.java, Intent(app, FetchVehicleActivity::class.java)).setup().get()

    /**
     * Takes the next started activity and checks it is the main screen.
     */
    private fun mainOpened() = assertEquals(ControllerV2Activity::class.java.name, nextActivity().component!!.className)

    @Test
    fun theOnlyCarIsTakenAtOnce() {
        val screen = open()
        // With a single car no list is needed: the main screen opens during setup.
        mainOpened()
        assertEquals(StandInUser.VIN, UserCenter.vin)
        assertEquals(StandInUser.VIN, VehicleManager.status!!.vin)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun theAccountsCarsAreListedAndTheOneTappedIsKept() {
        // A second car on the account makes the screen show a list instead of choosing by itself.
        StandIns.addCar("LBVTEST5301000002", "X5 xDrive30Li")
        val screen = open()
        val list = screen.bind!!.vGroup
        // Rows appear after the car list loads, so the test waits for both.
        waitFor { list.childCount == 2 }
        val second = ViewVehicleSelectBinding.bind(list.getChildAt(1))
        // Row 1 is the added car; its model, VIN and tag texts are compared in that order.
        assertEquals(listOf("X5 xDrive30Li", "LBVTEST5301000002", "支持互联驾驶"), listOf(second.vModel, second.vVin, second.tag).map { it.text })
        second.root.performClick()
        mainOpened()
        assertEquals("LBVTEST5301000002", UserCenter.vin)
        assertEquals("X5 xDrive30Li", UserCenter.model)
        assertEquals("LBVTEST5301000002", VehicleManager.status!!.vin)
        // The profile lookup is a suspend function, run here with runBlocking.
        assertEquals("X5 xDrive30Li", runBlocking { VehicleProfileManager.getVehicleProfile("LBVTEST5301000002") }!!.model)
    }
}
