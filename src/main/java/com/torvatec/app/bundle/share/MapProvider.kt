/*
 * Maps free text, such as a share link or an app name, to a map provider through case-insensitive
 * substring checks. Null, empty or unmatched text gives UNKNOWN.
 */
package com.torvatec.app.bundle.share

enum class MapProvider(val rawValue: String) {
    AMAP("amap"),
    BAIDU("baidu"),
    TENCENT("tencent"),
    UNKNOWN("unknown");

    companion object {
        fun detect(raw: String?): MapProvider {
            val text = raw?.lowercase() ?: ""
            val isQq = text.contains("qq.com") && text.contains("map")
            // The branches are tried in order, so text that names both amap and baidu yields AMAP.
            return when {
                text.contains("amap") || text.contains("gaode") || text.contains("uri.amap") -> AMAP
                text.contains("baidu") || text.contains("baidumap") -> BAIDU
                text.contains("qqmap") || text.contains("map.qq") || text.contains("tencent") || text.contains("腾讯地图") || isQq -> TENCENT
                else -> UNKNOWN
            }
        }
    }
}
