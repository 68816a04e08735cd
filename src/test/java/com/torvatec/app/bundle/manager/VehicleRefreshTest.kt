/*
 * Runs VehicleManager.doRefresh() against StandIns, changing the car's reported state between
 * calls. After each refresh it reads back the rows in the vehicle status table, the tyre values in
 * ConfigCenter, the posted notifications and the cached latest status. Notices appear only after
 * their ConfigCenter switches are turned on, and the geofence notices only for places inserted
 * through fence(). texts() reads and clears the notifications each time, so each check sees only
 * the refresh just before it.
 */
package com.torvatec.app.bundle.manager

import android.app.Notification
import android.app.NotificationManager
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.helper.CacheHelper
import com.torvatec.app.bundle.model.bean.Poi
import com.torvatec.app.bundle.model.bean.PoiAndNotice
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getPoiAndNoticeDaoDao
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.standins.StandIns
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The vehicle refresh against the stand-in server: each one stores a snapshot, and consecutive
 * snapshots raise the notices the user turned on.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleRefreshTest {
    private val minute = 60_000L
    private val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    @Before
    fun setUp() = StandInUser.signIn(chooseCar = false)

    private fun refresh() = assertEquals(true to "", VehicleManager.doRefresh().blockingLast())

    /**
     * cancelAll empties the shadow's list too, so the next call returns only notices from later
     * refreshes.
     */
    private fun texts() = shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT) }.also { manager.cancelAll() }

    /**
     * Newest first, at most 10 rows for the VIN, queried off the main thread; the last step relies
     * on this order.
     */
    private fun rows(): List<VehicleStatus> =
        Single.fromCallable { getVehicleStatusDao().getList(0, 10, StandInUser.VIN) }.subscribeOn(Schedulers.io()).blockingGet()

    private fun fence(name: String, lat: Double, lon: Double, near: Boolean) = Completable.fromAction {
        // near=true asks for a notice on entering the place and false for one on leaving, as the
        // texts checked below show.
        getPoiAndNoticeDaoDao().insert(PoiAndNotice(near, !near, name, 1f, 1f).apply {
            poi = Poi("021", "上海市", "310000").apply { this.name = name; location = "$lon,$lat" }
        })
    }.subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun snapshotsAreStoredAndRaiseDoorTripGeofenceAndFuelNotices() {
        // the car's list, state and services: a parked car reported 20 minutes ago
        StandIns.setUpdatedAt(System.currentTimeMillis() - 20 * minute)
        refresh()
        val first = rows().single()
        assertEquals(StandInUser.VIN, first.vin)
        assertEquals(listOf("OIL", "BRAKE_FLUID", "VEHICLE_CHECK"), first.cbsData.map { it.cbsType })
        // The first refresh also stores each tyre's value under a key prefixed with the VIN.
        assertEquals(240, ConfigCenter.getInt("${StandInUser.VIN}_tire_frontLeft"))
        assertTrue(texts().isEmpty())

        listOf(ConfigCenter.NOTICE_DOOR_NOT_SECURE, ConfigCenter.NOTICE_VEHICLE_MOVE, ConfigCenter.NOTICE_OIL_LOW)
            .forEach { ConfigCenter.setBoolean(it, true) }
        fence("人民广场", 31.2304, 121.4737, near = false)
        fence("上海虹桥站", 31.1945, 121.3205, near = true)

        // a door left open in a report that came in late
        StandIns.setPart("doorsState.leftFront", "OPEN")
        StandIns.setUpdatedAt(System.currentTimeMillis() - 10 * minute)
        refresh()
        assertEquals(listOf("车门车窗未关闭或车辆未锁定"), texts())

        // the car drives off to the station, its tank nearly empty
        StandIns.setPart("doorsState.leftFront", "CLOSED")
        // The same point as the second fence, so this refresh sees the car leave one place and
        // enter the other.
        StandIns.moveCar(31.1945, 121.3205, 15.0)
        StandIns.setFuel(12.0)
        refresh()
        val moved = texts()
        assertTrue(moved.toString(), moved.any { it!!.startsWith("行程开始, 车辆当前在[上海市闵行区") })
        assertTrue(moved.toString(), moved.any { it!!.endsWith("车辆离开人民广场1km范围内") })
        assertTrue(moved.toString(), moved.any { it!!.endsWith("车辆进入上海虹桥站1km范围内") })
        assertTrue(moved.toString(), moved.any { it!!.startsWith("车辆油量不足20%") })

        // then fills up
        StandIns.setFuel(50.0)
        refresh()
        val stored = rows()
        // One row per refresh, four in all.
        assertEquals(4, stored.size)
        // The newest row marks both the fill-up after the low tank and the trip that began.
        assertTrue(stored.first().isAddFuel && stored.first().onTrip)
        // The cache holds the same snapshot as the newest row.
        val cached = CacheHelper<VehicleStatus>("___vehicle_status__", "___m_status__").loadDataFormCache(VehicleStatus::class.java)!!
        assertEquals(stored.first().mID, cached.mID)
    }
}
