/*
 * Adds a place through the search dialog and checks its notices. Before VIP, turning the near
 * notice on is refused with a dialog and nothing stored changes; after Drives.becomeVip the same
 * switch turns on and the radius can be moved to 10 km. stored() reads the saved rows on RxJava's
 * io scheduler and blocks, so the checks see what the page wrote.
 */
package com.torvatec.app.bundle.page.poi

import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.getPoiAndNoticeDaoDao
import com.torvatec.app.bundle.page.Drives
import com.torvatec.app.bundle.page.Screens
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The place list: places found by search and added, their near and leave notices for VIPs only. */
@RunWith(RobolectricTestRunner::class)
class PoiActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun stored() = Single.fromCallable { getPoiAndNoticeDaoDao().getAll() }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun aFoundPlaceIsAddedAndItsNoticesAreForVips() {
        StandInUser.signIn()
        // Its result is not checked here; the refresh only has to run before the page opens.
        VehicleManager.doRefresh().blockingLast()
        val screen = Robolectric.buildActivity(PoiActivity::class.java, Intent(app, PoiActivity::class.java)).setup().get()
        val root = { screen.window.decorView }
        // The add action opens a dialog; typing in its search field brings up the address, and the
        // send action adds the place.
        Screens.tap("新增", root)
        Screens.dialog().findViewById<EditText>(R.id.search_txt).setText("虹桥")
        Screens.seek("上海市闵行区申贵路1500号")
        Screens.tap("发送")
        Screens.seek("上海虹桥站", root)
        // A new place starts with a 3 km near notice.
        Screens.seek("靠近3km通知", root)

        val near = screen.findViewById<CompoundButton>(R.id.notice_near)
        near.performClick()
        // Without VIP the click leaves the switch off and shows a dialog with an image; the !!
        // fails the test if that dialog is missing.
        assertFalse(near.isChecked)
        Screens.dialog().findViewById<android.view.View>(R.id.image)!!
        // The refusal is not stored either.
        assertFalse(stored().single().noticeNear)

        Drives.becomeVip()
        near.performClick()
        // The radius label opens a choice where 10km is picked.
        Screens.tap("靠近3km通知", root)
        Screens.tap("10km")
        Screens.seek("靠近10km通知", root)
        val place = stored().single()
        // Name, location with 121.3205 first, the reverse of the order moveCar takes, near notice
        // on at 10 km, leave notice off.
        assertEquals(listOf("上海虹桥站", "121.3205,31.1945", true, 10f, false), listOf(place.poi!!.name, place.poi!!.location, place.noticeNear, place.distanceNear, place.noticeLeave))
    }
}
