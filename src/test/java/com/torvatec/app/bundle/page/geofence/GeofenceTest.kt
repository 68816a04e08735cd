/*
 * Drives the geofence pages end to end under Robolectric: one test signs in, unlocks VIP, adds a
 * place from the search sheet, turns off its leave notice, widens its arriving radius, lets a
 * refresh raise a notification and then deletes the place, while the other recreates the page with
 * the search sheet open. The pages share state only through the signed-in user, the vehicle
 * refresh and the fence table, which fences() reads directly. Almost every step polls with waitFor
 * before asserting, because the list, the sheet and the table change after the click returns
 * rather than during it.
 */
package com.torvatec.app.bundle.page.geofence

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getPoiAndNoticeDaoDao
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.page.setting.Setting2Activity
import com.torvatec.app.bundle.widget.SegmentView
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Geofences, a VIP feature: added from a searched place, toggled, resized, deleted, and noticed on a refresh. */
@RunWith(RobolectricTestRunner::class)
class GeofenceTest {
    /**
     * Robolectric's notification manager; its shadow records every notification the refresh posts,
     * so the texts can be read back later.
     */
    private val notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    /**
     * Runs the table query on RxJava's io scheduler, not the test thread, and blocks for the rows;
     * a null from getAll becomes an empty list, so the delete step can assert isEmpty.
     */
    private fun fences() = Single.fromCallable { getPoiAndNoticeDaoDao().getAll().orEmpty() }.subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Without a layout pass the RecyclerView has bound no holders and
     * findViewHolderForAdapterPosition gives null, which the !! turns into a failure.
     */
    private fun RecyclerView.row(): View {
        // measure(0, 0) passes UNSPECIFIED specs, then layout gives a fixed 1080x1920 area so at
        // least the first row is bound and returned.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aPlaceIsFencedToggledResizedNoticedAndDeleted() {
        StandInUser.signIn()
        // The refresh must end with true and an empty message before any page opens; the later
        // refresh after moveCar is checked the same way.
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup()
        settings.get().findViewById<View>(R.id.dzgl).performClick()
        // The geofence page is built from the intent the settings row started, so it gets whatever
        // extras that row passes.
        val page = Robolectric.buildActivity(GeofenceActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup()
        val screen = page.get()
        // findViewsWithText matches every view whose text contains the label, ignoring case; an
        // empty list means the add action is not offered.
        fun addAction() = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "添加", View.FIND_VIEWS_WITH_TEXT) }

        // not VIP: the page is locked and points to the purchase
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.vip_overlay).visibility)
        // While locked, no add action exists anywhere in the view tree.
        assertTrue(addAction().isEmpty())
        screen.findViewById<View>(R.id.vip_action).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Moves the account's VIP expiry one day (86,400,000 ms) ahead, then asks the user center
        // to reload it; the reload completes later, hence the waitFor.
        StandIns.setVipExpiry(UserCenter.userName!!, System.currentTimeMillis() + 86_400_000L)
        UserCenter.updateVipInfo()
        waitFor { UserCenter.isVip() }
        // Pausing and resuming makes the page read the VIP state again, after which the overlay
        // must be gone.
        page.pause().resume()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.vip_overlay).visibility)

        // add: search a place and pick it
        addAction().single().performClick()
        // The add action shows its place search as a DialogFragment; the single() below fails if
        // more than one is open.
        waitFor { screen.supportFragmentManager.fragments.any { it is DialogFragment } }
        val sheet = (screen.supportFragmentManager.fragments.single { it is DialogFragment } as DialogFragment).requireView()
        sheet.findViewById<EditText>(R.id.search_txt).setText("虹桥")
        sheet.findViewById<View>(R.id.search_action).performClick()
        val results = sheet.findViewById<RecyclerView>(R.id.recycler)
        // Search results arrive after the click returns; the first row is tapped only once the
        // adapter holds at least one.
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }
        results.row().performClick()
        sheet.findViewById<View>(R.id.primaryActionButton).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // Picking the place and pressing the primary button must leave exactly one fence in the
        // page's list.
        waitFor { list.adapter!!.itemCount == 1 }
        val row = list.row()
        assertEquals("上海虹桥站", row.findViewById<TextView>(R.id.title).text.toString())
        // A newly added fence starts with a 3 km arriving radius.
        assertEquals("3km范围内提醒", row.findViewById<TextView>(R.id.near_subtitle).text.toString())

        // toggle: no notice on leaving
        row.findViewById<View>(R.id.leave_switch).performClick()
        // The switch writes to the table; the stored fence is polled until its leave flag is
        // false, and single() also checks that no second fence was created.
        waitFor { fences().single().noticeLeave.not() }

        // radius: 10 km for arriving
        row.findViewById<View>(R.id.edit).performClick()
        // The edit page is built from the intent the row's edit button started, then waited on
        // until it has loaded the fence's name.
        val edit = Robolectric.buildActivity(GeofenceEditActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val near = edit.findViewById<SegmentView>(R.id.near_segment)
        waitFor { edit.findViewById<TextView>(R.id.location_name).text.toString() == "上海虹桥站" }
        // Segment position 3 is the 10 km choice, as the stored distanceNear of 10f checked after
        // confirming shows.
        near.setSelectedPosition(3)
        edit.findViewById<View>(R.id.confirm).performClick()
        // The table is read only once the page finishes, so the saved radius is already there.
        waitFor { edit.isFinishing }
        assertEquals(10f, fences().single().distanceNear)
        // The list is read again on resume and must then show the 10 km subtitle.
        page.pause().resume()
        waitFor { list.row().findViewById<TextView>(R.id.near_subtitle).text.toString() == "10km范围内提醒" }

        // the car drives to the station: arriving within 10 km is noticed
        StandIns.moveCar(31.1945, 121.3205, 15.0)
        // After the car moves next to the station, this refresh must post an arriving notice for
        // the 10 km radius and none with the leaving word, since leave notices were turned off
        // above.
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
        val texts = shadowOf(notices).allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT) }
        assertTrue(texts.toString(), texts.any { it!!.endsWith("车辆进入上海虹桥站10km范围内") })
        assertFalse(texts.toString(), texts.any { it!!.contains("离开") })

        // delete
        list.row().findViewById<View>(R.id.delete).performClick()
        // Deletion asks first; only the confirm button of the latest dialog removes the fence.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertTrue(fences().isEmpty())
        // With the list empty, the empty-state group is shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_group).visibility)
    }

    @Test
    fun thePlaceSheetIsNotBroughtBackWithoutItsFenceToAddTo() {
        StandInUser.signIn()
        Drives.becomeVip()
        // Drives.becomeVip above means the page opens unlocked, so the add action exists; no
        // intent is given here.
        val page = Robolectric.buildActivity(GeofenceActivity::class.java).setup()
        fun sheets() = page.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        // single() requires exactly one view carrying the add label before clicking it.
        ArrayList<View>().also { page.get().window.decorView.findViewsWithText(it, "添加", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        waitFor { sheets().isNotEmpty() }
        // the system recreates the page, and the sheet it restores would send a picked place to the car
        page.recreate()
        waitFor { true }
        assertEquals(emptyList<DialogFragment>(), sheets())
    }
}
