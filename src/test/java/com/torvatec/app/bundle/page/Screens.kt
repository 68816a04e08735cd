package com.torvatec.app.bundle.page

import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.SplashActivity
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.model.bean.Position
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What a user does on the screens: launch the app, tap what a screen or its dialog shows. */
object Screens {
    /** Starts the launcher activity, agrees to the terms if asked, and returns the screen it opens. */
    fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_agree)?.performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    /** What the system does with the service starts the app asked for. */
    fun runStartedServices() {
        while (true) {
            val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
            val type = Class.forName(start.component!!.className) as Class<out Service>
            Robolectric.buildService(type, start).create().startCommand(0, 1)
        }
    }

    /**
     * Stores the car's states as the polling stores them, each (minutes ago stored, minutes ago
     * reported by the car, lat, lon, km, litres), e.g. over a drive the test could not wait for.
     */
    fun stored(vararg states: List<Number>) = Completable.fromAction {
        val now = System.currentTimeMillis()
        getVehicleStatusDao().insert(*states.map { (local, car, lat, lon, km, litres) ->
            VehicleStatus().apply {
                vin = StandInUser.VIN
                localUpdateTimeMil = now - local.toLong() * 60_000
                updateTimeMil = now - car.toLong() * 60_000
                position = Position(0, lat.toDouble(), lon.toDouble(), "OK", "上海市", "${lat}_$lon")
                mileage = km.toDouble()
                remainingFuel = litres.toDouble()
                fuelPercent = litres.toDouble() / 68 * 100
                isV2 = true
            }
        }.toTypedArray())
    }.subscribeOn(Schedulers.io()).blockingAwait()

    private operator fun <T> List<T>.component6() = this[5]

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The shown view with this text, below root (the latest dialog by default). */
    fun find(text: String, root: View = dialog().window!!.decorView): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(text, root.getChildAt(it)) }
        else -> null
    }

    private fun lists(v: View): List<RecyclerView> = (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } + listOfNotNull(v as? RecyclerView)
    }.orEmpty()

    /** The view showing this text, scrolling the lists down as a user does until it shows. */
    fun seek(text: String, root: () -> View = { dialog().window!!.decorView }): TextView {
        scrollUntil(root) { find(text, root()) != null }
        return find(text, root())!!
    }

    fun scrollUntil(root: () -> View, done: () -> Boolean) =
        waitFor { done() || false.also { lists(root()).forEach { it.scrollBy(0, it.height / 2) } } }

    /** Taps the row or button that shows this text. */
    fun tap(text: String, root: () -> View = { dialog().window!!.decorView }, long: Boolean = false) {
        var v: View = seek(text, root)
        while (!(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as View
        if (long) v.performLongClick() else v.performClick()
        waitFor { true }
    }
}
