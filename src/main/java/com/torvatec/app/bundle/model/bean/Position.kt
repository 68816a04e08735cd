/*
 * Serializable geographic point with heading and address texts. Equality and hash use only
 * heading, lat and lon, and getDistance returns great-circle meters between valid points.
 */
package com.torvatec.app.bundle.model.bean

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.math.sin
import kotlin.math.sqrt

@Keep
data class Position(val heading: Int, //角度
                    val lat: Double, //纬度
                    val lon: Double, //经度
                    val status: String,
                    var txt: String?,
                    var shortTxt: String?) : Serializable {

    companion object {
        //地球赤道半径，单位米
        const val EARTH_RADIUS = 6378137.0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) {
            return false
        }
        return heading == other.heading &&
                lat == other.lat &&
                lon == other.lon
    }

    /**
     * A coordinate of exactly 0.0 in either field makes the point invalid, so getDistance rejects
     * it.
     */
    fun isValid(): Boolean {
        return lat != 0.0 && lon != 0.0
    }

    override fun hashCode(): Int {
        var result = heading
        result = 31 * result + lat.hashCode()
        result = 31 * result + lon.hashCode()
        return result
    }

    /**
     * Haversine formula on a sphere of EARTH_RADIUS meters, returning null for a null or invalid
     * point. Equal points return 0.0 before validity is checked. Example: lat 30 versus 31 at the
     * same lon gives about 111319 m.
     */
    fun getDistance(pos: Position?): Double? {
        if (this == pos) return 0.0
        if (pos == null || !isValid() || !pos.isValid()) return null
        // Points with the same coordinates but different headings are unequal, yet they are still
        // 0 m apart.
        if (pos.lat == lat && pos.lon == lon) return 0.0
        val radLat1 = Math.toRadians(lat)
        val radLat2 = Math.toRadians(pos.lat)
        val a = radLat1 - radLat2
        val b = Math.toRadians(lon) - Math.toRadians(pos.lon)
        var s = 2 * Math.asin(sqrt(Math.pow(sin(a / 2), 2.0) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(sin(b / 2), 2.0)))
        s *= EARTH_RADIUS
        return s
    }

    override fun toString(): String {
        return "Position(heading=$heading, lat=$lat, lon=$lon, status=$status, txt=$txt, shortTxt=$shortTxt)"
    }


}
