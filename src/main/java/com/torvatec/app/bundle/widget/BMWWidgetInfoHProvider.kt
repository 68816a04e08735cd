/*
 * Drives a home-screen app widget that shows a vehicle picture, charge or fuel level, range,
 * status and location, plus buttons for remote commands. The provider callbacks report how many
 * instances are placed to ReportCenter. Every non-null broadcast starts a background Operation and
 * then redraws all instances through the UI object. UI.refreshWidgets asks WidgetManager for each
 * instance's size and builds its RemoteViews in a main-thread coroutine. getRemoteViews reads
 * login, config and VehicleManager state, loads images on the IO dispatcher and wires each button
 * to a PendingIntent from getPendingIntent, while VehicleManager.loading decides which buttons
 * show a spinner.
 */
package com.torvatec.app.bundle.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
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
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.tencent.bugly.crashreport.CrashReport

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Platform receiver for the widget; all drawing is delegated to the nested UI object so other code
 * can redraw without a broadcast.
 */
class BMWWidgetInfoHProvider : AppWidgetProvider() {

    /**
     * Log tag used by the LogUtils calls; refreshWidgets logs under the same text as a literal
     * instead.
     */
    private val TAG = "BMWWidgetProvider"

    /**
     * Adds nothing to the default behaviour, because the redraw for update broadcasts happens in
     * onReceive after super has dispatched here.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Central entry for every widget broadcast, so updates, resizes and deletions all end in the
     * same full redraw.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent is dropped before super, so neither the dispatch to the typed callbacks
        // nor the redraw happens.
        if (intent == null) {
            LogUtils.e(TAG, "onReceive: have null")
            return
        }
        // super routes the intent to onUpdate, onEnabled, onDeleted or onAppWidgetOptionsChanged,
        // so those callbacks run before the redraw below.
        super.onReceive(context, intent)
        Operation.executeBackground(context, "")
        // The redraw runs after the typed callback, so a resize delivered through
        // onAppWidgetOptionsChanged is drawn with the sizes WidgetManager reports afterwards.
        UI.refreshWidgets(context)
        LogUtils.e(TAG, "onReceive:$intent")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    /**
     * Called when the first instance of this provider is placed; it shows a one-time usage hint
     * and reports the instance count.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        try {
            // Counts instances through the shared WidgetManager.appWidgetManager rather than a
            // manager passed in, so the report reflects what that manager returns at this moment.
            var appWidgetIds =
                WidgetManager.appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context!!,
                        BMWWidgetInfoHProvider::class.java.name
                    )
                )
            // The hint is shown on each transition from zero instances to one, not on every
            // placement.
            showSuccess(
                context!!,
                "您可以长按小组件编辑拉伸大小或者在应用「组件管理」中修改小组件背景"
            )
            ReportCenter.up("widget.onEnabled.ih", appWidgetIds.size.toString())
        } catch (e: Exception) {
            // Any failure here, including a null context hitting the !! above, is sent to Bugly
            // and printed instead of crashing the broadcast.
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }

    }

    /**
     * Called when the last instance is removed, so this report carries no count.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        ReportCenter.up("widget.onDisabled.ih")
    }

    /**
     * Reports how many instances the manager still lists after the platform's deletion callback.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // This local shadows the appWidgetIds parameter, so the report uses a fresh lookup rather
        // than the ids being deleted.
        var appWidgetIds =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetInfoHProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onDeleted.ih", appWidgetIds.size.toString())
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Reports the instance count before letting super handle the new size options; the redraw
        // itself comes from onReceive.
        var appWidgetIds =
            WidgetManager.appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetInfoHProvider::class.java.name
                )
            )
        ReportCenter.up("widget.onAppWidgetOptionsChanged.ih", appWidgetIds.size.toString())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Holds the rendering logic as a singleton implementing BMWWidgetBaseProvider, so it keeps no
     * per-instance state between redraws.
     */
    object UI : BMWWidgetBaseProvider {

