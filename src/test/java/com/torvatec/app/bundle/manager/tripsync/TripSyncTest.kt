package com.torvatec.app.bundle.manager.tripsync

import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.getTripDetailDao
import com.torvatec.standins.StandIns
import com.torvatec.standins.iso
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

    @Test
    fun monthsMissedSinceTheLastSyncAreFetched() {
        StandInUser.signIn()
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // the newest trip stored when the app last synced, four months ago
        val old = now - 120 * 24 * hour
        Single.fromCallable {
            getTripDetailDao().insertOrUpdate(TripDetailV1Adapter.convert(TripV1("synced-in-the-past", StandInUser.VIN,
                TripPointV1(iso(old), "UTC", null, null), TripPointV1(iso(old + hour), "UTC", null, null),
                null, null, null, null, "COMBUSTION"), "v1", null))
        }.subscribeOn(Schedulers.io()).blockingGet()
        // since then: one trip before the two recent months and one today
        StandIns.addTrip(now - 75 * 24 * hour, 30, 12.0, 1.0)
        StandIns.addTrip(now - hour, 20, 10.0, 0.9)

        TripSyncManager.getInstance(RuntimeEnvironment.getApplication()).checkRefresh(force = true)
        // the sync gives no sign of its end: wait for all three, then compare what is stored
        runCatching { waitFor { trips().size == 3 } }
        assertEquals(listOf(now - hour, now - 75 * 24 * hour, old).map { it / 1000 }, trips().map { it.startTime / 1000 })
    }
}
