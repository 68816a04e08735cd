package com.torvatec.app.bundle.model.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the service list of a VehicleStatus row as JSON text and reads it back; a NULL or empty
 * column reads as an empty list.
 */
class CbsDataConverters {
    private val gson = Gson()

    fun stringToCbsDataList(value: String?): ArrayList<CbsData> {
        if (value.isNullOrEmpty()) return arrayListOf()
        return gson.fromJson(value, object : TypeToken<ArrayList<CbsData>>() {}.type) ?: arrayListOf()
    }

    fun cbsDataListToString(list: List<CbsData>?): String {
        return gson.toJson(list ?: emptyList<CbsData>())
    }
}