        /**
         * Builds the click target for a button: the app launcher, a confirmation activity for
         * remote commands, a map intent for location, or the operation service for anything else.
         */
        fun getPendingIntent(context: Context, operation: String): PendingIntent {
            // The command codes checked here must match the ones in the request-code switch below,
            // or an intent meant for an activity would be wrapped as a service.
            val intent = when (operation) {
                "launch" -> context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: Intent()

                "DOOR_LOCK", "DOOR_UNLOCK", "CLIMATE_NOW", "LIGHT_FLASH", "HORN_BLOW" -> Intent().apply {
                    setClass(context, OperationDialogActivity::class.java)
                    putExtra("operation", operation)
                }

                "location" -> {
                    // Without known vehicle status there is no position, so an empty Intent is
                    // used as a placeholder target.
                    if (VehicleManager.status != null) {
                        LocationHelper.getShowLocationIntent(
                            context,
                            VehicleManager.status!!.position.lat,
                            VehicleManager.status!!.position.lon,
                            VehicleManager.status!!.position.shortTxt ?: "车辆位置",
                            VehicleManager.status!!.position.txt ?: "车辆位置",
                        )
                    } else {
                        Intent()
                    }.apply {
                        // NEW_TASK is added because the PendingIntent starts the activity from
                        // outside any existing task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }

                else -> Intent().apply {
                    // Operations not listed above, such as "REFRESH", are handed to
                    // OperationService with the code as an extra.
                    setClass(context, OperationService::class.java)
                    putExtra("operation", operation)
                }
            }

            // The operation's hashCode is the request code, which keeps each button's
            // PendingIntent distinct. Extras are not part of PendingIntent identity, so
            // "DOOR_LOCK" and "DOOR_UNLOCK", which both target OperationDialogActivity, would
            // otherwise share one intent. With FLAG_IMMUTABLE and no update flag, they would keep
            // the first one's extra.
            return operation.hashCode().let {
                when (operation) {
                    // these open an activity, everything else goes to the operation service
                    "launch", "DOOR_LOCK", "DOOR_UNLOCK", "CLIMATE_NOW", "LIGHT_FLASH", "HORN_BLOW", "location" ->
                        PendingIntent.getActivity(
                            context, it, intent, PendingIntent.FLAG_IMMUTABLE
                        )

                    else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O the service is started as a foreground service, which the
                        // platform expects to call startForeground promptly.
                        PendingIntent.getForegroundService(
                            context, it, intent, PendingIntent.FLAG_IMMUTABLE
                        )!!
                    } else {
                        PendingIntent.getService(
                            context, it, intent, PendingIntent.FLAG_IMMUTABLE
                        )!!
                    }
                }
            }
        }

        /**
         * Redraws every placed instance of this provider, but only while WidgetManager.context
         * reports portrait orientation. In landscape, nothing is updated.
         */
        override fun refreshWidgets(context: Context) {
            Log.d("BMWWidgetProvider", "refreshWidgets: ")
            // This is the WidgetManager from the wanneng package, not the one used in the rest of
            // this file.
            com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()
            if (WidgetManager.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        BMWWidgetInfoHProvider::class.java.name
                    )
                )
                // Each instance gets its own coroutine, so a slow image load for one widget does
                // not hold up the others.
                for (appWidgetId in appWidgetIds) {
                    // The coroutine runs on Main, and getRemoteViews moves its blocking image work
                    // to IO itself.
                    GlobalScope.launch(Dispatchers.Main) {
                        val widgetsSize = WidgetManager.getWidgetsSize(appWidgetId)
                        // An instance whose width or height is not yet known (zero or negative) is
                        // skipped instead of being drawn at a bad size.
                        if (widgetsSize.first <= 0 || widgetsSize.second <= 0) {
                            return@launch
                        }
                        val views = getRemoteViews(
                            context,
                            appWidgetId,
                            widgetsSize.first,
                            widgetsSize.second
                        )
                        appWidgetManager?.updateAppWidget(appWidgetId, views)
                    }
                }
            }
        }

