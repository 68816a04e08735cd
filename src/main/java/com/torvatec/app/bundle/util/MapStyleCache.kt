/*
 * Loads each raw-resource map style once per resource id and keeps it in a concurrent map; it
 * loads through the application context so that no activity is retained.
 */
package com.torvatec.app.bundle.util

import android.content.Context

import com.huawei.hms.maps.model.MapStyleOptions

import java.util.concurrent.ConcurrentHashMap

object MapStyleCache {

    private val styles = ConcurrentHashMap<Int, MapStyleOptions>()

    fun load(context: Context, styleRes: Int): MapStyleOptions {
        return styles.getOrPut(styleRes) {
            MapStyleOptions.loadRawResourceStyle(context.applicationContext, styleRes)
        }
    }
}
