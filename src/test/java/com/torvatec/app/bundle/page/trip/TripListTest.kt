package com.torvatec.app.bundle.page.trip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.expand.recycler.LoadMoreExpandWrapper
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.PolylineOptions
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.tripsync.TripSyncManager
import com.torvatec.app.bundle.model.getTripDetailDao
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.setting.MoreSettingActivity
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The trip list from the main screen: local and official trips, the VIP gate, a trip's route, the source switch. */
@RunWith(RobolectricTestRunner::class)
class TripListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val minute = 60_000L
    private val day = 24 * 60 * minute

    @Before
    fun setUp() {
        StandInUser.signIn()
        app.getSharedPreferences("trip_settings", 0).edit().clear().commit()
        ShadowDialog.reset()
    }

    private fun refresh(updatedAt: Long) {
        StandIns.setUpdatedAt(updatedAt)
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
    }

    /** Parked at 人民广场 for half an hour, then a 15 km drive to 南京西路 that fresh reports follow. */
    private fun driveLocally() {
        val now = System.currentTimeMillis()
        refresh(now - 30 * minute)
        StandIns.moveCar(31.2308, 121.4737, 0.0); refresh(now - 5 * minute)
        StandIns.moveCar(31.2300, 121.4650, 5.0); refresh(now - 4 * minute)
        StandIns.moveCar(31.2295, 121.4600, 5.0); refresh(now - 3 * minute)
        StandIns.moveCar(31.2290, 121.4560, 5.0); refresh(now - 2 * minute)
        refresh(now - minute)
    }

    /** The car maker's server has trips of 25 km two days ago and 40 km ten days ago, which the trip sync stores. */
    private fun driveOfficially() {
        val now = System.currentTimeMillis()
        refresh(now)
        StandIns.addTrip(now - 10 * day, 60, 40.0, 3.5)
        StandIns.addTrip(now - 2 * day, 40, 25.0, 2.1)
        TripSyncManager.getInstance(app).checkRefresh(force = true)
        waitFor { Single.fromCallable { getTripDetailDao().count(StandInUser.VIN) }.subscribeOn(Schedulers.io()).blockingGet() == 2 }
    }

    private fun becomeVip() {
        StandIns.setVipExpiry(UserCenter.getUserName()!!, System.currentTimeMillis() + 30 * day)
        UserCenter.updateVipInfo()
        waitFor { UserCenter.isVip() }
    }

    private fun openTrips(): Activity =
        Robolectric.buildActivity(TripWrapperActivity::class.java, Intent(app, TripWrapperActivity::class.java)).setup().get()

    /** Scrolls through the list as a user would, reading each row: a trip's distance, or the buy item's text. */
    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(com.base.framework.R.id.recyclerView) ?: return emptyList()
        val rows = ArrayList<String>()
        var i = 0
        while (i < (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val holder = list.findViewHolderForAdapterPosition(i++) ?: continue
            if (holder.itemViewType == LoadMoreExpandWrapper.ITEM_TYPE_LOAD_MORE) continue
            val row = holder.itemView
            row.findViewById<TextView>(R.id.txt_lc)?.let { rows += it.text.toString() }
                ?: (row as? android.view.ViewGroup)?.let { rows += texts(it) }
        }
        return rows.filter { it.isNotEmpty() }
    }

    private fun texts(group: android.view.ViewGroup): String = (0 until group.childCount).joinToString("") {
        when (val child = group.getChildAt(it)) {
            is TextView -> child.text
            is android.view.ViewGroup -> texts(child)
            else -> ""
        }
    }

    private fun row(activity: Activity, position: Int): View =
        activity.findViewById<RecyclerView>(com.base.framework.R.id.recyclerView).let {
            it.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            it.findViewHolderForAdapterPosition(position)!!.itemView
        }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aVipUserSeesTheLocalTripAndItsRouteOnTheMap() {
        driveLocally()
        becomeVip()
        val activity = openTrips()
        waitFor { rows(activity).isNotEmpty() }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(listOf("15km"), rows(activity))
        val row = row(activity, 0)
        assertEquals("上海市黄浦区人民大道200号", row.text(R.id.location_begin))
        assertEquals("上海市静安区南京西路1200号", row.text(R.id.location_end))
        assertEquals("3M", row.text(R.id.txt_sc))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.source_badge).visibility)

        row.findViewById<View>(R.id.guiji).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripMapActivity::class.java.name, next.component!!.className)
        val map = Robolectric.buildActivity(TripMapActivity::class.java, next).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("上海市黄浦区人民大道200号", sheet.findViewById<TextView>(R.id.address_begin).text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.energyWrapper).visibility)
        val huaweiMap = ReflectionHelpers.getField<HuaweiMap>(map.findViewById<MapView>(R.id.map), "map")
        assertEquals(5, ReflectionHelpers.getField<List<PolylineOptions>>(huaweiMap, "polylines").single().points.size)
    }

    @Test
    fun aNonVipUserIsAskedToPayAndSeesTheLastSevenDaysWithABuyItem() {
        driveOfficially()
        val activity = openTrips()
        waitFor { rows(activity).isNotEmpty() }
        // one trip is too few to load more on its own: the user taps the list's end
        row(activity, 1).performClick()
        waitFor { rows(activity).size == 2 }
        assertEquals(listOf("25km", "开通会员查看更多行程"), rows(activity))
        row(activity, 1).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate.isShowing)
        gate.findViewById<View>(R.id.image).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSwitchInMoreSettingsTurnsTheListToLocalTrips() {
        driveLocally()
        driveOfficially()
        becomeVip()
        val official = openTrips()
        waitFor { rows(official).size == 2 }
        assertEquals(listOf("25km", "40km"), rows(official))

        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        settings.findViewById<View>(R.id.more_settings).performClick()
        val more = Robolectric.buildActivity(MoreSettingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        waitFor { more.findViewById<View>(R.id.force_local_container).visibility == View.VISIBLE }
        more.findViewById<View>(R.id.force_local_row).performClick()

        val local = openTrips()
        waitFor { rows(local).isNotEmpty() }
        assertEquals(listOf("15km"), rows(local))
    }
}
