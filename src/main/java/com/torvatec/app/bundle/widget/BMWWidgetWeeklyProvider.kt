/*
 * Renders a home-screen widget with the current week's driving summary: a chart image, mileage,
 * fuel or battery figure and a line of trip, refuel and charge counts. The nested UI object does
 * the drawing: refreshWidgets loads seven days of data once, then for each placed widget with a
 * known size builds a fingerprint of everything shown and only calls getRemoteViews and pushes new
 * views when that fingerprint differs from the one saved for that widget id. The provider
 * callbacks report the number of bound widget ids to ReportCenter, and onReceive and option
 * changes trigger a refresh.
 */
package com.torvatec.app.bundle.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.helper.BMWChartHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.DaysData
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.getDaysData
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BMWWidgetWeeklyProvider : AppWidgetProvider() {
    private val TAG = "BMWWidgetWeeklyProvider"

    /**
     * Shared drawing logic for this widget type; refreshWidgets is the entry point and
     * getRemoteViews can also be called directly with a widget size.
     */
    object UI : BMWWidgetBaseProvider {
        override fun refreshWidgets(context: Context) {
            Log.i("BMWWidgetWeeklyProvider", "refreshWidgets: ")

            // Orientation is read from WidgetManager.context, not the passed context; in landscape
            // the call does nothing and every widget keeps its last views.
            if (WidgetManager.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Loaded once per refresh and reused for every widget, starting at the week
                    // start and covering seven days.
                    val data = getDaysData(DateUtil.getWeekStart(), 7)

                    val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        ComponentName(
                            context,
                            BMWWidgetWeeklyProvider::class.java.name
                        )
                    )

                    widgetIds.forEach { widgetId ->
                        val wsize = WidgetManager.getWidgetsSize(widgetId)
                        val isDarkModel = ConfigCenter.isWidgetDarkFont(widgetId)

                        // Widgets whose stored size has a zero or negative side are skipped, so
                        // they are not drawn until a size is known.
                        if (wsize.first > 0 && wsize.second > 0) {
                            // Only redraw when something shown in the widget has changed
                            val uid =
                                VehicleManager.status?.updateTimeMil.toString() + "_" + UserCenter.isLogin + "_" + UserCenter.isVip + "_" + wsize.toString() + "_" + MApplication.launchCount + "_" + ConfigCenter.getWidgetBg(
                                    widgetId
                                ) + "_" + isDarkModel + "_" + DateUtil.getWeekStart() + "_" + data.mileage + "_" + data.electric + "_" + data.ful + "_" + data.tripCount + "_" + data.oilCount + "_" + data.chargeCount
                            // The key is per widget id, so each widget keeps its own last
                            // fingerprint; a change in login, VIP state, size, background, font
                            // mode, week or any shown figure makes the strings differ and forces a
                            // redraw.
                            if (ConfigCenter.getString("__weekly_update_time_$widgetId") != uid) {
                                ConfigCenter.setString("__weekly_update_time_$widgetId", uid)
                                AppWidgetManager.getInstance(context).updateAppWidget(
                                    widgetId, getRemoteViews(
                                        context,
                                        widgetId,
                                        wsize.first,
                                        wsize.second,
                                        data
                                    )
                                )
                            }
                        }

                    }


                }
            }
        }

        override suspend fun getRemoteViews(
            context: Context,
            widgetId: Int,
            w: Int,
            h: Int,
            vararg args: Any?
        ): RemoteViews? {
            // With no argument the data is loaded here; a non-null first argument must be a
            // DaysData or the cast throws.
            val data = (args.firstOrNull() ?: getDaysData(
                DateUtil.getWeekStart(),
                7
            )) as DaysData

            val isDarkModel = ConfigCenter.isWidgetDarkFont(widgetId)

            // The chart gets the full width but 70 dp less height than the widget, which leaves
            // room for the text rows in the layout.
            val bmp = BMWChartHelper.requestWeeklyWidgetImg(
                context,
                width = w,
                height = h - dp(70),
                data,
                darkFont = isDarkModel
            )
            // The dark-font flag picks between the two layout variants, and the same flag picks
            // the chart colours and the default background below.
            return RemoteViews(
                context.packageName,
                if (!isDarkModel) R.layout.widget_bmw_weekly else R.layout.widget_bmw_weekly_d
            ).apply {
                val bgPath = ConfigCenter.getWidgetBg(widgetId)
                var bgBmp: Bitmap? = null
                // A null path leaves bgBmp null; a file that cannot be decoded also ends with a
                // null bitmap, and thrown exceptions are sent to crash reporting, so every failure
                // falls back to the bundled drawable.
                if (bgPath != null) {
                    try {
                        bgBmp = BitmapFactory.decodeFile(bgPath)
                    } catch (e: Exception) {
                        CrashReport.postCatchedException(e)
                        e.printStackTrace()
                    }
                }

                // Tapping the background uses the launch intent built by BMWWidgetProvider.UI.
                setOnClickPendingIntent(
                    R.id.bg,
                    BMWWidgetProvider.UI.getPendingIntent(context, "launch")
                )

                if (bgBmp != null) {
                    // The custom image is given 15 dp rounded corners and sized to the widget's w
                    // and h.
                    setImageViewBitmap(
                        R.id.bg,
                        BitmapUtil.corner(
                            bgBmp,
                            ScreenUtils.dpToPx(context, 15f),
                            w = w,
                            h = h
                        )
                    )
                } else {
                    setImageViewResource(
                        R.id.bg,
                        if (!isDarkModel) R.drawable.bg_common_widget else R.drawable.bg_common_widget_d
                    )
                }

                // The hints view is hidden only when the user is both logged in and VIP; otherwise
                // it stays visible.
                if (UserCenter.isLogin && UserCenter.isVip) {
                    setViewVisibility(R.id.hints, View.GONE)
                } else {
                    setViewVisibility(R.id.hints, View.VISIBLE)
                }

                setImageViewBitmap(R.id.mchart, bmp)
                // toInt truncates toward zero, so 123.9 is shown as 123.
                setTextViewText(R.id.mileage, data.mileage.toInt().toString())

                // A positive electric value is shown as a percentage; otherwise fuel is shown in
                // litres, truncated, so electric 0 and ful 8.6 give "8" with "L".
                if (data.electric > 0) {
                    setTextViewText(R.id.ful, "${data.electric}")
                    setTextViewText(R.id.ful_txt, "%")
                } else {
                    setTextViewText(R.id.ful, data.ful.toInt().toString())
                    setTextViewText(R.id.ful_txt, "L")
                }

                // The refuel and charge parts are appended only when their counts are above zero;
                // tripCount 5, oilCount 1, chargeCount 0 gives the trip text followed by only the
                // refuel text.
                setTextViewText(
                    R.id.info,

                    "共行驶 ${data.tripCount} 次" + (if (data.oilCount > 0) ", 加油 ${data.oilCount} 次" else "") + (if (data.chargeCount > 0) ", 充电 ${data.chargeCount} 次" else "")
                )
            }
        }
    }

    /**
     * Nothing is drawn here; drawing comes from onReceive, which runs for every broadcast this
     * provider gets.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Runs after the base class has dispatched the intent, so each broadcast also passes
        // through the fingerprint check.
        UI.refreshWidgets(context)
        Operation.executeBackground(context, "")
        LogUtils.e(TAG, "onReceive:$intent")
    }

    /**
     * context!! throws if the framework passes null; the reported value is how many ids the
     * manager lists after super has run.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        val widgetId = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetWeeklyProvider::class.java.name
            )
        )
        ReportCenter.up("widget.onRestored.weekly", widgetId.size.toString())
    }

    /**
     * Reports the bound-id count when the first widget of this type is added.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val widgetId = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetWeeklyProvider::class.java.name
            )
        )
        ReportCenter.up("widget.onEnabled.weekly", widgetId.size.toString())
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val widgetId = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetWeeklyProvider::class.java.name
            )
        )
        // Sent under its own event name so it can be told apart from the deleted and restored
        // counts.
        ReportCenter.up("widget.onDisabled.weekly", widgetId.size.toString())
    }

    /**
     * The count is read after super.onDeleted, from whatever ids the manager lists at that point.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val widgetId = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetWeeklyProvider::class.java.name
            )
        )
        ReportCenter.up("widget.onDeleted.weekly", widgetId.size.toString())
    }

    /**
     * 改变widget时回调此方法。
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // A resize changes the stored size, which is part of the fingerprint, so the refresh below
        // redraws the resized widget.
        val widgetId = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetWeeklyProvider::class.java.name
            )
        )
        ReportCenter.up("widget.onAppWidgetOptionsChanged.weekly", widgetId.size.toString())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        UI.refreshWidgets(context!!)
    }
}
