/*
 * Checks the stored status history through its DAO. Each test builds snapshots with snapshot(),
 * inserts them, then reads them back through the paging, range, count and oil queries and removes
 * them through the delete calls. Every DAO call goes through io(), which runs it on one worker
 * thread and blocks for the result, so the calls happen in the order they are written. open()
 * clears appDb before taking the DAO, and close() closes and clears it after each test.
 */
package com.torvatec.app.bundle.model

import com.torvatec.app.bundle.model.bean.CbsData
import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.bean.VehicleStatusDao
import com.torvatec.app.bundle.util.DateUtil
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The status history as the status and oil screens keep it: snapshots stored, paged, counted and deleted. */
@RunWith(RobolectricTestRunner::class)
class VehicleStatusHistoryTest {
    /**
     * Milliseconds in a day. Snapshots are spaced by it so a range of t0..t0 + day takes exactly
     * two of them.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * A fixed epoch time, so the order and the ranges do not depend on the clock.
     */
    private val t0 = 1_700_000_000_000L
    /**
     * A single thread runs submitted blocks one at a time, in the order they were submitted.
     * close() shuts it down.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private lateinit var dao: VehicleStatusDao

    // Room refuses the main thread; the app queries on its io threads too.
    private fun <T> io(block: () -> T): T = worker.submit(Callable(block)).get()

    @Before
    fun open() {
        appDb = null
        dao = RuntimeEnvironment.getApplication().getAppDatabase().vehicleStatusDao()
    }

    @After
    fun close() {
        appDb?.close()
        appDb = null
        worker.shutdown()
    }

    /**
     * local is the stored time and update is the car's report time. A local of 0 makes the
     * snapshot one stored before local times were kept.
     */
    private fun snapshot(vin: String, local: Long, update: Long, mileage: Double, addFuel: Boolean = false) =
        VehicleStatus().apply {
            this.vin = vin
            localUpdateTimeMil = local
            // A local of 0 leaves the text empty instead of formatting the epoch.
            localUpdateTime = if (local > 0) DateUtil.getTimeString(local, "yyyy/MM/dd HH:mm:ss") else ""
            updateTimeMil = update
            this.mileage = mileage
            isAddFuel = addFuel
            isV2 = true
        }

    @Test
    fun historyIsPagedCountedAndDeletedByLocalTime() {
        // the oldest snapshot was stored before local times were kept: its car time stands in
        val oldest = snapshot("VIN1", 0, t0, 100.0).apply {
            // The address, coordinates and list-typed cbsData are set so the round trip can show
            // that nested values survive storage.
            position = Position(90, 31.2, 121.4, "OK", "上海市静安区", "静安")
            cbsData = arrayListOf(CbsData("", "2024-10-01", 5000, "OK", "OIL"))
            remainingRangeElectric = null
        }
        io {
            dao.insert(oldest, snapshot("VIN1", t0 + day, t0 + day - 60_000, 150.0),
                snapshot("VIN1", t0 + 2 * day, t0 + 2 * day - 60_000, 210.0))
            // A second car at the same local time as VIN1's middle row. It must never show up in
            // VIN1's queries.
            dao.insert(snapshot("VIN2", t0 + day, t0 + day, 5.0))
        }

        // The arguments are offset 0 and limit 2, so the two newest rows by local time come back:
        // 210, then 150.
        val page1 = io { dao.getHistoryStatusByLocalTime(0, 2, "VIN1") }
        assertEquals(listOf(210.0, 150.0), page1.map { it.mileage })
        // Offset 2 skips those two and leaves only the oldest row, even though its local time is
        // 0.
        val back = io { dao.getHistoryStatusByLocalTime(2, 2, "VIN1") }.single()
        assertEquals(100.0, back.mileage, 0.0)
        assertEquals("上海市静安区", back.position.txt)
        assertEquals(31.2, back.position.lat, 0.0)
        assertEquals(listOf(CbsData("", "2024-10-01", 5000, "OK", "OIL")), back.cbsData)
        assertNull(back.remainingRangeElectric)
        assertTrue(back.isV2)
        // snapshot() never sets mID, so a non-null value shows that the insert assigned one.
        assertNotNull(back.mID)

        // a date filter: the list and the month count see the same rows, both ends included
        assertEquals(listOf(150.0, 100.0),
            io { dao.getHistoryStatusRangeByLocalTime(t0, t0 + day, 0, 18, "VIN1") }.map { it.mileage })
        // The range t0..t0 + day takes the oldest row through its car time t0 and the t0 + day row
        // through its end. The 210 row at t0 + 2 days falls outside.
        assertEquals(2, io { dao.countHistoryStatusByLocalTime(t0, t0 + day, "VIN1") })

        // a long press deletes one snapshot of this car only
        io { dao.delete(page1.first()) }
        assertEquals(listOf(150.0, 100.0), io { dao.getHistoryStatusByLocalTime(0, 18, "VIN1") }.map { it.mileage })
        // Long.MAX_VALUE as the upper end covers every row; VIN2's single row is still there.
        assertEquals(1, io { dao.countHistoryStatusByLocalTime(0, Long.MAX_VALUE, "VIN2") })
    }

    @Test
    fun oilAddedRowsAreListedNewestFirstAndUnmarked() {
        io {
            dao.insert(snapshot("VIN1", t0, t0, 100.0, addFuel = true), snapshot("VIN1", t0 + day, t0 + day, 150.0),
                snapshot("VIN1", t0 + 2 * day, t0 + 2 * day, 200.0, addFuel = true),
                snapshot("VIN2", t0, t0, 1.0, addFuel = true))
        }
        // Only VIN1's rows marked as refuels come back, newest first: 200, then 100. The unmarked
        // 150 and VIN2's row are left out.
        val oil = io { dao.getOilList(0, Long.MAX_VALUE, 0, 18, "VIN1") }
        assertEquals(listOf(200.0, 100.0), oil.map { it.mileage })

        // deleting a refuel only takes the mark away: the snapshot stays in the history
        io { dao.delOil(oil.first().mID!!) }
        assertEquals(listOf(100.0), io { dao.getOilList(0, Long.MAX_VALUE, 0, 18, "VIN1") }.map { it.mileage })
        // All three VIN1 rows remain, including the unmarked 200.
        assertEquals(3, io { dao.countHistoryStatusByLocalTime(0, Long.MAX_VALUE, "VIN1") })

        // This clears the marks of every car, which the next line checks for both VINs.
        io { dao.delOilAll() }
        assertTrue(io { dao.getOilList(0, Long.MAX_VALUE, 0, 18, "VIN1") + dao.getOilList(0, Long.MAX_VALUE, 0, 18, "VIN2") }.isEmpty())
    }
}
