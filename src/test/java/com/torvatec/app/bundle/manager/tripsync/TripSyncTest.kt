package com.torvatec.app.bundle.manager.tripsync

import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.getTripDetailDao
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The official trips of the car maker's server, stored locally in trip_details. */
@RunWith(RobolectricTestRunner::class)
class TripSyncTest {
    private fun trips(): List<TripDetail> =
        Single.fromCallable { getTripDetailDao().getAllTrips(StandInUser.VIN) }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun theServersTripsAreStoredWithTheirFigures() {
        StandInUser.signIn()
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        StandIns.addTrip(now - 3 * hour, 40, 25.0, 2.1)
        StandIns.addTrip(now - hour, 20, 10.0, 0.9)

        TripSyncManager.getInstance(RuntimeEnvironment.getApplication()).checkRefresh(force = true)
        waitFor { trips().size == 2 }
        val latest = trips().maxBy { it.startTime }
        assertEquals(listOf(10.0, 0.9, 20.0), listOf(latest.distance, latest.energyConsumption, latest.duration))
        assertEquals((now - hour) / 1000, latest.startTime / 1000)
        assertEquals("上海市黄浦区人民大道200号", latest.startAddress)
    }
}
