/*
 * Home-screen widget provider for vehicle controls. Each non-null broadcast first calls
 * Operation.executeBackground, then the default AppWidgetProvider dispatch, then redraws every
 * instance through the nested UI object. The enable, disable, delete and option-change callbacks
 * send counts of placed widgets to ReportCenter. UI builds each widget's RemoteViews from
 * per-widget settings in ConfigCenter, login state in UserCenter and in-progress operations in
 * VehicleManager. It maps each button to a PendingIntent for a dialog activity, the app launcher,
 * a location view or OperationService.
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

class BMWWidgetControllerProvider : AppWidgetProvider() {

    private val TAG = "BMWWidgetControllerProvider"

    /**
     * Adds nothing to the default. Drawing happens in onReceive after super has dispatched here.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * super dispatches to onUpdate, onEnabled, onDeleted and the other callbacks. refreshWidgets
     * then redraws every instance after any broadcast, including deletions and option changes.
     */
    override fun onReceive(context: Context, intent: Intent?) {

        if (intent == null) {
            LogUtils.e(TAG, "onReceive: have null")
            return
        }

        Operation.executeBackground(context,"")
        super.onReceive(context, intent)
        UI.refreshWidgets(context)
        LogUtils.e(TAG, "onReceive:$intent")
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    /**
     * Runs when the first instance of this widget is placed. It shows a usage hint and reports how
     * many instances exist. Any exception here, including a null context, is caught and sent to
     * CrashReport.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        try {
            val m = WidgetManager.appWidgetManager
            val ids = m.getAppWidgetIds(ComponentName(context!!, BMWWidgetControllerProvider::class.java.name))
            showSuccess(context, "您可以长按小组件编辑拉伸大小或者在应用「组件管理」中修改小组件背景")
            ReportCenter.up("widget.onEnabled.c",ids.size.toString())
        }catch (e:Exception){
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        ReportCenter.up("widget.onDisabled.c")
    }

    /**
     * Reports the instance count returned after the default handling of the deletion.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val m = WidgetManager.appWidgetManager
        val ids = m.getAppWidgetIds(ComponentName(context!!, BMWWidgetControllerProvider::class.java.name))
        ReportCenter.up("widget.onDeleted.c",ids.size.toString())
    }

    /**
     * The count is reported before the default handling runs.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        val m = WidgetManager.appWidgetManager
        val ids = m.getAppWidgetIds(ComponentName(context!!, BMWWidgetControllerProvider::class.java.name))
        ReportCenter.up("widget.onAppWidgetOptionsChanged.c",ids.size.toString())
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Stateless renderer for this widget, shared by the provider and any code that calls
     * refreshWidgets.
     */
    object UI : BMWWidgetBaseProvider {

        /**
         * Each PendingIntent uses operation.hashCode() as its request code, so intents that differ
         * only in their "operation" extra do not match and replace one another. Vehicle commands
         * open OperationDialogActivity, "launch" opens the app's launcher intent, "location" opens
         * the car's position when VehicleManager.status is known, and any other name starts
         * OperationService, as a foreground service from Android 8.0 on.
         */
        fun getPendingIntent(context: Context, operation: String): PendingIntent {
            val intent = Intent()
            when (operation) {
                "DOOR_LOCK", "DOOR_UNLOCK",
                "CLIMATE_NOW", "HORN_BLOW", "LIGHT_FLASH" -> {
                    intent.setClass(context, OperationDialogActivity::class.java)
                    intent.putExtra("operation", operation)
                    return PendingIntent.getActivity(context, operation.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                }
                "launch" -> {
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    return PendingIntent.getActivity(context, operation.hashCode(), launchIntent
                            ?: Intent(), PendingIntent.FLAG_IMMUTABLE)
                }
                "location" -> {
                    // With no known status, the location tap gets an empty intent, so there is no
                    // position to show.
                    if (VehicleManager.status != null) {
                        return PendingIntent.getActivity(context, operation.hashCode(), LocationHelper.getShowLocationIntent(
                                context, VehicleManager.status!!.position.lat, VehicleManager.status!!.position.lon
                                , VehicleManager.status!!.position.shortTxt ?: "车辆位置"
                                , VehicleManager.status!!.position.txt ?: "车辆位置"
                        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }, PendingIntent.FLAG_IMMUTABLE)
                    }
                    return PendingIntent.getActivity(context, operation.hashCode(), Intent().apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }, PendingIntent.FLAG_IMMUTABLE)
                }
                else -> {
                    intent.setClass(context, OperationService::class.java)
                    intent.putExtra("operation", operation)
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 大于8.0
                        return PendingIntent.getForegroundService(context, operation.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                    } else {
                        return PendingIntent.getService(context, operation.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
                    }
                }
            }
        }

        /**
         * After the unrelated-package WidgetManager.checkUpdate call, nothing is redrawn unless
         * WidgetManager.context is in portrait orientation. Each widget is then drawn in its own
         * coroutine on the main dispatcher.
         */
        override fun refreshWidgets(context: Context) {
            Log.d("BMWWidgetProvider", "refreshWidgets: ")
            com.torvatec.app.bundle.widget.wanneng.WidgetManager.checkUpdate()
            if (WidgetManager.context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                return
            }
            val manager = AppWidgetManager.getInstance(context)
            val widgetIds = manager.getAppWidgetIds(ComponentName(context, BMWWidgetControllerProvider::class.java.name))
            widgetIds.forEach { widgetId ->
                GlobalScope.launch(Dispatchers.Main) {
                    val wh = WidgetManager.getWidgetsSize(widgetId)
                    // Widgets without a usable size are skipped. For example, a size of (0, 200)
                    // leaves that widget's current view unchanged.
                    if (wh.first <= 0 || wh.second <= 0) {
                        return@launch
                    }
                    val remoteViews = getRemoteViews(context, widgetId, wh.first, wh.second)
                    manager?.updateAppWidget(widgetId, remoteViews)
                }
            }
        }

        /**
         * The dark-font setting picks both the layout variant and the default background. A custom
         * background path is decoded and rounded to 15 dp at the widget's size, and a missing
         * path, failed decode or null bitmap falls back to the built-in drawable. A tap on the
         * background always launches the app.
         */
        override suspend fun getRemoteViews(context: Context, widgetId: Int, width: Int, height: Int, vararg obj: Any?): RemoteViews? {
            val isDark = ConfigCenter.isWidgetDarkFont(widgetId)
            val rv = RemoteViews(context.packageName, if (isDark) R.layout.widget_bmw_only_controller_d else R.layout.widget_bmw_only_controller)
            //背景
            val widgetBg = ConfigCenter.getWidgetBg(widgetId)
            var widgetBitmap: Bitmap? = null
            if (!widgetBg.isNullOrEmpty()) {
                try {
                    widgetBitmap = BitmapFactory.decodeFile(widgetBg)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                }
            }

            if (widgetBitmap != null) {
                rv.setImageViewBitmap(R.id.bg, BitmapUtil.corner(widgetBitmap, ScreenUtils.dpToPx(context, 15f), width, height))
            } else {
                rv.setImageViewResource(R.id.bg, if (isDark) R.drawable.bg_common_widget_d else R.drawable.bg_common_widget)
            }
            rv.setOnClickPendingIntent(R.id.bg, getPendingIntent(context, "launch"))
            // When logged out, the view returns early with only the status text visible, so the
            // control buttons get no click intents.
            if (!UserCenter.isLogin) {
                rv.setViewVisibility(R.id.content, View.INVISIBLE)
                rv.setViewVisibility(R.id.w_status, View.VISIBLE)
                rv.setTextViewText(R.id.w_status, "请先登录 Bimmer 控制器")
                return rv
            }
            rv.setViewVisibility(R.id.content, View.VISIBLE)
            rv.setViewVisibility(R.id.w_status, View.INVISIBLE)
            rv.setTextViewText(R.id.v_model, UserCenter.model ?: "")
            rv.setOnClickPendingIntent(R.id.lock, getPendingIntent(context, "DOOR_LOCK"))
            rv.setOnClickPendingIntent(R.id.unlock, getPendingIntent(context, "DOOR_UNLOCK"))
            rv.setOnClickPendingIntent(R.id.tongfeng, getPendingIntent(context, "CLIMATE_NOW"))
            rv.setOnClickPendingIntent(R.id.laba, getPendingIntent(context, "HORN_BLOW"))
            // All four spinners are hidden first, so only operations currently listed in
            // VehicleManager.loading show one. LIGHT_FLASH has no spinner here, and unknown names
            // are ignored.
            rv.setViewVisibility(R.id.laba_refresh , View.INVISIBLE)
            rv.setViewVisibility(R.id.lock_refresh , View.INVISIBLE)
            rv.setViewVisibility(R.id.unlock_refresh , View.INVISIBLE)
            rv.setViewVisibility(R.id.tongfeng_refresh , View.INVISIBLE)
            for (s in VehicleManager.loading) {
                when (s){
                    "CLIMATE_NOW" -> rv.setViewVisibility(R.id.tongfeng_refresh , View.VISIBLE)
                    "DOOR_UNLOCK" -> rv.setViewVisibility(R.id.unlock_refresh , View.VISIBLE)
                    "LIGHT_FLASH" -> {}
                    "HORN_BLOW"   -> rv.setViewVisibility(R.id.laba_refresh , View.VISIBLE)
                    "DOOR_LOCK"   -> rv.setViewVisibility(R.id.lock_refresh , View.VISIBLE)
                }
            }
            return rv
        }
    }
}
