/*
 * Builds and refreshes a home-screen widget that shows the user's vehicle: its picture, fuel or
 * charge level, range, status and location, plus buttons for remote actions. The provider's
 * lifecycle callbacks mostly send usage reports. On every received broadcast, the provider runs
 * the background operation and then asks the nested UI object to redraw all of its widget
 * instances. UI reads shared state from ConfigCenter, UserCenter and VehicleManager, builds one
 * RemoteViews per widget inside a coroutine, and wires each button to a PendingIntent from
 * getPendingIntent. Which buttons are visible depends on the widget's width, and which spinners
 * show depends on VehicleManager.loading.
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
import com.torvatec.app.bundle.dp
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
 * The provider is found by class name through ComponentName, so renaming or moving it changes
 * which widget IDs the lookups below return.
 */
class BMWWidgetInfoProvider : AppWidgetProvider() {
    private val TAG = "BMWWidgetProvider"
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * A null intent returns before super, so no lifecycle callback runs for it.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            LogUtils.e(TAG, "onReceive: have null")
            return
        }
        super.onReceive(context, intent)
        // Runs after super has dispatched to the lifecycle callbacks, for every non-null broadcast
        // of any action, including enable, delete and options changes. The redraw follows it.
        Operation.executeBackground(context, "")
        UI.refreshWidgets(context)
        LogUtils.e(TAG, "onReceive:$intent")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    /**
     * Reports how many instances exist once the first widget is added, and shows a hint about
     * resizing and changing the background. context!! sits inside the try, so a null context is
     * reported as a caught exception rather than crashing.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        try {
            val instace = WidgetManager.appWidgetManager
            val mWidgetIds = instace.getAppWidgetIds(
                ComponentName(
                    context!!,
                    BMWWidgetInfoProvider::class.java.name
                )
            )
            context.showSuccess(
                "您可以长按小组件编辑拉伸大小或者在应用「组件管理」中修改小组件背景"
            )
            ReportCenter.up("widget.onEnabled.v", "${mWidgetIds.size}")
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }
    }

    /**
     * Only reports the event. Widget settings held in ConfigCenter are not touched here.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        ReportCenter.up("widget.onDisabled.v")
    }

    /**
     * The reported count is read after super, so it covers the instances that remain after the
     * deletion.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val instace = WidgetManager.appWidgetManager
        val mWidgetIds = instace.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetInfoProvider::class.java.name
            )
        )
        ReportCenter.up("widget.onDeleted.v", "${mWidgetIds.size}")
    }

    /**
     * The count is reported before super. Redrawing at the new size comes from the onReceive path,
     * which calls refreshWidgets after dispatch.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {

        val instace = WidgetManager.appWidgetManager
        val mWidgetIds = instace.getAppWidgetIds(
            ComponentName(
                context!!,
                BMWWidgetInfoProvider::class.java.name
            )
        )
        ReportCenter.up("widget.onAppWidgetOptionsChanged.v", "${mWidgetIds.size}")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

    }

    /**
     * Builds the views for every instance of this provider. Both the provider and other code paths
     * can call refreshWidgets at any time.
     */
    object UI : BMWWidgetBaseProvider {
        override fun refreshWidgets(context: Context) {
            Log.d("BMWWidgetProvider", "refreshWidgets: ")
            // Called before the orientation check, so it runs even when the redraw below is
            // skipped.
            com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()


            // widgets are only redrawn in portrait
            val orientation = WidgetManager.context.resources.configuration.orientation
            // Orientation comes from WidgetManager.context, not from the context argument. In
            // landscape, no widget is touched and each keeps its last views.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                return
            }


            var appWidgetManager = AppWidgetManager.getInstance(context)
            val mWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    BMWWidgetInfoProvider::class.java.name
                )
            )
            // Each widget gets its own main-thread coroutine. They complete independently, so one
            // slow image download does not hold back the others.
            for (widgetId in mWidgetIds) {

                GlobalScope.launch(Dispatchers.Main) {
                    // The size pair is read per widget. A zero or negative side skips that widget,
                    // which can happen before the launcher has reported its size.
                    val wh = WidgetManager.getWidgetsSize(widgetId)
                    if (wh.first <= 0 || wh.second <= 0) {
                        return@launch
                    }

                    // Suspends while the car image loads on the IO dispatcher, for up to about 10
                    // seconds, without blocking the main thread.
                    val views = getRemoteViews(context, widgetId, wh.first, wh.second)
                    appWidgetManager?.updateAppWidget(widgetId, views)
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
            // The per-widget dark-font flag picks both the layout and the fallback background
            // drawable, so the two always match.
            val widgetDarkFont = ConfigCenter.isWidgetDarkFont(widgetId)
            val remoteViews = RemoteViews(
                context.packageName,
                if (widgetDarkFont) R.layout.widget_bmw_info_controller_d else R.layout.widget_bmw_info_controller
            )

            // The thresholds are independent and cumulative. A widget between 210.dp() and
            // 260.dp() wide shows light_wrapper but hides laba_wrapper, and anything wider than
            // 260.dp() shows both.
            if (width > 210.dp()) {
                remoteViews.setViewVisibility(R.id.light_wrapper, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.light_wrapper, View.GONE)
            }
            if (width > 260.dp()) {
                remoteViews.setViewVisibility(R.id.laba_wrapper, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.laba_wrapper, View.GONE)
            }

            // set bg
            var bg = ConfigCenter.getWidgetBg(widgetId)
            var bgBitmap: Bitmap? = null
            if (!bg.isNullOrEmpty()) {
                try {
                    bgBitmap = BitmapFactory.decodeFile(bg)

                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    //default bg
                }
            }
            if (bgBitmap != null) {
                // The custom image is rounded with a 15dp radius and sized to the widget's current
                // width and height.
                remoteViews.setImageViewBitmap(
                    R.id.bg, BitmapUtil.corner(
                        bgBitmap,
                        ScreenUtils.dpToPx(context, 15f),
                        width,
                        height
                    )
                )
            } else {
                remoteViews.setImageViewResource(
                    R.id.bg, if (widgetDarkFont) R.drawable.bg_common_widget_d
                    else R.drawable.bg_common_widget
                )
            }
            // Set before the login check, so even the logged-out widget opens the app when tapped.
            remoteViews.setOnClickPendingIntent(R.id.bg, getPendingIntent(context, "launch"))



            // Logged out: the content is hidden but keeps its layout space, the prompt shows, and
            // the method returns before any network image fetch or status rendering.
            if (!UserCenter.isLogin) {
                remoteViews.setViewVisibility(R.id.content, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.w_status, View.VISIBLE)
                remoteViews.setTextViewText(R.id.w_status, "请先登录 Bimmer 控制器")
                return remoteViews
            }

            // set car

            val glideUrl = GlideUrl("https://myprofile.torvatec.com.cn/eadrax-ics/v4/presentation/vehicles/images?carView=VehicleStatus&toCrop=true", Headers {
                // Headers are built inside the Headers lambda, so the token and the VIN are read
                // when Glide requests them rather than when the URL object is created.
                mapOf(
                    "Authorization" to "Bearer ${UserCenter.tokenV2}",
                    "user-agent" to "Dart/3.3 (dart:io)",
                    "x-user-agent" to "android(29);bmw;5.1.0(40054);cn",
                    "bmw-app-vehicle-type" to "connected",
                    "bmw-vin" to UserCenter.vin,
                )
            })

            // Image priority is a bundled demo image for test users, then the saved main-car
            // value, then the fetched vehicle image. A timeout from the 10-second get or any other
            // failure yields null, which selects the placeholder.
            val carB = withContext(Dispatchers.IO) {
                try {
                    if (TestUserHelper.isTestUser) {
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.demo_car
                        )
                    } else {
                        val value = ConfigCenter.getMainCar()
                        if (value.isNullOrEmpty()) {
                            Glide.with(context)
                                .asBitmap()
                                .load(glideUrl)
                                .submit()[10, TimeUnit.SECONDS]
                        } else {
                            Glide.with(context)
                                .asBitmap()
                                .load(value)
                                .submit()[10, TimeUnit.SECONDS]
                        }
                    }
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    null
                }
            }

            if (carB != null) {
                // Horizontal padding is 8% of the width on each side, for example 24 px on each
                // side for a width of 300.
                val pxl = (width * 0.08).toInt()
                remoteViews.setViewPadding(R.id.img_car, pxl, 0, pxl, 0)
                remoteViews.setImageViewBitmap(R.id.img_car, carB)
            } else {
                remoteViews.setImageViewResource(R.id.img_car, R.drawable.bmw_vehicle_placeholder)
            }
            // Everything is reset to the idle state first: content shown, every spinner hidden,
            // refresh shown. Only operations still in VehicleManager.loading turn their spinner
            // back on below, so finished operations lose their spinner on the next redraw.
            remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.w_status, View.INVISIBLE)

            remoteViews.setViewVisibility(R.id.laba_refresh, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.lock_refresh, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.unlock_refresh, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.light_refresh, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.tongfeng_refresh, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.refresh_loading, View.INVISIBLE)
            remoteViews.setViewVisibility(R.id.refresh, View.VISIBLE)
            // Each button maps to an operation name, and getPendingIntent routes that name to an
            // activity, a service or the map.
            remoteViews.setOnClickPendingIntent(R.id.lock, getPendingIntent(context, "DOOR_LOCK"))
            remoteViews.setOnClickPendingIntent(
                R.id.unlock,
                getPendingIntent(context, "DOOR_UNLOCK")
            )
            remoteViews.setOnClickPendingIntent(R.id.refresh, getPendingIntent(context, "REFRESH"))
            remoteViews.setOnClickPendingIntent(R.id.light, getPendingIntent(context, "LIGHT_FLASH"))
            remoteViews.setOnClickPendingIntent(
                R.id.tongfeng,
                getPendingIntent(context, "CLIMATE_NOW")
            )
            remoteViews.setOnClickPendingIntent(R.id.laba, getPendingIntent(context, "HORN_BLOW"))
            remoteViews.setOnClickPendingIntent(R.id.location, getPendingIntent(context, "location"))
            // The bar starts at 0 of 100. It is overwritten only in the charge branch, and it
            // stays invisible in both branches.
            remoteViews.setProgressBar(R.id.you_progress, 100, 0, false)
            // With no status, the text fields are blanked. v_model and local_update_time keep
            // their layout values.
            if (VehicleManager.status == null) {
                remoteViews.setTextViewText(R.id.update_time, "")
                remoteViews.setTextViewText(R.id.you_percent, "")
                remoteViews.setTextViewText(R.id.location, "")
                remoteViews.setTextViewText(R.id.status, "")
                remoteViews.setTextViewText(R.id.you_km, "")
            } else {
                remoteViews.setTextViewText(R.id.v_model, UserCenter.model)


                remoteViews.setTextViewText(R.id.update_time, "车辆数据: ${VehicleManager.status?.updateTimeTxt}")
                remoteViews.setTextViewText(
                    R.id.local_update_time,
                    "${VehicleManager.status?.getLocalTimeTxt("HH:mm")}更新"
                )


                // A positive charge level takes the electric branch. For example, 56.7 is shown as
                // "56" with "% /" and the 电量 label. A null or zero level falls through to fuel.
                if ((VehicleManager.status?.chargingLevelHv ?: 0.0) > 0) {
                    val dianliang = VehicleManager.status?.chargingLevelHv!!
                    remoteViews.setViewVisibility(R.id.you_progress, View.INVISIBLE)
                    remoteViews.setProgressBar(R.id.you_progress, 100, dianliang.toInt(), false)

                    remoteViews.setTextViewText(R.id.you_percent, dianliang.toInt().toString())
                    remoteViews.setTextViewText(R.id.you_percent_sub, "% /")
                    remoteViews.setTextViewText(R.id.yl_txt, "电量")
                } else {
                    // Fuel is used as a pair: the first value is the amount shown as an integer,
                    // and the second is the unit, defaulting to "%". A null pair shows "0" and "%
                    // /".
                    val fuel = VehicleManager.status?.fuel
                    remoteViews.setViewVisibility(R.id.you_progress, View.INVISIBLE)
                    remoteViews.setTextViewText(R.id.you_percent, "${fuel?.first?.toInt() ?: 0}")
                    remoteViews.setTextViewText(R.id.you_percent_sub, "${fuel?.second ?: "%"} /")

                }

                // Exactly one of status and status_error is visible. Both get the same text, so
                // only the styling differs.
                val allGood = VehicleManager.isAllGood()
                remoteViews.setViewVisibility(R.id.status, if (allGood) View.VISIBLE else View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.status_error, if (!allGood) View.VISIBLE else View.INVISIBLE)

                remoteViews.setTextViewText(R.id.status, VehicleManager.getStatusTxt())
                remoteViews.setTextViewText(R.id.status_error, VehicleManager.getStatusTxt())
                remoteViews.setTextViewText(R.id.location, VehicleManager.getLocationTxt())
                remoteViews.setTextViewText(
                    R.id.you_km,
                    "${VehicleManager.status?.remainingRangeFuel?.toInt() ?: 0}"
                )
            }

            // Names not in the when, and duplicate names, just repeat or skip a visibility change.
            // REFRESH also swaps the refresh button for its loading view.
            for (operation in VehicleManager.loading) {
                when (operation) {
                    "CLIMATE_NOW" -> {
                        remoteViews.setViewVisibility(R.id.tongfeng_refresh, View.VISIBLE)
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

                    "DOOR_LOCK" -> {
                        remoteViews.setViewVisibility(R.id.lock_refresh, View.VISIBLE)
                    }

                    "REFRESH" -> {
                        remoteViews.setViewVisibility(R.id.refresh_loading, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.refresh, View.INVISIBLE)
                    }

                    else -> {

                    }
                }
            }
            return remoteViews
        }

        /**
         * Each PendingIntent uses operation.hashCode() as its request code, because intents that
         * differ only in extras would otherwise resolve to the same PendingIntent and share one
         * operation. FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
         */
        fun getPendingIntent(context: Context, operation: String): PendingIntent {
            var intent = Intent()
            when (operation) {
                "location" -> {
                    // With no vehicle status, this falls through with a bare Intent that carries
                    // only the new-task flag.
                    if (VehicleManager.status != null) {
                        intent = LocationHelper.getShowLocationIntent(
                            context,
                            VehicleManager.status!!.position.lat,
                            VehicleManager.status!!.position.lon,
                            VehicleManager.status!!.position.shortTxt ?: "车辆位置",
                            VehicleManager.status!!.position.txt ?: "车辆位置",
                        )
                    }
                    // The new-task flag is needed because the activity is started from outside any
                    // existing activity task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    return PendingIntent.getActivity(
                        context,
                        operation.hashCode(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                }

                "launch" -> {
                    var launchIntentForPackage =
                        context.packageManager.getLaunchIntentForPackage(context.packageName)
                    // If the package has no launcher intent, an empty Intent is used, so a
                    // PendingIntent is still returned.
                    launchIntentForPackage =
                        launchIntentForPackage ?: Intent()
                    return PendingIntent.getActivity(
                        context,
                        operation.hashCode(),
                        launchIntentForPackage,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                }

                "DOOR_LOCK",
                "DOOR_UNLOCK",
                "HORN_BLOW",
                "LIGHT_FLASH",
                "CLIMATE_NOW" -> {
                    // These remote actions open OperationDialogActivity with the operation name as
                    // an extra, rather than running it directly.
                    var intent = Intent()
                    intent.setClass(context, OperationDialogActivity::class.java)
                    intent.putExtra("operation", operation)
                    return PendingIntent.getActivity(
                        context,
                        operation.hashCode(),
                        intent, PendingIntent.FLAG_IMMUTABLE
                    )
                }

                else -> {
                    // Every other name, including REFRESH, goes to OperationService. On API 26 and
                    // above it is started as a foreground service.
                    intent.setClass(context, OperationService::class.java)
                    intent.putExtra("operation", operation)
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PendingIntent.getForegroundService(
                            context, operation.hashCode(), intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        PendingIntent.getService(
                            context, operation.hashCode(), intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }
            }

        }

    }
}
