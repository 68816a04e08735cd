package com.torvatec.app.bundle.model.bean

class CbsDataConverters {
    fun stringToCbsDataList(value: String): ArrayList<CbsData> {
        return arrayListOf()
    }

    fun cbsDataListToString(list: ArrayList<CbsData>): String {
        return ""
    }
}
