package com.torvatec.app.bundle.widget.wanneng

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication

/**
 * The brick ("万能") widgets of this package.
 */
object WidgetManager {

    /** Per widget id: the brick it draws, the vin whose data it draws with, when it was last drawn. */
    const val BRICK_ID = "__brick_widget_id_"
    const val BRICK_VIN = "__brick_widget_vin_"
    const val BRICK_TIME = "__brick_widget_time_"

    /**
     * Asks the brick widget providers of this package that have widgets to redraw them; force
     * (the extra "force") asks for a redraw even where the brick's data is still fresh.
     */
    fun checkUpdate(force: Boolean = false) {
        val context = MApplication.application ?: return
        MApplication.updateWidgets(context, Intent().putExtra("force", force)) {
            it.className.startsWith(WidgetManager::class.java.`package`!!.name + ".")
        }
    }

    /**
     * Ties the brick widget widgetId to the brick brickId, drawn with the data of the vehicle vin,
     * and has that widget drawn now.
     */
    fun connect(widgetId: Int, brickId: Long, vin: String) {
        ConfigCenter.setLong(BRICK_ID + widgetId, brickId)
        ConfigCenter.setString(BRICK_VIN + widgetId, vin)
        val context = MApplication.application ?: return
        val info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId) ?: return
        context.sendBroadcast(BrickWidgetProvider.updateIntent(info.provider, widgetId))
    }
}
