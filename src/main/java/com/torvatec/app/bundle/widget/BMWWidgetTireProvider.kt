/*
 * Renders a home-screen widget that shows four tire pressure readings for each instance of this
 * provider. The provider class receives system broadcasts, reports lifecycle events along with the
 * current instance count, and asks the nested UI object to redraw. UI.refreshWidgets collects
 * every widget id of this provider on the main dispatcher, looks up each widget's size and calls
 * getRemoteViews. That method builds the layout from per-widget settings in ConfigCenter, login
 * state from UserCenter and pressures from VehicleManager. Redraws happen only while the
 * configuration held by WidgetManager is portrait.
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
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.base.framework.util.LogUtils
import com.base.framework.util.ScreenUtils
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.helper.StayTimeHelper
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BMWWidgetTireProvider : AppWidgetProvider() {

    private val TAG = "BMWWidgetTireProvider"

    /**
     * Only delegates to the base class; the update broadcast also passes through onReceive, which
     * performs the actual redraw.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Every broadcast delivered here, whatever its action, first goes through the base dispatch to
     * the lifecycle callbacks below, then starts a background operation and redraws all instances.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Operation.executeBackground(context, "")
        UI.refreshWidgets(context)

        LogUtils.e(TAG, "onReceive:${intent}")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        // Only the number of ids still registered for this provider class is sent with the event
        // key, not the ids themselves; the enabled, disabled and deleted callbacks follow the same
        // pattern.
        val ids = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                this.javaClass.name
            )
        )
        ReportCenter.up("widget.onRestored.tire", ids.size.toString())

    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val ids = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                this.javaClass.name
            )
        )
        ReportCenter.up("widget.onEnabled.tire", ids.size.toString())
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val ids = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                this.javaClass.name
            )
        )
        ReportCenter.up("widget.onDisabled.tire", ids.size.toString())
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val ids = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                this.javaClass.name
            )
        )
        ReportCenter.up("widget.onDeleted.tire", ids.size.toString())
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // The count is reported before the base call, and the refresh afterwards rebuilds every
        // instance, so a resized widget is drawn with whatever size WidgetManager.getWidgetsSize
        // returns.
        val ids = WidgetManager.appWidgetManager.getAppWidgetIds(
            ComponentName(
                context!!,
                this.javaClass.name
            )
        )
        ReportCenter.up("widget.onAppWidgetOptionsChanged.tire", ids.size.toString())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        UI.refreshWidgets(context)
    }

    object UI : BMWWidgetBaseProvider {

        override fun refreshWidgets(context: Context) {
            Log.i("BMWWidgetTireProvider", "refreshWidgets: ")

            // Orientation is read from WidgetManager's own context rather than from the argument;
            // in landscape the call returns without redrawing anything.
            if(WidgetManager.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // getRemoteViews is a suspend function, so the work runs in a coroutine on the
                // main dispatcher, launched in GlobalScope and not bound to the provider.
                GlobalScope.launch(Dispatchers.Main)
                {
                    // Captured once per refresh and passed to every widget's getRemoteViews as the
                    // trailing argument.
                    val beginTime = StayTimeHelper.getStayBeginTime()

                    val ids: IntArray =
                        AppWidgetManager.getInstance(context)
                            .getAppWidgetIds(
                                ComponentName(
                                    context,
                                    BMWWidgetTireProvider::class.java.name
                                )
                            )
                    ids.forEach { id ->
                        val widgetSize = WidgetManager.getWidgetsSize(id)
                        // A size with a zero or negative side skips that id and leaves its
                        // previous views in place; for example, (0, 110) is not updated.
                        if (widgetSize.first > 0 && widgetSize.second > 0) {
                            AppWidgetManager.getInstance(context)
                                .updateAppWidget(
                                    id,
                                    getRemoteViews(
                                        context,
                                        id,
                                        widgetSize.first,
                                        widgetSize.second,
                                        beginTime
                                    )
                                )
                        }
                    }
                }
            }
        }

        /**
         * Builds a fresh RemoteViews for one widget on each call; every path shown returns a
         * non-null value.
         */
        override suspend fun getRemoteViews(
            context: Context,
            widgetId: Int,
            width: Int,
            height: Int,
            vararg obj: Any?
        ): RemoteViews? {
            Log.i("BMWWidgetTireProvider", "getRemoteViews: ")
            // The dark-font flag selects the layout, the default background, the tire backgrounds
            // and the text colour together.
            val isDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)
            val remoteViews =
                RemoteViews(
                    context.packageName,
                    if (isDarkFont) R.layout.widget_bmw_tire_d else R.layout.widget_bmw_tire
                )
            // 背景图设置

            val bgPath = ConfigCenter.getWidgetBg(widgetId)
            // A null path uses the default drawable; decodeFile returns null for a file it cannot
            // decode, and any thrown exception is reported to Bugly and also ends as null.
            var bitmap: Bitmap? = if (bgPath == null) {
                null
            } else {
                try {
                    BitmapFactory.decodeFile(bgPath)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    null
                }
            }

            // Tapping the background sends the pending intent that BMWWidgetProvider builds for
            // the "launch" key.
            remoteViews.setOnClickPendingIntent(
                R.id.bg,
                BMWWidgetProvider.UI.getPendingIntent(context, "launch")
            )
            if (bitmap != null) {
                // The custom image is rounded with a 15dp radius converted to pixels, using the
                // width and height passed in from refreshWidgets.
                remoteViews.setImageViewBitmap(
                    R.id.bg,
                    BitmapUtil.corner(bitmap, ScreenUtils.dpToPx(context, 15f), width, height)
                )
            } else {
                remoteViews.setImageViewResource(
                    R.id.bg, if (isDarkFont) {
                        R.drawable.bg_common_widget_d
                    } else {
                        R.drawable.bg_common_widget
                    }
                )
            }

            // 未登录提示
            val isLogin = UserCenter.isLogin()
            // The hint depends only on login state; the tire data below is filled in either way.
            if (isLogin) {
                remoteViews.setViewVisibility(R.id.hints, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.hints, View.VISIBLE)
            }
            // 胎压数据更新

            if (VehicleManager.tires.size == 4) {
                remoteViews.setViewVisibility(R.id.tireWrapper, View.VISIBLE)
                // A reading's position in VehicleManager.tires picks its slot: index 0 is
                // front-left, 1 front-right, 2 rear-left and 3 rear-right.
                val arrays = arrayOf(
                    Pair(R.id.frontLeft_txt, R.id.frontLeft_view),
                    Pair(R.id.frontRight_txt, R.id.frontRight_view),
                    Pair(R.id.rearLeft_txt, R.id.rearLeft_view),
                    Pair(R.id.rearRight_txt, R.id.rearRight_view)
                )
                VehicleManager.tires.forEachIndexed { index, t ->
                    val textId = arrays[index].first
                    val viewId = arrays[index].second
                    // 字体颜色
                    var textColor: Int = if (isDarkFont) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                    // 背景图
                    var backgroundRes = if (isDarkFont) {
                        R.drawable.bg_tire_black
                    } else {
                        R.drawable.bg_tire_white
                    }
                    // 胎压值 <200 >350设置为红色
                    if (t > 350 || t < 200) {
                        textColor = Color.RED
                        backgroundRes = R.drawable.bg_tire_red
                    }

                    remoteViews.setTextColor(textId, textColor)
                    // The raw value is divided by 100, so 230 displays as 2.3 and 245 as 2.45.
                    remoteViews.setTextViewText(textId, (t / 100.0).toString())
                    // RemoteViews has no direct background setter, so the view's
                    // setBackgroundResource method is invoked by name with the chosen drawable.
                    remoteViews.setInt(
                        viewId,
                        "setBackgroundResource",
                        backgroundRes
                    )
                }
            } else {
                remoteViews.setViewVisibility(R.id.tireWrapper, View.INVISIBLE)
            }

            // The time shown is when the views were built; at 14:05 the label reads *数据14:05更新.
            remoteViews.setTextViewText(
                R.id.update_time,
                "*数据${DateUtil.getTimeString(System.currentTimeMillis(), "HH:mm")}更新"
            )
            Log.i("BMWWidgetTireProvider", "remoteViews: ")
            return remoteViews
        }

    }
}
