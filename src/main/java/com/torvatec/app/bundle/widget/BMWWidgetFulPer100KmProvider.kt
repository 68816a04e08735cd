/*
 * Draws a home-screen widget showing the vehicle's energy use per 100 km and keeps it current. The
 * restore, enable, disable, delete and options callbacks count this provider's widget ids and
 * report that count to ReportCenter. onReceive and onAppWidgetOptionsChanged also hand off to
 * UI.refreshWidgets. In portrait, refreshWidgets walks the widget ids on the main dispatcher and
 * rebuilds one through getRemoteViews only when a key built from vehicle status, account state,
 * size, launch count, background and font differs from the key stored for that id in ConfigCenter.
 */
package com.torvatec.app.bundle.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.base.framework.util.LogUtils
import com.base.framework.util.ScreenUtils
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BMWWidgetFulPer100KmProvider : AppWidgetProvider() {

    private val TAG = "BMWWidgetFulPer100KmProvider"

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

    }


    /**
     * Every broadcast, not just update actions, triggers the background operation and a refresh of
     * all widgets; super runs first so the standard onUpdate/onDeleted dispatch still happens.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Operation.executeBackground(context, "")
        UI.refreshWidgets(context)
        LogUtils.e(TAG, "onReceive:$intent")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        // The context is force-unwrapped, so a null context throws here; the reported value is the
        // current id count as a string.
        val arr = WidgetManager.appWidgetManager.getAppWidgetIds(ComponentName(context!!, BMWWidgetFulPer100KmProvider::class.java.name))
        ReportCenter.up("widget.onRestored.FulPer100Km", "${arr.size}")

    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val arr = WidgetManager.appWidgetManager.getAppWidgetIds(ComponentName(context!!, BMWWidgetFulPer100KmProvider::class.java.name))
        ReportCenter.up("widget.onEnabled.FulPer100Km", "${arr.size}")

    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val arr = WidgetManager.appWidgetManager.getAppWidgetIds(ComponentName(context!!, BMWWidgetFulPer100KmProvider::class.java.name))
        ReportCenter.up("widget.onDisabled.FulPer100Km", "${arr.size}")

    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val arr = WidgetManager.appWidgetManager.getAppWidgetIds(ComponentName(context!!, BMWWidgetFulPer100KmProvider::class.java.name))
        ReportCenter.up("widget.onDeleted.FulPer100Km", "${arr.size}")

    }


    /**
     * Resizing changes the size the widget reports, and size is part of the update key, so the
     * refresh below redraws rather than skipping.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        val arr = WidgetManager.appWidgetManager.getAppWidgetIds(ComponentName(context!!, BMWWidgetFulPer100KmProvider::class.java.name))
        ReportCenter.up("widget.onAppWidgetOptionsChanged.FulPer100Km", "${arr.size}")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        UI.refreshWidgets(context)
    }




    /**
     * Shared by the provider callbacks; holds no state of its own, relying on ConfigCenter for the
     * per-widget keys.
     */
    object UI : BMWWidgetBaseProvider {


        override fun refreshWidgets(context: Context) {
            Log.i("BMWWidgetFulPer100", "refreshWidgets: ")
            com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()
            // Orientation comes from WidgetManager.context rather than the passed context; in
            // landscape nothing is redrawn and no stored key changes.
            val orientation = WidgetManager.context.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // A coroutine is needed because getRemoteViews is a suspend function.
                GlobalScope.launch(Dispatchers.Main) {
                    AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(ComponentName(context, BMWWidgetFulPer100KmProvider::class.java.name))
                        .forEach { widgetId ->
                            val size = WidgetManager.getWidgetsSize(widgetId)
                            val isDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)
                            // Widgets whose size is not known yet are skipped without storing a
                            // key, so a later refresh tries them again.
                            if (size.first > 0 && size.second > 0) {
                                // Only redraw the widget when something it shows has changed
                                val updateKey = "${VehicleManager.status?.updateTimeMil}" +
                                        "_${UserCenter.isLogin()}_${UserCenter.isVip()}_${size}_${MApplication.launchCount}_${ConfigCenter.getWidgetBg(
                                            widgetId
                                        )}_$isDarkFont"
                                // If only MApplication.launchCount changes, say from 4 to 5, the
                                // key differs and the widget is redrawn even with identical
                                // vehicle data.
                                if (ConfigCenter.getString("__fulper100km_update_time_$widgetId") != updateKey) {
                                    ConfigCenter.setString("__fulper100km_update_time_$widgetId", updateKey)
                                    val appWidgetManager = AppWidgetManager.getInstance(context)
                                    appWidgetManager.updateAppWidget(
                                        widgetId,
                                        getRemoteViews(context, widgetId, size.first, size.second)
                                    )
                                }
                            }
                        }
                }
            }

        }


        override suspend fun getRemoteViews(context: Context, widgetId: Int, width: Int, height: Int, vararg obj: Any?): RemoteViews {
            Log.i("BMWWidgetFulPer100Km", "getRemoteViews: ")
            // The triple supplies the value (first), the unit used in the label (second) and the
            // word used in the title (third); with no status the value falls back to 0.0.
            val energyPer100KM = VehicleManager.status?.energyPer100KM
            val fulPer100Km = energyPer100KM?.first?.toDouble() ?: 0.0
            val darkFont = ConfigCenter.isWidgetDarkFont(widgetId)
            val views = RemoteViews(context.packageName, R.layout.widget_bmw_fulper100km)
            val bgPath = ConfigCenter.getWidgetBg(widgetId)
            // A decode failure is reported to Bugly and treated as no background, so the code
            // falls back to the built-in drawable.
            val bg = if (bgPath != null) {
                try {
                    BitmapFactory.decodeFile(bgPath)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // The launch intent is attached to the background view whichever background is used,
            // so a tap anywhere on it opens the app.
            views.setOnClickPendingIntent(R.id.bg, BMWWidgetProvider.UI.getPendingIntent(context, "launch"))
            if (bg != null) {
                // The corner radius is 15 dp converted to pixels, and the bitmap is fitted to the
                // widget's width and height.
                views.setImageViewBitmap(R.id.bg, BitmapUtil.corner(bg, ScreenUtils.dpToPx(context, 15F), width, height))
            } else {
                views.setImageViewResource(
                    R.id.bg,
                    if (darkFont) {
                        R.drawable.bg_common_widget_d
                    } else {
                        R.drawable.bg_common_widget
                    }
                )
            }
            // The hint is hidden only for users who are both logged in and VIP.
            if (UserCenter.isLogin() && UserCenter.isVip()) {
                views.setViewVisibility(R.id.hints, View.GONE)
            } else {
                views.setViewVisibility(R.id.hints, View.VISIBLE)
            }

            // One decimal place, using the default locale, so 7.46 shows as "7.5" and some locales
            // use a comma separator.
            val format = String.format("%.1f", fulPer100Km)
            views.setTextViewText(R.id.ful, format)
            views.setTextViewText(R.id.fulTitle, "百公里${energyPer100KM?.third ?: ""}")
            views.setTextViewText(R.id.fulLabel, "${energyPer100KM?.second ?: ""}/100KM")
            // Bands are (0, 6], (6, 12] and above 12: 6.0 takes the first colour, 12.5 the last;
            // zero or negative leaves the layout's default colour.
            if (fulPer100Km > 0 && fulPer100Km <= 6) {
                views.setTextColor(R.id.ful, Color.parseColor("#89EAEE"))
            } else if (fulPer100Km > 6 && fulPer100Km <= 12) {
                views.setTextColor(R.id.ful, Color.parseColor("#5EB7FF"))
            } else if (fulPer100Km > 12) {
                views.setTextColor(R.id.ful, Color.parseColor("#F67676"))
            }
            return views
        }

    }

}
