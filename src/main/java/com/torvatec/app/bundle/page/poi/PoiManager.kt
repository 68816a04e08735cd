/*
 * Keeps the home and work Poi in memory and stores each one in ConfigCenter as Gson JSON under its
 * own key. The init block reads both keys on first use of the object. Each getter reads its key
 * again while its cached value is still null. Each setter updates the cache and storage together.
 */
package com.torvatec.app.bundle.page.poi

import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.model.bean.Poi
import com.google.gson.Gson

object PoiManager {

    private var homePoi: Poi? = null
    private var workPoi: Poi? = null

    init {
        val homeStr = ConfigCenter.getString("_location_poi_home")
        val workStr = ConfigCenter.getString("_location_poi_work")
        if (!homeStr.isNullOrEmpty()) {
            homePoi = Gson().fromJson(homeStr, Poi::class.java) ?: null
        }
        if (!workStr.isNullOrEmpty()) {
            workPoi = Gson().fromJson(workStr, Poi::class.java) ?: null
        }
    }

    fun homePoi(): Poi? {
        if (homePoi == null) {
            val str = ConfigCenter.getString("_location_poi_home")
            if (!str.isNullOrEmpty()) {
                homePoi = Gson().fromJson(str, Poi::class.java) ?: null
            }
        }
        return homePoi
    }

    fun workPoi(): Poi? {
        if (workPoi == null) {
            val str = ConfigCenter.getString("_location_poi_work")
            if (!str.isNullOrEmpty()) {
                workPoi = Gson().fromJson(str, Poi::class.java) ?: null
            }
        }
        return workPoi
    }

    fun setHomePoi(poi: Poi?) {
        this.homePoi = poi
        // A null poi is stored as the JSON text "null". Gson reads that text back as null, so the
        // getter still returns null.
        ConfigCenter.setString("_location_poi_home", Gson().toJson(poi))
    }

    fun setWorkPoi(poi: Poi?) {
        this.workPoi = poi
        ConfigCenter.setString("_location_poi_work", Gson().toJson(poi))
    }
}
