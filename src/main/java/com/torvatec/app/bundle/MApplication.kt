package com.torvatec.app.bundle

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.base.framework.wx.WxManager
import com.gardelin.lib.reactcanvas.React
import com.prisarex.BrickManager
import com.tencent.bugly.crashreport.CrashReport
import com.torvatec.app.bundle.helper.AppLifecycleDelegate
import com.torvatec.app.bundle.helper.ReviewHelper
import com.torvatec.app.bundle.helper.UFBHelper
import com.torvatec.app.bundle.manager.BMWNotificationManager
import com.torvatec.app.bundle.manager.VehicleProfileManager
import com.torvatec.app.bundle.manager.XManager
import com.torvatec.app.bundle.util.ContextHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.UUID

/**
 * The application: keeps the launch facts other code reads (launch count, first and last launch,
 * session, channel), sets up the app's own parts, and starts the outside SDKs (Umeng, Bugly,
 * WeChat) once the user has agreed to the terms in SplashActivity's dialog; that agreement is kept
 * across launches.
 */
class MApplication : Application() {

    companion object {
        private const val TAG = "MApplication"
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"

        @JvmField var application: MApplication? = null
        /** Launches that reached navigation; SplashActivity raises it and stores it as ___launch_count. */
        @JvmField var launchCount = 0
        @JvmField var firstLaunch = 0L
        /** The previous launch's time, null on the first one. */
        @JvmField var lastLaunch: Long? = null
        @JvmField var session: String? = null
        @JvmField var channel: String? = null
        /** The store that installed the app. */
        @JvmField var channelSource: String? = null
        @JvmField var oaid: String? = null
        @JvmField var isDemo = false
        @JvmField var noticeAutoStart = false
        /** True once the user agreed to the terms and the SDKs may start. */
        @JvmField var sdkInit = false

        @JvmStatic fun getApplication(): MApplication? = application

        @JvmStatic fun isDemo(): Boolean = isDemo

        @JvmStatic fun setDemo(demo: Boolean) {
            isDemo = demo
        }

        @JvmStatic fun getNoticeAutoStart(): Boolean = noticeAutoStart

        @JvmStatic fun setNoticeAutoStart(notice: Boolean) {
            noticeAutoStart = notice
        }

        /**
         * Asks every widget provider of the app to redraw: an update broadcast to each provider
         * that has widgets on the home screen.
         */
        @JvmStatic fun notifyWidgetsUpdate() {
            application?.let { updateWidgets(it, Intent()) { true } }
        }

        /** Sends the update broadcast, with extras, to the app's providers that pick accepts. */
        fun updateWidgets(context: Context, extras: Intent, pick: (ComponentName) -> Boolean) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            manager.installedProviders.map { it.provider }
                .filter { it.packageName == context.packageName && pick(it) }
                .forEach { provider ->
                    val ids = manager.getAppWidgetIds(provider)
                    if (ids.isNotEmpty()) {
                        context.sendBroadcast(Intent(extras).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            .setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
                    }
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        ContextHolder.context = this
        val now = System.currentTimeMillis()
        session = UUID.randomUUID().toString()
        launchCount = ConfigCenter.getInt("___launch_count")
        firstLaunch = ConfigCenter.getLong("___first_launch").takeIf { it > 0 }
            ?: now.also { ConfigCenter.setLong("___first_launch", it) }
        lastLaunch = ConfigCenter.getLong("___last_launch").takeIf { it > 0 }
        ConfigCenter.setLong("___last_launch", now)
        channel = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: "official"
        channelSource = packageManager.getInstallerPackageName(packageName)
        sdkInit = ConfigCenter.getBoolean("___sdk_init")

        BMWNotificationManager.init(this)
        UFBHelper.init(this)
        VehicleProfileManager.initialize(this)
        AppLifecycleDelegate.getInstance().init(this)
        React.init(this)
        BrickManager.init(this)
        XManager.initSelf(this)
        ConfigCenter.updateBMWxUA()
        ReviewHelper.loadReviewConfig()
        // Umeng's pre-start collects nothing; its start waits for the agreement like the others.
        try {
            UMConfigure.preInit(this, UMENG_APP_KEY, channel)
        } catch (e: Throwable) {
            Log.e(TAG, "umeng preInit", e)
        }
        if (sdkInit) {
            sdkInit()
        }
    }

    /**
     * Starts the SDKs once the user has agreed (SplashActivity), and on every later launch.
     */
    fun sdkInit() {
        sdkInit = true
        ConfigCenter.setBoolean("___sdk_init", true)
        try {
            UMConfigure.init(this, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.getOaid(this) { oaid = it }
        } catch (e: Throwable) {
            Log.e(TAG, "umeng init", e)
        }
        try {
            CrashReport.initCrashReport(this, BUGLY_APP_ID, false)
        } catch (e: Throwable) {
            Log.e(TAG, "bugly init", e)
        }
        try {
            WxManager.init(this)
        } catch (e: Throwable) {
            Log.e(TAG, "wechat init", e)
        }
    }
}
