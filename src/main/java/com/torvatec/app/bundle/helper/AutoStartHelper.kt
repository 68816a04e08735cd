package com.torvatec.app.bundle.helper

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.torvatec.app.bundle.databinding.DialogAutoStartBinding
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.report.ReportCenter

/**
 * Auto-start lets the phone start the app in the background, so that the widgets and the car's
 * notices keep up to date. showDialog explains it; startToAutoStartSetting opens the phone maker's
 * auto-start screen, or the app's own settings page where there is none.
 */
object AutoStartHelper {

    /** The auto-start screens of the phone makers that have one, by Build.MANUFACTURER. */
    private val settings = mapOf(
        "huawei" to "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
        "honor" to "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
        "xiaomi" to "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity",
        "oppo" to "com.coloros.safecenter/.startupapp.StartupAppListActivity",
        "vivo" to "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
        "meizu" to "com.meizu.safe/.permission.SmartBGActivity",
        "samsung" to "com.samsung.android.lool/com.samsung.android.sm.ui.battery.BatteryActivity"
    )

    fun showDialog(activity: Activity) {
        val binding = DialogAutoStartBinding.inflate(activity.layoutInflater)
        val dialog = DialogUtil.showDialog(activity, binding.root)
        binding.agreementWebContent.loadDataWithBaseURL(
            null,
            "<html><head><meta charset=\"utf-8\"></head><font color=\"#999999\" size=\"2\">" +
                    "为了让桌面小组件和车辆提醒及时更新，请在系统设置中允许\"Bimmer控制器\"自启动，" +
                    "并在电池设置中将其设为\"不受限制\"。不同品牌手机的设置位置不同，点击\"去设置\"将打开对应页面。</font></html>",
            "text/html",
            "utf-8",
            null
        )
        binding.btAgree.setOnClickListener {
            dialog.dismiss()
            startToAutoStartSetting(activity)
        }
        binding.btDontAgree.setOnClickListener { dialog.dismiss() }
    }

    fun startToAutoStartSetting(activity: Activity) {
        ReportCenter.up("autoStart.setting", Build.MANUFACTURER)
        settings[Build.MANUFACTURER.lowercase()]?.let {
            try {
                activity.startActivity(Intent().setComponent(ComponentName.unflattenFromString(it)))
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
        )
    }
}
