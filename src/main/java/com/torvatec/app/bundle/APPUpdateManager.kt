package com.torvatec.app.bundle

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.page.web.Downloader
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The update check against the app backend (AppService.appUpdate with this build's version code).
 * A newer build is offered in a dialog that downloads its APK; a forced one (AppInfo.forceUpdate)
 * can't be put off: declining it closes the screen. Silent checks say nothing when the app is up
 * to date or the check fails.
 */
object APPUpdateManager {

    fun checkUpdate(activity: Activity, silent: Boolean) {
        val version = PackageInfoCompat.getLongVersionCode(activity.packageInfo()).toInt()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val resp = withContext(Dispatchers.IO) { AppApi.service.appUpdate(activity.packageName, version) }
                val info: AppInfo? = resp.data
                when {
                    !resp.isSuccess() -> if (!silent) showError(activity, resp.msg)
                    info == null -> if (!silent) showSuccess(activity, "当前已是最新版本")
                    !activity.isFinishing -> DialogUtil.showConfirmDialog(activity, "发现新版本 ${info.verName}", info.txt,
                        "立即更新", BMWColors.bmwBlue) {
                        if (info.forceUpdate()) activity.finish()
                    }.subscribe {
                        showInfo(activity, "正在下载新版本...")
                        Downloader(activity).downloadAPK(info.url, "bimmer_${info.verName}.apk")
                    }
                }
            } catch (e: Exception) {
                if (!silent) showError(activity, e.getErrorMsg())
            }
        }
    }
}
