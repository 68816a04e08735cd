/*
 * Drives a home-screen widget that summarises vehicle data for the period from DateUtil.monthStart
 * spanning DateUtil.monthDaysCount days. The lifecycle callbacks report how many instances are
 * currently placed, and any broadcast triggers a background operation followed by a refresh. The
 * refresh runs in a coroutine and fetches the day data once. For each sized instance it builds a
 * version string and redraws only when that string differs from the one stored for that widget id.
 * getRemoteViews draws the chart, background, totals and hint row into a layout chosen by the font
 * setting.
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
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every lifecycle callback looks up the provider's instance ids through
 * WidgetManager.appWidgetManager and reports only their count as a string. Each one dereferences
 * context with !!, so a null context throws.
 */
class BMWWidgetMonthProvider : AppWidgetProvider() {
    private val TAG = "BMWWidgetMonthProvider"
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * super.onReceive runs first, so the framework dispatches to the callbacks in this class
     * before the background operation and the refresh run. The refresh therefore follows every
     * broadcast, whatever its action.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Operation.executeBackground(context, "")
        UI.refreshWidgets(context)
        LogUtils.e(TAG, "onReceive:$intent")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        val widgets =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetMonthProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onRestored.month", widgets.size.toString())
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val widgets =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetMonthProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onEnabled.month", widgets.size.toString())
        // onEnabled fires only when the first instance is placed, so this hint appears once per
        // first placement. It tells the user they can long-press to resize, or change the
        // background in the app's widget management screen.
        context.showSuccess("您可以长按小组件编辑拉伸大小或者在应用「组件管理」中修改小组件背景")
    }

    /**
     * onDisabled fires after the last instance is removed, so the reported count is normally zero
     * here.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val widgets =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetMonthProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onDisabled.month", widgets.size.toString())
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val widgets =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetMonthProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onDeleted.month", widgets.size.toString())
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        val widgets =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetMonthProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onAppWidgetOptionsChanged.month", widgets.size.toString())
        // The count is reported before super runs, which keeps the reported state independent of
        // what the base class does with the new options.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    object UI : BMWWidgetBaseProvider {
        /**
         * The checkUpdate call on the wanneng WidgetManager runs synchronously before the
         * orientation check, so it happens even when the redraw is skipped.
         */
        override fun refreshWidgets(context: Context) {
            com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()
            // The orientation is read from WidgetManager.context, not from the parameter. In
            // landscape nothing is drawn and no tags are written, so the next portrait refresh
            // still sees any change.
            if (WidgetManager.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The coroutine runs on GlobalScope, so it outlives the caller and refreshWidgets
                // returns before any widget is updated.
                GlobalScope.launch {
                    // The day data is fetched once and shared by every instance, and it is then
                    // passed to getRemoteViews so it is not fetched again.
                    val days = getDaysData(DateUtil.monthStart, DateUtil.monthDaysCount)
                    val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
                        ComponentName(context, BMWWidgetMonthProvider::class.java.name)
                    )
                    ids.forEach { widgetId ->
                        val wss = WidgetManager.getWidgetsSize(widgetId)
                        val isDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)
                        // If either dimension is zero or less, the instance is skipped without
                        // storing a tag, so it is drawn on the first refresh that reports a real
                        // size.
                        if (wss.first > 0 && wss.second > 0) {
                            // Redraw only when something shown on the widget has changed
                            val currentVersion =
                                "${VehicleManager.getStatus()?.updateTimeMil}_${UserCenter.isLogin()}_${UserCenter.isVip()}_${wss}_${MApplication.launchCount}_${ConfigCenter.getWidgetBg(widgetId)}_${isDarkFont}_${DateUtil.monthStart}_${days.mileage}_${days.electric}_${days.ful}_${days.tripCount}_${days.oilCount}_${days.chargeCount}"
                            val oldVersion =
                                ConfigCenter.getString("__monthly_update_tag_$widgetId")
                            // A change in any part of the string forces a redraw. For example, if
                            // only MApplication.launchCount goes from 5 to 6, the strings differ
                            // and the widget is redrawn.
                            if (oldVersion != currentVersion) {
                                // The tag is stored before the views are built. If getRemoteViews
                                // throws, the new tag is already saved, so the widget is not
                                // redrawn until some value in the string changes again.
                                ConfigCenter.setString(
                                    "__monthly_update_tag_$widgetId",
                                    currentVersion
                                )
                                AppWidgetManager.getInstance(context)
                                    .updateAppWidget(
                                        widgetId,
                                        getRemoteViews(
                                            context,
                                            widgetId,
                                            wss.first,
                                            wss.second,
                                            days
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
            width: Int,
            height: Int,
            vararg obj: Any?
        ): RemoteViews {
            // A non-null first vararg is cast to DaysData, and any other type throws
            // ClassCastException. A missing or null first argument triggers a fresh fetch.
            val days: DaysData = (obj.firstOrNull()
                ?: getDaysData(DateUtil.monthStart, DateUtil.monthDaysCount)) as DaysData
            val isDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)
            // The chart gets the full width but 70.dp() less height, which leaves room for the
            // text rows. For example, with a height of 400 and 70.dp() giving 210, the chart is
            // 190 high.
            val chart = BMWChartHelper.requestMonthWidgetImg(
                context, width, height - 70.dp(), days, isDarkFont
            )
            val remoteViews =
                RemoteViews(
                    context.packageName,
                    if (isDarkFont) R.layout.widget_bmw_month_d else R.layout.widget_bmw_month
                )
            // A decode failure, whether null or an exception reported to the crash service, leaves
            // bg null, so the drawable background below is used instead.
            val bg = ConfigCenter.getWidgetBg(widgetId)?.let {
                try {
                    BitmapFactory.decodeFile(it)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    null
                }
            }
            // A tap on the background sends the "launch" pending intent built by
            // BMWWidgetProvider.UI.
            remoteViews.setOnClickPendingIntent(
                R.id.bg,
                BMWWidgetProvider.UI.getPendingIntent(context, "launch")
            )
            if (bg != null) {
                // The custom image is cropped to the widget's width and height with a 15dp corner
                // radius.
                remoteViews.setImageViewBitmap(
                    R.id.bg,
                    BitmapUtil.corner(bg, ScreenUtils.dpToPx(context, 15f), width, height)
                )
            } else {
                remoteViews.setImageViewResource(
                    R.id.bg,
                    if (isDarkFont) R.drawable.bg_common_widget_d else R.drawable.bg_common_widget
                )
            }
            // The hint row is hidden only when the user is both logged in and VIP.
            if (UserCenter.isLogin() && UserCenter.isVip()) {
                remoteViews.setViewVisibility(R.id.hints, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.hints, View.VISIBLE)
            }
            remoteViews.setImageViewBitmap(R.id.mchart, chart)
            // toInt truncates, so a mileage of 123.9 shows as 123.
            remoteViews.setTextViewText(R.id.mileage, days.mileage.toInt().toString())
            // A positive electric value takes precedence and is shown with a percent sign.
            // Otherwise fuel is shown truncated with "L", so electric 0 and fuel 8.7 shows "8" and
            // "L".
            if (days.electric > 0) {
                remoteViews.setTextViewText(R.id.ful, days.electric.toString())
                remoteViews.setTextViewText(R.id.ful_txt, "%")
            } else {
                remoteViews.setTextViewText(R.id.ful, days.ful.toInt().toString())
                remoteViews.setTextViewText(R.id.ful_txt, "L")
            }
            // The trip count always appears, while the refuel and charge segments are added only
            // when their counts are positive. For example, 12 trips, 0 refuels and 3 charges gives
            // "共行驶 12 次, 充电 3 次".
            remoteViews.setTextViewText(R.id.info,
                "共行驶 ${days.tripCount} 次" + (if (days.oilCount > 0) ", 加油 ${days.oilCount} 次" else "") + (if (days.chargeCount > 0) ", 充电 ${days.chargeCount} 次" else ""))
            return remoteViews
        }

    }
}
