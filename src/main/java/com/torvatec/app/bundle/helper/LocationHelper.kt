/*
 * Opens a route or marker to a coordinate in one of three map apps, chosen by a preference stored
 * in ConfigCenter. getShowLocationIntent maps the stored code to one of three builders, and each
 * builder encodes the travel Method into that app's URI scheme. showLocationInMap starts the
 * preferred intent. If that throws, it records the error, shows a hint naming the preferred app,
 * and then tries the apps in a fixed order, starting the first that resolves.
 */
package com.torvatec.app.bundle.helper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.util.showError
import com.tencent.bugly.crashreport.CrashReport

/**
 * map 可用，比如是否有安装高德地图/百度地图 / qq地图
 * 以及，支持地图的偏好设置
 */

object LocationHelper {
    /**
     * Sent as the referer parameter of the getQQMapIntent URI.
     */
    const val qqkey = "YOUR_QQ_MAP_KEY"

    /**
     * Stored codes: "3" selects getQQMapIntent and "2" selects getBaiduIntent; "1", null or any
     * other value falls to getGaodeIntent.
     */
    fun getMapType(): String? = ConfigCenter.getString("__map__def_")

    fun setMapType(type: String) {
        ConfigCenter.setString("__map__def_", type)
    }

    enum class Method {
        WALK, RIDE, BUS, DRIVE
    }

    /**
     * Any exception from building or starting the preferred intent is sent to CrashReport, and
     * control moves to the fallback chain.
     */
    fun showLocationInMap(context: Context, lat: Double, lon: Double, title: String, content: String, method: Method = Method.DRIVE) {
        try {
            val intent = getShowLocationIntent(context, lat, lon, title, content, method)

            context.startActivity(intent)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)

            e.printStackTrace()

            // No hint is shown when no preference is stored.
            when (getMapType()) {
                "1" -> context.showError("高德地图可能没有安装")
                "2" -> context.showError("百度地图可能没有安装")
                "3" -> context.showError("腾讯地图可能没有安装")
            }

            // 首先尝试的是高德地图 有可能是高德地图没有安装，尝试备选方案
            val gaodeintent = getGaodeIntent(context, lat, lon, title, content, method)
            // queryIntentActivities checks that some activity can handle each intent before it is
            // started, so the fallback starts only intents that resolve; if none of the three
            // does, nothing opens.
            if (context.packageManager.queryIntentActivities(gaodeintent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                context.startActivity(gaodeintent)
            } else {
                // 打开百度地图
                val baiduintent = getBaiduIntent(context, lat, lon, title, content, method)
                if (context.packageManager.queryIntentActivities(baiduintent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                    context.startActivity(baiduintent)
                } else {
                    // 打开腾讯地图
                    val intent = getQQMapIntent(context, lat, lon, title, content, method)
                    if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    fun getShowLocationIntent(context: Context, lat: Double, lon: Double, title: String, content: String, method: Method = Method.DRIVE): Intent {
        return when (getMapType()) {
            "3" -> getQQMapIntent(context, lat, lon, title, content, method)
            "2" -> getBaiduIntent(context, lat, lon, title, content, method)
            else -> getGaodeIntent(context, lat, lon, title, content, method)
        }
    }

    /**
     * QQ地图
     */
    fun getQQMapIntent(context: Context, lat: Double, lon: Double, title: String, content: String, method: Method = Method.DRIVE): Intent {
        return Intent().apply {
            val type = when (method) {
                Method.BUS -> "bus"
                Method.WALK -> "walk"
                Method.RIDE -> "bike"
                else -> "drive"
            }
            data = Uri.parse("qqmap://map/routeplan?referer=$qqkey&to=${Uri.encode(title)}&tocoord=$lat,$lon&type=$type")
        }
    }

    /**
     * 高德地图  并带有导航
     */
    fun getGaodeIntent(context: Context, lat: Double, lon: Double, title: String, content: String, method: Method = Method.DRIVE): Intent {
        return Intent().apply {
            // Route type codes for the t parameter: for example, Method.WALK gives t=2, and DRIVE
            // falls to else and gives 0.
            val type = when (method) {
                Method.BUS -> "1"
                Method.WALK -> "2"
                Method.RIDE -> "3"
                else -> "0"
            }
            data = Uri.parse("amapuri://route/plan/?&dlat=$lat&dlon=$lon&dname=${Uri.encode(title)}&t=$type")
        }
    }

    /**
     * 百度地图
     * 坐标系，gcj02
     */
    fun getBaiduIntent(context: Context, lat: Double, lon: Double, title: String, content: String, method: Method = Method.DRIVE): Intent {
        return Intent().apply {
            val pkg = context.packageName
            val type = when (method) {
                Method.WALK -> "walking"
                Method.RIDE -> "riding"
                Method.BUS -> "transit"
                else -> "driving"
            }
            // Unlike the other two builders, this marker URI also carries content and the caller's
            // package name as src, and it declares gcj02 coordinates.
            data = Uri.parse("baidumap://map/marker?coord_type=gcj02&location=$lat,$lon&title=${Uri.encode(title)}&content=${Uri.encode(content)}&src=${Uri.encode(pkg)}&mode=$type")
        }
    }

    fun requestAddressSync(status: VehicleStatus) {
        if (!status.position.isValid()) return
        status.position.shortTxt?.length
    }

    fun requestAddressSyncAndUpdate(status: VehicleStatus) {
        if (!status.position.isValid()) return
        status.position.shortTxt?.length
    }
}
