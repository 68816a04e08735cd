package com.torvatec.app.bundle.model.bean

/**
 * A place: PoiAndNotice stores it in its poi_ columns, PoiManager keeps home and work as JSON.
 * location is "lon,lat"; address is not stored, the row keeps addressStr.
 */
class Poi(var citycode: String?, var cityname: String?, var pcode: String?) {
    var addressStr: String? = null
    var address: String? = null
    var name: String? = null
    var location: String? = null

    fun lat(): Double = location?.split(",")?.getOrNull(1)?.toDoubleOrNull() ?: 0.0

    fun lon(): Double = location?.split(",")?.getOrNull(0)?.toDoubleOrNull() ?: 0.0
}
