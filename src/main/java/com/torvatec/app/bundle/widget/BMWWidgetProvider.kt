/*
 * Drives a home-screen widget that shows vehicle status and buttons for vehicle commands. Every
 * non-null broadcast the provider receives runs a background operation with an empty argument,
 * then rebuilds all instances of this widget through the UI object, which also asks every other
 * provider in classNames to refresh. UI.getRemoteViews builds each view from per-widget settings
 * in ConfigCenter (font shade, background image), login state from UserCenter, and the shared
 * status and loading set in VehicleManager. getPendingIntent maps each button's operation string
 * to an activity or service intent. The lifecycle callbacks only report how many instances of this
 * provider currently exist.
 */
package com.torvatec.app.bundle.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.base.framework.util.LogUtils
import com.base.framework.util.ScreenUtils
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.OperationDialogActivity
import com.torvatec.app.bundle.OperationService
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.LocationHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.report.ReportCenter
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BMWWidgetProvider : AppWidgetProvider() {

    private val TAG = BMWWidgetProvider::class.java.simpleName

    /**
     * Draws nothing itself: update broadcasts also pass through onReceive, which refreshes every
     * instance after super has dispatched here.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is logged and dropped before super runs, so no callback, background
        // operation or refresh happens for it.
        if (intent == null) {
            LogUtils.e(TAG, "onReceive: have null"); return
        }

        // Dispatches the action to onUpdate, onEnabled, onDeleted and the other callbacks below
        // before the shared work that follows.
        super.onReceive(context, intent)

        // Runs for every action, lifecycle ones included, always with an empty string argument.
        Operation.executeBackground(context, "")

        UI.refreshWidgets(context)
        // Fully qualified because it is a different WidgetManager from the same-package one used
        // for sizes and the manager instance elsewhere in this file.
        com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()
        LogUtils.e(TAG, "onReceive:" + intent)
    }

    /**
     * Stateless singleton implementing BMWWidgetBaseProvider, so it can sit in classNames and be
     * called without a provider instance.
     */
    object UI : BMWWidgetBaseProvider {

        /**
         * The request code is operation.hashCode() so each operation gets its own PendingIntent.
         * Intents that differ only in extras count as equal to the system, so a shared code would
         * make "DOOR_LOCK" and "DOOR_UNLOCK" reuse one PendingIntent, and FLAG_IMMUTABLE without
         * FLAG_UPDATE_CURRENT would keep the first one's extras.
         */
        fun getPendingIntent(context: Context, operation: String): PendingIntent {
            return when (operation) {
                "launch" -> {
                    // Falls back to an empty Intent when the package has no launcher entry.
                    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
                    PendingIntent.getActivity(context, operation.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                }
                // Vehicle commands go through a confirmation dialog first
                "CLIMATE_NOW", "DOOR_LOCK", "DOOR_UNLOCK", "HORN_BLOW", "LIGHT_FLASH" -> {
                    val it = Intent()
                    it.setClass(context, OperationDialogActivity::class.java)
                    // The dialog receives the operation name under the extra key "operation".
                    it.putExtra("operation", operation)
                    PendingIntent.getActivity(context, operation.hashCode(), it, PendingIntent.FLAG_IMMUTABLE)
                }
                "location" -> {
                    // Stays an empty Intent when there is no vehicle status yet; it is still
                    // wrapped and attached to the button.
                    var intent = Intent()
                    if (VehicleManager.status != null) {
                        intent = LocationHelper.getShowLocationIntent(
                            context,
                            VehicleManager.status!!.position.lat, VehicleManager.status!!.position.lon,
                            VehicleManager.status!!.position.shortTxt ?: "车辆位置",
                            VehicleManager.status!!.position.txt ?: "车辆位置"
                        )
                    }

                    // Added to whichever intent was chosen, including the empty fallback.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    PendingIntent.getActivity(context, operation.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                }
                else -> {
                    // Any other string, such as "REFRESH", goes to OperationService with the name
                    // under "operation".
                    val intent = Intent()
                    intent.setClass(context, OperationService::class.java)
                    intent.putExtra("operation", operation)
                    // From Android O on, the service is started as a foreground service, which
                    // must call startForeground soon after it starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        PendingIntent.getForegroundService(
                            context,
                            operation.hashCode(),
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    else PendingIntent.getService(
                        context,
                        operation.hashCode(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                }
            }
        }

        override fun refreshWidgets(context: Context) {
            // Widgets are only refreshed while in portrait orientation
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val widgetManager = AppWidgetManager.getInstance(context)
                // Only instances of this provider class are collected here; other widget types are
                // refreshed by the loop at the end.
                val widgetIds =
                    widgetManager.getAppWidgetIds(ComponentName(context, BMWWidgetProvider::class.java.name))
                for (widgetId in widgetIds) {
                    // getRemoteViews is suspending, so each instance gets its own coroutine on the
                    // main thread. The launches are not awaited, so refreshWidgets returns before
                    // any view is pushed.
                    GlobalScope.launch(context = Dispatchers.Main) {
                        val pair = WidgetManager.getWidgetsSize(widgetId)
                        // Instances with no known size are skipped, e.g. a pair of (0, 120) leaves
                        // that widget unchanged.
                        if (pair.first > 0 && pair.second > 0) {
                            widgetManager?.updateAppWidget(
                                widgetId, getRemoteViews(
                                    context, widgetId,
                                    pair.first, pair.second
                                )
                            )
                        }
                    }
                }

                // The identity check skips this object, which is itself in classNames; calling it
                // again would recurse without end.
                for (pairs in classNames) {
                    if (pairs.second != BMWWidgetProvider.UI) pairs.second.refreshWidgets(context)
                }
            }
        }

        override suspend fun getRemoteViews(
            context: Context,
            widgetId: Int,
            newWidth: Int,
            newHeight: Int,
            vararg data: Any?
        ): RemoteViews {
            // The same flag picks both the layout variant and the default background drawable.
            val widgetDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)
            val remoteViews = RemoteViews(
                context.packageName,
                if (widgetDarkFont) R.layout.widget_bmw_controller_d else R.layout.widget_bmw_controller
            )

            // A custom background that fails to decode, or that decodeFile returns as null, falls
            // through to the default drawable below.
            val bgFilePath = ConfigCenter.getWidgetBg(
                widgetId
            )
            var bgBitmap: Bitmap? = null
            if (bgFilePath != null) {
                try {
                    bgBitmap = BitmapFactory.decodeFile(bgFilePath)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                }
            }

            // Tapping the background opens the app in both the logged-in and logged-out states.
            remoteViews.setOnClickPendingIntent(R.id.bg, getPendingIntent(context, "launch"))
            // Rounds the corners by 15dp and fits the bitmap to the widget's current width and
            // height.
            if (bgBitmap != null) remoteViews.setImageViewBitmap(
                R.id.bg, BitmapUtil.corner(
                    bgBitmap, ScreenUtils.dpToPx(context, 15f), newWidth, newHeight
                )
            )
            else remoteViews.setImageViewResource(
                R.id.bg,
                if (widgetDarkFont) R.drawable.bg_common_widget_d else R.drawable.bg_common_widget
            )

            // Logged out: the content is hidden and a prompt is shown; no command buttons get
            // click intents.
            if (!UserCenter.isLogin) {
                remoteViews.setViewVisibility(R.id.content, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.w_status, View.VISIBLE)
                remoteViews.setTextViewText(R.id.w_status, "请先登录 Bimmer 控制器")
            } else {
                remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.w_status, View.INVISIBLE)

                // Every spinner is hidden first and the refresh button shown, so only operations
                // in the loading loop below show progress, whatever the layout defaults are.
                remoteViews.setViewVisibility(R.id.laba_refresh, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.lock_refresh, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.unlock_refresh, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.light_refresh, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.tongfeng_refresh, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.refresh_loading, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.refresh, View.VISIBLE)

                remoteViews.setOnClickPendingIntent(R.id.lock, getPendingIntent(context, "DOOR_LOCK"))
                remoteViews.setOnClickPendingIntent(R.id.unlock, getPendingIntent(context, "DOOR_UNLOCK"))
                remoteViews.setOnClickPendingIntent(R.id.refresh, getPendingIntent(context, "REFRESH"))
                remoteViews.setOnClickPendingIntent(R.id.light, getPendingIntent(context, "LIGHT_FLASH"))
                remoteViews.setOnClickPendingIntent(R.id.tongfeng, getPendingIntent(context, "CLIMATE_NOW"))
                remoteViews.setOnClickPendingIntent(R.id.laba, getPendingIntent(context, "HORN_BLOW"))
                remoteViews.setOnClickPendingIntent(R.id.location, getPendingIntent(context, "location"))

                // Zeroed before the status branch so a missing status leaves the bar empty.
                remoteViews.setProgressBar(R.id.you_progress, 100, 0, false)

                // With no status, the text fields are blanked; v_model and local_update_time keep
                // their layout text.
                if (VehicleManager.status == null) {
                    remoteViews.setTextViewText(R.id.update_time, "")
                    remoteViews.setTextViewText(R.id.you_percent, "")
                    remoteViews.setTextViewText(R.id.location, "")
                    remoteViews.setTextViewText(R.id.status, "")
                    remoteViews.setTextViewText(R.id.you_km, "")
                } else {
                    remoteViews.setTextViewText(R.id.v_model, UserCenter.model)
                    remoteViews.setTextViewText(
                        R.id.update_time, "车辆更新: ${VehicleManager.status?.updateTimeTxt}"
                    )
                    remoteViews.setTextViewText(
                        R.id.local_update_time, "${VehicleManager.status?.getLocalTimeTxt("HH:mm")}更新"
                    )
                    // A battery level above 0 takes priority over fuel. For example, 63.7 fills
                    // the bar to 63 and shows "63" with "% /", since toInt truncates.
                    val elec = VehicleManager.status?.chargingLevelHv ?: 0.0
                    if (elec > 0) {
                        remoteViews.setViewVisibility(R.id.you_progress, View.VISIBLE)
                        remoteViews.setProgressBar(R.id.you_progress, 100, elec.toInt(), false)
                        remoteViews.setTextViewText(R.id.you_percent, "${elec.toInt()}")
                        remoteViews.setTextViewText(R.id.you_percent_sub, "% /")
                        remoteViews.setTextViewText(R.id.yl_txt, "电量")
                    } else {
                        // Fuel is an (amount, unit) pair, and the bar appears only when the unit
                        // is "%". For example, (42.0, "L") shows "42" and "L /" with the bar
                        // hidden, and a null pair shows "0" and "% /" with the bar hidden.
                        val fuelPair = VehicleManager.status?.fuel
                        val fuelUnit = fuelPair?.second ?: "%"
                        if (fuelPair?.second == "%") {
                            remoteViews.setViewVisibility(R.id.you_progress, View.VISIBLE)
                            remoteViews.setProgressBar(
                                R.id.you_progress,
                                100,
                                fuelPair!!.first.toInt(),
                                false
                            )
                        } else remoteViews.setViewVisibility(R.id.you_progress, View.INVISIBLE)
                        remoteViews.setTextViewText(R.id.you_percent, "${fuelPair?.first?.toInt() ?: 0}")
                        remoteViews.setTextViewText(R.id.you_percent_sub, "$fuelUnit /")
                    }
                    remoteViews.setTextViewText(R.id.location, VehicleManager.getLocationTxt())
                    remoteViews.setTextViewText(R.id.status, VehicleManager.statusTxt)
                    // The remaining range is truncated to whole units and shows 0 when missing.
                    remoteViews.setTextViewText(
                        R.id.you_km, "${VehicleManager.status?.remainingRangeFuel?.toInt()
                            ?: 0}"
                    )
                }

                // VehicleManager.loading holds the names of operations in progress; each known
                // name reveals its spinner, REFRESH also swaps the refresh button for its
                // indicator, and unknown names are ignored.
                for (name in VehicleManager.loading) {
                    when (name) {
                        "REFRESH" -> {
                            remoteViews.setViewVisibility(R.id.refresh_loading, View.VISIBLE)
                            remoteViews.setViewVisibility(R.id.refresh, View.INVISIBLE)
                        }
                        "DOOR_LOCK" -> {
                            remoteViews.setViewVisibility(R.id.lock_refresh, View.VISIBLE)
                        }
                        "DOOR_UNLOCK" -> {
                            remoteViews.setViewVisibility(R.id.unlock_refresh, View.VISIBLE)
                        }
                        "LIGHT_FLASH" -> {
                            remoteViews.setViewVisibility(R.id.light_refresh, View.VISIBLE)
                        }
                        "HORN_BLOW" -> {
                            remoteViews.setViewVisibility(R.id.laba_refresh, View.VISIBLE)
                        }
                        "CLIMATE_NOW" -> {
                            remoteViews.setViewVisibility(R.id.tongfeng_refresh, View.VISIBLE)
                        }
                    }
                }
            }

            return remoteViews
        }
    }

    /**
     * This callback and the four after it count the current instances of this provider and report
     * the count under "widget.<callback>.h". Each throws if context is null.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        val widgetManager = WidgetManager.appWidgetManager
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(context!!, this@BMWWidgetProvider::class.java.name)
        )
        ReportCenter.up("widget.onRestored.h", "${widgetIds.size}")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val widgetManager = WidgetManager.appWidgetManager
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(context!!, this@BMWWidgetProvider::class.java.name)
        )
        ReportCenter.up("widget.onEnabled.h", "${widgetIds.size}")
        // Also shows a hint on how to resize the widget and change its background.
        showSuccess(context, "您可以长按小组件编辑拉伸大小或者在应用「组件管理」中修改小组件背景")
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val widgetManager = WidgetManager.appWidgetManager
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(context!!, this@BMWWidgetProvider::class.java.name)
        )
        ReportCenter.up("widget.onDisabled.h", "${widgetIds.size}")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val widgetManager = WidgetManager.appWidgetManager
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(context!!, this@BMWWidgetProvider::class.java.name)
        )
        ReportCenter.up("widget.onDeleted.h", "${widgetIds.size}")
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // The count is reported before super runs, unlike the other callbacks.
        val widgetManager = WidgetManager.appWidgetManager
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(context!!, this@BMWWidgetProvider::class.java.name)
        )
        ReportCenter.up("widget.onAppWidgetOptionsChanged.h", "${widgetIds.size}")
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
    }
}
