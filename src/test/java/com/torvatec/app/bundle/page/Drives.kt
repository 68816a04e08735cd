package com.torvatec.app.bundle.page

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.expand.recycler.LoadMoreExpandWrapper
import com.base.framework.expand.recycler.MultiStatusWrapper
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.tripsync.TripSyncManager
import com.torvatec.app.bundle.model.getTripDetailDao
import com.torvatec.standins.StandIns
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The car's history as the app gathers it, for the trip, energy, report and history screens:
 * refreshes of the car's state (the local snapshots) and the trip sync (the official trips).
 */
object Drives {
    const val MINUTE = 60_000L
    const val DAY = 24 * 60 * MINUTE

    /** A refresh as the main screen makes it, of a report the car made at updatedAt. */
    fun refresh(updatedAt: Long) {
        StandIns.setUpdatedAt(updatedAt)
        assertEquals(true to "", VehicleManager.doRefresh().blockingLast())
    }

    /** Parked at 人民广场 for half an hour, then a 15 km drive to 南京西路 that fresh reports follow. */
    fun driveLocally() {
        val now = System.currentTimeMillis()
        refresh(now - 30 * MINUTE)
        StandIns.moveCar(31.2308, 121.4737, 0.0); refresh(now - 5 * MINUTE)
        StandIns.moveCar(31.2300, 121.4650, 5.0); refresh(now - 4 * MINUTE)
        StandIns.moveCar(31.2295, 121.4600, 5.0); refresh(now - 3 * MINUTE)
        StandIns.moveCar(31.2290, 121.4560, 5.0); refresh(now - 2 * MINUTE)
        refresh(now - MINUTE)
    }

    /** Trips on the car maker's server, as (days ago, km, litres, fuel in the tank at the start), stored by the trip sync. */
    fun driveOfficially(vararg trips: List<Double>) {
        val now = System.currentTimeMillis()
        refresh(now)
        trips.forEach { (daysAgo, km, litres, fuel) ->
            StandIns.setFuel(fuel)
            StandIns.addTrip(now - (daysAgo * DAY).toLong(), 40, km, litres)
        }
        TripSyncManager.getInstance(RuntimeEnvironment.getApplication()).checkRefresh(force = true)
        waitFor { Single.fromCallable { getTripDetailDao().count(StandInUser.VIN) }.subscribeOn(Schedulers.io()).blockingGet() == trips.size }
    }

    /** Only a test's own call to the backend stand-in makes the user VIP; the app then asks. */
    fun becomeVip() {
        StandIns.setVipExpiry(UserCenter.getUserName()!!, System.currentTimeMillis() + 30 * DAY)
        UserCenter.updateVipInfo()
        waitFor { UserCenter.isVip() }
    }

    /** Scrolls through the screen's list as a user would and reads each row but the load-more footer. */
    fun rows(activity: Activity, read: (View) -> String = ::texts): List<String> =
        activity.findViewById<RecyclerView>(com.base.framework.R.id.recyclerView)?.let { rows(it, read) }.orEmpty()

    fun rows(list: RecyclerView, read: (View) -> String = ::texts): List<String> {
        val rows = ArrayList<String>()
        var i = 0
        while (i < (list.adapter?.itemCount ?: 0)) {
            val holder = row(list, i++) ?: continue
            // the load-more footer and the loading, empty and error views are no rows
            if (holder.itemViewType != LoadMoreExpandWrapper.ITEM_TYPE_LOAD_MORE &&
                holder.itemViewType - MultiStatusWrapper.ITEM_TYPE_MULTI_VIEW !in 0..9) rows += read(holder.itemView)
        }
        return rows
    }

    /** Whether the list has loaded all there is: its load-more footer is hidden. */
    fun loadedAll(activity: Activity): Boolean {
        val list = activity.findViewById<RecyclerView>(com.base.framework.R.id.recyclerView) ?: return false
        val footer = row(list, (list.adapter?.itemCount ?: 0) - 1)
        return footer?.itemViewType == LoadMoreExpandWrapper.ITEM_TYPE_LOAD_MORE && footer.itemView.visibility == View.INVISIBLE
    }

    fun row(activity: Activity, position: Int): View =
        row(activity.findViewById(com.base.framework.R.id.recyclerView), position)!!.itemView

    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)
    }

    /** The texts a row shows, joined. */
    fun texts(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
