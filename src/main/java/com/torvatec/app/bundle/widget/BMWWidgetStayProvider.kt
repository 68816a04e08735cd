/*
 * Drives a home-screen widget that shows how long has passed since a stay began, split into days,
 * hours and minutes. Every broadcast reaching onReceive runs Operation.executeBackground and then
 * UI.refreshWidgets. The refresh collects this provider's widget ids and builds fresh views
 * through getRemoteViews for each id that has a positive size from WidgetManager. The lifecycle
 * callbacks only report the current number of this provider's widgets to ReportCenter, under event
 * names ending in ".stay". Rendering reads ConfigCenter and UserCenter per widget id, so font,
 * background and login hint can differ between widgets.
 */
package com.torvatec.app.bundle.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.base.framework.util.LogUtils
import com.base.framework.util.ScreenUtils
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.StayTimeHelper
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BMWWidgetStayProvider : AppWidgetProvider() {
    private val TAG = "BMWWidgetStayProvider"
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Whatever the broadcast's action, the base class first dispatches it to the matching
     * callback, and then the background operation runs and all of this provider's widgets are
     * redrawn.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Operation.executeBackground(context, "")
        UI.refreshWidgets(context)
        LogUtils.e(TAG, "onReceive:$intent")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)

        // Reports how many widgets of this provider are still registered with the shared
        // WidgetManager.appWidgetManager; the enabled, disabled and deleted callbacks follow the
        // same pattern.
        var arr = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(context!!, BMWWidgetStayProvider::class.java.name)
        )

        ReportCenter.up("widget.onRestored.stay", arr.size.toString())
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        var arr = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(context!!, BMWWidgetStayProvider::class.java.name)
        )

        ReportCenter.up("widget.onEnabled.stay", arr.size.toString())
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        var arr = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(context!!, BMWWidgetStayProvider::class.java.name)
        )

        ReportCenter.up("widget.onDisabled.stay", arr.size.toString())
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        var arr = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(context!!, BMWWidgetStayProvider::class.java.name)
        )

        ReportCenter.up("widget.onDeleted.stay", arr.size.toString())
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        var arr = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(context!!, BMWWidgetStayProvider::class.java.name)
        )

        ReportCenter.up("widget.onAppWidgetOptionsChanged.stay", arr.size.toString())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Redraws after the base handling, so a widget whose options changed, such as its size in
        // the host, gets views built for its new state.
        UI.refreshWidgets(context!!)
    }

    object UI : BMWWidgetBaseProvider {

        override fun refreshWidgets(context: Context) {
            Log.i("BMWWidgetStayProvider", "refreshWidgets: ")
            // Updates run only while the device is in portrait, as read from
            // WidgetManager.context; in landscape the call returns without touching any widget.
            if (WidgetManager.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) {
                    // The begin time is read once and passed to getRemoteViews for every widget,
                    // so all widgets in one refresh count from the same start.
                    StayTimeHelper.getStayBeginTime().let { beginTime ->
                        AppWidgetManager.getInstance(context)
                            .getAppWidgetIds(
                                ComponentName(
                                    context,
                                    BMWWidgetStayProvider::class.java.name
                                )
                            ).forEach { id ->
                                WidgetManager.getWidgetsSize(id).let {
                                    // Widgets whose size pair has a zero or negative part are
                                    // skipped and keep their previous views.
                                    if (it.first > 0 && it.second > 0) {
                                        AppWidgetManager.getInstance(context)
                                            .updateAppWidget(
                                                id, getRemoteViews(
                                                    context,
                                                    id,
                                                    it.first,
                                                    it.second,
                                                    beginTime
                                                )
                                            )
                                    }
                                }
                            }
                    }
                }

            }

        }

        /**
         * Builds one widget's views, with the layout chosen by its dark-font setting. The first
         * vararg, when present and not null, must be a Long start time in milliseconds; otherwise
         * the helper's stored begin time is used.
         */
        override suspend fun getRemoteViews(
            context: Context,
            widgetId: Int,
            width: Int,
            height: Int,
            vararg obj: Any?
        ): RemoteViews {
            Log.i("BMWWidgetStayProvider", "getRemoteViews: ")
            com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()
            val beginTime = ((obj.firstOrNull() ?: StayTimeHelper.getStayBeginTime()) as Long)
            val dark = ConfigCenter.isWidgetDarkFont(widgetId)
            val remoteViews = RemoteViews(
                context.packageName, if (dark) R.layout.widget_bmw_stay_d else R.layout.widget_bmw_stay
            )
            val path = ConfigCenter.getWidgetBg(widgetId)
            // A missing path, a decode that returns null and a decode that throws all fall back to
            // the bundled drawable for the chosen font mode; thrown errors also go to the crash
            // reporter.
            val bitmap = if (path == null) null else
                try {
                    BitmapFactory.decodeFile(path)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    null
                }

            remoteViews.setOnClickPendingIntent(R.id.bg, BMWWidgetProvider.UI.getPendingIntent(context, "launch"))
            // The custom image gets rounded corners with a 15dp radius converted to pixels and is
            // sized to the widget's width and height.
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(
                    R.id.bg, BitmapUtil.corner(
                        bitmap,
                        ScreenUtils.dpToPx(context, 15F), width, height
                    )
                )
            } else {
                remoteViews.setImageViewResource(
                    R.id.bg,
                    if (dark) R.drawable.bg_common_widget_d else R.drawable.bg_common_widget
                )
            }
            if (UserCenter.isLogin()) {
                remoteViews.setViewVisibility(R.id.hints, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.hints, View.VISIBLE)
            }

            Log.i("BMWWidgetStayProvider", "beginTime:$beginTime ")
            //获取现在时间到beginTime的时间差
            val timeSpan = System.currentTimeMillis() - beginTime
            // Worked example: a span of 90,061,000 ms is 1,501 whole minutes, giving minutes 1501
            // % 60 = 1, hours 25 % 24 = 1 and days 1; integer division drops partial minutes.
            val minutes = (timeSpan / 1000 / 60) % 60
            val hours = (timeSpan / 1000 / 60 / 60) % 24
            val days = (timeSpan / 1000 / 60 / 60 / 24)
            if (days > 0) {
                remoteViews.setViewVisibility(R.id.days_wrapper, View.VISIBLE)
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so while days are shown the hour and
                // minute numbers shrink from 25sp to 22sp.
                remoteViews.setTextViewTextSize(R.id.hour, 2, 22F)
                remoteViews.setTextViewTextSize(R.id.min, 2, 22F)
            } else {
                remoteViews.setViewVisibility(R.id.days_wrapper, View.GONE)
                remoteViews.setTextViewTextSize(R.id.hour, 2, 25F)
                remoteViews.setTextViewTextSize(R.id.min, 2, 25F)
            }
            // Hours are hidden only when both hours and days are zero, so 45 minutes shows minutes
            // alone, while one day and zero hours still shows "0" hours.
            if (hours > 0 || days > 0) {
                remoteViews.setViewVisibility(R.id.hour, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.hourLabel, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.hour, View.GONE)
                remoteViews.setViewVisibility(R.id.hourLabel, View.GONE)
            }

            remoteViews.setTextViewText(R.id.days, "$days")
            remoteViews.setTextViewText(R.id.hour, "$hours")
            remoteViews.setTextViewText(R.id.min, "$minutes")
            // Stamps the current clock time as HH:mm inside a fixed label, marking when these
            // views were built rather than when the stay began.
            remoteViews.setTextViewText(
                R.id.update_time,
                "*数据" + DateUtil.getTimeString(System.currentTimeMillis(), "HH:mm") + "更新"
            )
            Log.i("BMWWidgetStayProvider", "remoteViews: ")
            return remoteViews
        }

    }
}
