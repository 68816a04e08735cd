package com.torvatec.app.bundle.widget.wanneng

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.prisarex.BrickManager
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.WidgetHelper
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The brick ("万能") home-screen widget, one provider per brick size (layout 22, 42 or 44). A
 * widget draws the brick that WidgetManager.connect tied to it, rendered with the chosen vehicle's
 * live data. Until then it shows remote_no_brick, whose tap opens WidgetSelectBricksActivity for
 * this size; a logged-out user sees remote_no_login, and a failed render remote_render_failed,
 * whose tap draws it again.
 */
open class BrickWidgetProvider(private val layout: Int) : AppWidgetProvider() {

    companion object {
        /** The update broadcast that has provider redraw widgetId at once, fresh or not. */
        fun updateIntent(provider: ComponentName, widgetId: Int): Intent =
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
                .putExtra("force", true)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The update broadcasts of WidgetManager carry "force", which onUpdate would not see.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val force = intent.getBooleanExtra("force", false)
            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.forEach { update(context, it, force) }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            ConfigCenter.setLong(WidgetManager.BRICK_ID + it, 0)
            ConfigCenter.setString(WidgetManager.BRICK_VIN + it, null)
            ConfigCenter.setLong(WidgetManager.BRICK_TIME + it, 0)
        }
    }

    private fun update(context: Context, widgetId: Int, force: Boolean) {
        val manager = AppWidgetManager.getInstance(context)
        val brickId = ConfigCenter.getLong(WidgetManager.BRICK_ID + widgetId)
        val timeKey = WidgetManager.BRICK_TIME + widgetId
        if (brickId == 0L || !UserCenter.isLogin) {
            ConfigCenter.setLong(timeKey, 0)
            val views = if (brickId == 0L) {
                val select = Intent(context, WidgetSelectBricksActivity::class.java)
                    .putExtra("widgetId", widgetId).putExtra("layout", layout)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                RemoteViews(context.packageName, R.layout.remote_no_brick).apply {
                    setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, widgetId, select,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                }
            } else RemoteViews(context.packageName, R.layout.remote_no_login).apply {
                setOnClickPendingIntent(R.id.container, BMWWidgetProvider.UI.getPendingIntent(context, "launch"))
            }
            manager.updateAppWidget(widgetId, views)
            return
        }
        // A drawing stays while the brick's interval (minutes) runs, unless forced. The time is
        // taken before rendering, so the many update broadcasts of one refresh render only once.
        val interval = (BrickManager.getBrick(brickId)?.interval ?: 0) * 60_000
        val now = System.currentTimeMillis()
        if (!force && now - ConfigCenter.getLong(timeKey) < interval) return
        ConfigCenter.setLong(timeKey, now)
        val vin = ConfigCenter.getString(WidgetManager.BRICK_VIN + widgetId) ?: ""
        GlobalScope.launch(Dispatchers.Main) {
            val bitmap = withContext(Dispatchers.IO) { WidgetHelper.getBitmap(brickId, vin) }
            val views = if (bitmap == null) {
                ConfigCenter.setLong(timeKey, 0)
                val retry = updateIntent(ComponentName(context, this@BrickWidgetProvider.javaClass), widgetId)
                RemoteViews(context.packageName, R.layout.remote_render_failed).apply {
                    setOnClickPendingIntent(R.id.container, PendingIntent.getBroadcast(context, widgetId, retry,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                }
            } else RemoteViews(context.packageName, when (layout) {
                22 -> R.layout.remote_view_22
                42 -> R.layout.remote_view_42
                else -> R.layout.remote_view_44
            }).apply {
                setImageViewBitmap(R.id.img, bitmap)
                setOnClickPendingIntent(R.id.container, BMWWidgetProvider.UI.getPendingIntent(context, "launch"))
            }
            manager.updateAppWidget(widgetId, views)
        }
    }
}

/** The small (2x2) brick widget. */
class BrickWidgetProvider22 : BrickWidgetProvider(22)

/** The medium (4x2) brick widget. */
class BrickWidgetProvider42 : BrickWidgetProvider(42)

/** The large (4x4) brick widget. */
class BrickWidgetProvider44 : BrickWidgetProvider(44)