        /**
         * Builds the full view tree for one instance. Steps run in order: background, login gate,
         * car image, button reset and wiring, vehicle data, and finally loading spinners. Later
         * steps override visibilities set by earlier ones.
         */
        override suspend fun getRemoteViews(
            context: Context, widgetId: Int,
            width: Int,
            height: Int, vararg obj: Any?,
        ): RemoteViews {
            // The dark-font flag picks both the layout and the fallback background, so the two
            // always match.
            val isDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)

            val remoteViews =
                RemoteViews(
                    context.packageName,
                    if (isDarkFont) R.layout.widget_bmw_info_h_controller_d else R.layout.widget_bmw_info_h_controller
                )

            // A user-chosen background file path is stored per widget id.
            val bgPath = ConfigCenter.getWidgetBg(widgetId)
            // A file that fails to decode leaves bgBitmap null, so the default drawable below is
            // used.
            val bgBitmap = if (!bgPath.isNullOrEmpty()) {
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
            if (bgBitmap != null) {
                // The custom image is cropped to the widget's width and height with 15dp rounded
                // corners before it is set.
                remoteViews.setImageViewBitmap(
                    R.id.bg,
                    BitmapUtil.corner(
                        bgBitmap,
                        ScreenUtils.dpToPx(context, 15f),
                        width,
                        height
                    )
                )
            } else {
                remoteViews.setImageViewResource(
                    R.id.bg,
                    if (isDarkFont) R.drawable.bg_common_widget_d else R.drawable.bg_common_widget
                )
            }
            // The whole background opens the app, including while logged out.
            remoteViews.setOnClickPendingIntent(R.id.bg, getPendingIntent(context, "launch"))

            // When not logged in, the content group is hidden and only a login prompt is shown.
            // The method returns before any network image loading or button wiring other than the
            // background.
            if (!UserCenter.isLogin) {
                remoteViews.setViewVisibility(R.id.content, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.w_status, View.VISIBLE)
                remoteViews.setTextViewText(R.id.w_status, "请先登录 Bimmer 控制器")
                return remoteViews
            }

            // Car image request to the vehicle image service, carrying the user's bearer token and
            // the VIN from UserCenter as headers.
            val glideUrl = GlideUrl(
                "https://myprofile.torvatec.com.cn/eadrax-ics/v4/presentation/vehicles/images?carView=VehicleStatus&toCrop=true",
                Headers {
                    mapOf(
                        "Authorization" to "Bearer ${UserCenter.tokenV2}",
                        "user-agent" to "Dart/3.3 (dart:io)",
                        "x-user-agent" to "android(29);bmw;5.1.0(40054);cn",
                        "bmw-app-vehicle-type" to "connected",
                        "bmw-vin" to UserCenter.vin
                    )
                },
            )
            // Image loading blocks the thread, so it runs on IO. Any exception, including the
            // 10-second timeout, yields null and the placeholder drawable below.
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // Test users get a bundled demo picture instead of a network request.
                    if (TestUserHelper.isTestUser) {
                        BitmapFactory.decodeResource(context.resources, R.drawable.demo_car)
                    } else {
                        // A configured main-car image source takes precedence over the remote
                        // vehicle image. An empty or null value falls back to the authenticated
                        // request.
                        val mainCar = ConfigCenter.getMainCar()
                        if (mainCar.isNullOrEmpty()) {
                            Glide.with(context)
                                .asBitmap()
                                .load(glideUrl)
                                .submit()
                        } else {
                            Glide.with(context)
                                .asBitmap()
                                .load(mainCar)
                                .submit()
                        }.get(10, TimeUnit.SECONDS)
                    }
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    null
                }
            }

            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.img_car, bitmap)
            } else {
                remoteViews.setImageViewResource(R.id.img_car, R.drawable.bmw_vehicle_placeholder)
            }

            // From here the logged-in layout is shown and the login prompt hidden.
            remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.w_status, View.INVISIBLE)

            // All per-button spinners are reset to hidden first, so only operations currently in
            // VehicleManager.loading show one at the end.
            remoteViews.setViewVisibility(
                R.id.laba_refresh,
                View.INVISIBLE,
            )
            remoteViews.setViewVisibility(
                R.id.lock_refresh,
                View.INVISIBLE,
            )
            remoteViews.setViewVisibility(
                R.id.unlock_refresh,
                View.INVISIBLE,
            )
            remoteViews.setViewVisibility(
                R.id.light_refresh,
                View.INVISIBLE,
            )
            remoteViews.setViewVisibility(
                R.id.tongfeng_refresh,
                View.INVISIBLE,
            )
            remoteViews.setViewVisibility(
                R.id.refresh_loading,
                View.INVISIBLE,
            )
            // The refresh button is visible by default and swapped for refresh_loading only if a
            // refresh is in progress.
            remoteViews.setViewVisibility(
                R.id.refresh,
                View.VISIBLE,
            )
            // Each button gets its own PendingIntent keyed by its operation code; the codes also
            // drive the spinner loop at the end.
            remoteViews.setOnClickPendingIntent(
                R.id.lock,
                getPendingIntent(context, "DOOR_LOCK")
            )
            remoteViews.setOnClickPendingIntent(
                R.id.unlock,
                getPendingIntent(context, "DOOR_UNLOCK")
            )
            remoteViews.setOnClickPendingIntent(
                R.id.refresh,
                getPendingIntent(context, "REFRESH")
            )
            remoteViews.setOnClickPendingIntent(
                R.id.light,
                getPendingIntent(context, "LIGHT_FLASH")
            )
            remoteViews.setOnClickPendingIntent(
                R.id.tongfeng,
                getPendingIntent(context, "CLIMATE_NOW")
            )
            remoteViews.setOnClickPendingIntent(
                R.id.laba,
                getPendingIntent(context, "HORN_BLOW")
            )
            remoteViews.setOnClickPendingIntent(
                R.id.location,
                getPendingIntent(context, "location")
            )

            // The progress bar is reset to 0 out of 100 so a previous value does not persist when
            // there is no data.
            remoteViews.setProgressBar(R.id.you_progress, 100, 0, false)
            // Without vehicle status, the data fields are blanked; the model name and local update
            // time are left as the layout has them.
            if (VehicleManager.status == null) {
                remoteViews.setTextViewText(R.id.update_time, "")
                remoteViews.setTextViewText(R.id.you_percent, "")
                remoteViews.setTextViewText(R.id.location, "")
                remoteViews.setTextViewText(R.id.status, "")
                remoteViews.setTextViewText(R.id.you_km, "")
            } else {
                remoteViews.setTextViewText(R.id.v_model, UserCenter.model)
                remoteViews.setTextViewText(
                    R.id.update_time,
                    "车辆数据: ${VehicleManager.status?.updateTimeTxt}"
                )
                remoteViews.setTextViewText(
                    R.id.local_update_time,
                    "${VehicleManager.status?.getLocalTimeTxt("HH:mm")}更新"
                )
                // A high-voltage charging level above 0 switches the gauge to battery mode. For
                // example, 73.6 sets the bar to 73 and the text to "73" with a "%" suffix.
                if ((VehicleManager.status?.chargingLevelHv ?: 0.0) > 0) {
                    // The !! is safe to reach here because the check above only passes for a
                    // non-null value greater than 0.
                    val chargingLevelHv = VehicleManager.status?.chargingLevelHv!!
                    remoteViews.setViewVisibility(R.id.you_progress, View.VISIBLE)
                    remoteViews.setProgressBar(
                        R.id.you_progress,
                        100,
                        chargingLevelHv.toInt(),
                        false
                    )
                    remoteViews.setTextViewText(R.id.you_percent, chargingLevelHv.toInt().toString())
                    remoteViews.setTextViewText(R.id.you_percent_sub, "%")
                    remoteViews.setTextViewText(R.id.yl_txt, "电量")
                } else {
                    // fuel is a pair of amount and unit. The bar is shown only when the unit is
                    // "%".
                    val fuel = VehicleManager.status?.fuel
                    if (fuel?.second == "%") {
                        remoteViews.setViewVisibility(R.id.you_progress, View.VISIBLE)
                        remoteViews.setProgressBar(R.id.you_progress, 100, fuel.first.toInt(), false)
                    } else {
                        // A fuel pair of (45.0, "L") hides the bar and shows "45" with the suffix
                        // "L".
                        remoteViews.setViewVisibility(R.id.you_progress, View.INVISIBLE)
                    }
                    // A null fuel pair shows "0" with a "%" suffix, and the bar stays hidden
                    // because null does not equal "%".
                    remoteViews.setTextViewText(
                        R.id.you_percent, "${fuel?.first?.toInt() ?: 0}"
                    )
                    remoteViews.setTextViewText(R.id.you_percent_sub, "${fuel?.second ?: "%"}")
                }
                // isAllGood toggles three views at once: all_good and status appear together, and
                // status_error appears only when they are hidden.
                val isAllGood = VehicleManager.isAllGood
                remoteViews.setViewVisibility(
                    R.id.all_good,
                    if (isAllGood) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                )
                remoteViews.setViewVisibility(
                    R.id.status,
                    if (isAllGood) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                )
                remoteViews.setViewVisibility(
                    R.id.status_error,
                    if (!isAllGood) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                )
                // The same status text is written to both status views, so whichever one is
                // visible shows it.
                remoteViews.setTextViewText(R.id.status, VehicleManager.statusTxt)
                remoteViews.setTextViewText(R.id.status_error, VehicleManager.statusTxt)
                remoteViews.setTextViewText(
                    R.id.location,
                    VehicleManager.getLocationTxt(),
                )
                // Remaining fuel range is truncated to a whole number. A missing status or range
                // shows 0.
                remoteViews.setTextViewText(
                    R.id.you_km,
                    "${VehicleManager.status?.remainingRangeFuel?.toInt() ?: 0}"
                )
            }

            // Runs last so that in-progress operations override the idle visibilities set above.
            // Codes without a matching case are ignored.
            for (operationCode in VehicleManager.loading) {
                // "REFRESH" swaps the refresh button for refresh_loading, while the command codes
                // only reveal a spinner next to their button, leaving the button itself visible.
                when (operationCode) {
                    "REFRESH" -> {
                        remoteViews.setViewVisibility(
                            R.id.refresh_loading,
                            View.VISIBLE,
                        )
                        remoteViews.setViewVisibility(
                            R.id.refresh,
                            View.INVISIBLE,
                        )
                    }

                    "DOOR_LOCK" -> {
                        remoteViews.setViewVisibility(
                            R.id.lock_refresh,
                            View.VISIBLE,
                        )
                    }

                    "DOOR_UNLOCK" -> {
                        remoteViews.setViewVisibility(
                            R.id.unlock_refresh,
                            View.VISIBLE,
                        )
                    }

                    "LIGHT_FLASH" -> {
                        remoteViews.setViewVisibility(
                            R.id.light_refresh,
                            View.VISIBLE,
                        )
                    }

                    "CLIMATE_NOW" -> {
                        remoteViews.setViewVisibility(
                            R.id.tongfeng_refresh,
                            View.VISIBLE,
                        )
                    }

                    "HORN_BLOW" -> {
                        remoteViews.setViewVisibility(
                            R.id.laba_refresh,
                            View.VISIBLE,
                        )
                    }
                }
            }
            // The views are returned unapplied; refreshWidgets pushes them with updateAppWidget.
            return remoteViews

        }

    }

}
