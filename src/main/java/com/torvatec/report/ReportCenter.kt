/*
 * Builds and sends analytics events. A lazily created map of device and app attributes is
 * refreshed with user, session and vehicle fields on each call. up copies that map, adds the event
 * fields, drops nulls, trims long strings and hands the result to Umeng. getCommonMap returns and
 * mutates one shared map, so callers that keep it see later refreshes.
 */
package com.torvatec.report

import android.os.Build
import android.os.SystemClock
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.umeng.analytics.MobclickAgent

object ReportCenter {
    private var commonMap: HashMap<String, Any?>? = null

    fun getCommonMap(): HashMap<String, Any?> {
        // These fields are captured once per process, so a later change in launch count, channel
        // or HMI version is never picked up.
        if (commonMap == null) {
            commonMap = hashMapOf(
                "phmodel" to "${Build.BRAND}|${Build.MODEL}",
                "sysversion" to Build.VERSION.SDK_INT,
                "launchcount" to MApplication.launchCount,
                "lastlaunch" to MApplication.lastLaunch,
                "appvesion" to MApplication.application?.packageManager?.getPackageInfo(
                    MApplication.application?.packageName ?: "",
                    0
                )?.versionName,
                "channel" to MApplication.channel,
                "channelSource" to MApplication.channelSource,
                "licensePlate" to "",
                "hmiVersion" to VehicleManager.status?.hmiVersion,
                "firstLaunch" to MApplication.firstLaunch,
            )
        }
        // These fields are rewritten on every call because they can change while the app runs.
        // phtime is the time since boot, not wall-clock time.
        commonMap!!["vip"] = "${if (UserCenter.isVip) "1" else "0"}"

        commonMap!!["aid"] = MApplication.oaid
        commonMap!!["phtime"] = SystemClock.elapsedRealtime().toString()
        commonMap!!["ph"] = UserCenter.getUserName()
        commonMap!!["sessionid"] = MApplication.session
        commonMap!!["vmodel"] = VehicleManager.status?.model
        commonMap!!["vin"] = UserCenter.vin

        return commonMap!!
    }

    /**
     * 上传统计信息
     * @param event String 事件名称 eventId
     * @param data Array<String> 事件的附加参数，依次以 ex0、ex1… 上报
     */
    fun up(event: String, vararg data: String?) {
        // Working on a copy keeps event-specific keys out of the shared common map.
        var map = hashMapOf<String, Any?>()
        map.putAll(getCommonMap())
        map["time"] = "" + System.currentTimeMillis()
        map["event"] = event
        // Extras are numbered by position. For example, up("open", "a", null) sets ex0="a", and
        // the null filter below then removes ex1.
        data.forEachIndexed { index, s ->
            map["ex${index}"] = s
        }

        val application = MApplication.application
        // 删掉null值
        map = map.filterValues { it != null } as HashMap<String, Any?>
        // 截断长度过长的字符串
        map = map.mapValues {
            // A string longer than 256 characters is cut to its first 255, so a 300-character
            // value is sent as 255 characters. Values that are not strings pass through unchanged.
            if (it.value is String && (it.value as String).length > 256) {
                (it.value as String).substring(
                    0, 256 - 1
                )
            } else {
                it.value
            }
        } as HashMap<String, Any?>
        // The event name is sent both as the event id and as the "event" entry inside the map.
        MobclickAgent.onEventObject(application, event, map)
    }
}
