package com.torvatec.app.bundle

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.tripsync.TripSyncManager
import com.torvatec.app.bundle.model.appDb
import com.torvatec.app.bundle.model.net.AuthorV2
import com.torvatec.app.bundle.widget.WidgetManager
import com.torvatec.standins.StandIns
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The app as LoginActivity and FetchVehicleActivity leave it: the stand-ins' account signed in
 * and stored in UserCenter, its car chosen. Kotlin objects outlive a test under Robolectric, so
 * their state is put back first.
 */
object StandInUser {
    const val VIN = "LBVTEST5301000001"

    fun signIn(chooseCar: Boolean = true) {
        StandIns.start()
        StandIns.reset()
        // a new bus: the last test's screens stay registered, and its main-thread poster may wait on a looper since reset
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        // closed aside: Room's close can deadlock with a last test's load that is opening it
        appDb?.let { Thread(it::close).apply { isDaemon = true }.start() }
        appDb = null
        ConfigCenter.sharedPreferences.edit().clear().commit()
        VehicleManager.status = null
        VehicleManager.loading.clear()
        // the trip sync's singleton would keep the closed database's DAO
        ReflectionHelpers.setStaticField(TripSyncManager::class.java, "instance", null)
        WidgetManager.context = MApplication.application!!
        WidgetManager.appWidgetManager = AppWidgetManager.getInstance(WidgetManager.context)
        MApplication.isDemo = false
        UserCenter.cUserInfo = null
        UserCenter.login(Gson().fromJson(StandIns.signIn(), AuthorV2::class.java))
        if (chooseCar) {
            ConfigCenter.setString("__select_model", """{"vin":"$VIN","model":"530Li","brand":"BMW","licensePlate":"沪A·B5301"}""")
        }
    }

    /** Runs the main looper, as the app's main thread would, until done() or 30 s. */
    fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    /** The next activity the app starts, once it has started one. */
    fun nextActivity(): Intent {
        var next: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}
