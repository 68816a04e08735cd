package com.torvatec.app.bundle.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The launcher's AppWidget host as the widget tests need it: a widget of a provider dropped on the
 * home screen at a size (dp), then the update broadcast the host sends it. Android hands a broadcast
 * that names a component to that component alone; Robolectric also hands it to every receiver whose
 * filter takes the action, so the app's providers are made reachable by name only.
 */
object WidgetHost {
    private val app get() = RuntimeEnvironment.getApplication()
    val manager: AppWidgetManager get() = AppWidgetManager.getInstance(app)
    private var nextId = 100

    fun place(provider: Class<out AppWidgetProvider>, wDp: Int, hDp: Int): Int {
        // the widgets' object keeps the application it first met; each test has a new one
        WidgetManager.context = app
        WidgetManager.appWidgetManager = manager
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is AppWidgetProvider }.forEach { it.intentFilter = IntentFilter() }
        val name = ComponentName(app, provider)
        val host = shadowOf(manager)
        if (manager.installedProviders.none { it.provider == name }) host.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = name })
        host.setAllowedToBindAppWidgets(true)
        val id = nextId++
        manager.bindAppWidgetIdIfAllowed(id, name, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, wDp); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, wDp)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, hDp); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, hDp)
        })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // handled now, as the launcher's first update is: handled after a test's WidgetManager.connect,
        // it would draw that brick a second time, and a drawing begun before a change could land after one begun since
        ShadowLooper.idleMainLooper()
        return id
    }

    /** The widget's views as the host shows them, null until it drew. */
    fun view(id: Int): View? = shadowOf(manager).getViewFor(id)
}
