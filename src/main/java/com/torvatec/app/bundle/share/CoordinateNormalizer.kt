/*
 * Converts a point given in a map provider's coordinate system to an estimate of WGS-84
 * coordinates, and returns null for an unknown provider or for input or output outside the valid
 * ranges. Baidu points are first mapped to the GCJ system by a closed-form formula. Every GCJ
 * point is then inverted by bisection, by repeatedly applying the forward GCJ transform, which is
 * built from two polynomial-plus-sine offset functions scaled by the ellipsoid constants. Points
 * outside a fixed latitude/longitude box pass through unchanged in both directions. The object
 * keeps no state between calls.
 */
package com.torvatec.app.bundle.share

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object CoordinateNormalizer {
    private const val X_PI = 52.35987755982988
    private const val EARTH_RADIUS = 6378245.0
    private const val ECCENTRICITY = 0.00669342162296594323

    fun normalize(provider: MapProvider, latitude: Double, longitude: Double): NormalizedCoordinate? {
        // 最小集合校验：
        // 1) 经纬度必须分别位于 [-90,90] 和 [-180,180]
        // 2) 任一步骤(高德/百度/腾讯处理后)若越界，直接返回 null，不使用脏值
        if (!isValidCoordinate(latitude, longitude)) {
            return null
        }
        // AMAP and TENCENT input is treated as GCJ. BAIDU input takes one extra step through
        // bdToGcj. The UNKNOWN branch returns from normalize directly instead of producing a
        // value.
        val result = when (provider) {
            MapProvider.AMAP, MapProvider.TENCENT -> gcjToWgsExact(latitude, longitude)
            MapProvider.BAIDU -> {
                val gcj = bdToGcj(latitude, longitude)
                gcjToWgsExact(gcj.latitude, gcj.longitude)
            }
            MapProvider.UNKNOWN -> return null
        }
        // The converted point can move away from the input, so it is range-checked again before it
        // is returned.
        return if (isValidCoordinate(result.latitude, result.longitude)) result else null
    }

    internal fun gcjToWgsExact(latitude: Double, longitude: Double): NormalizedCoordinate {
        if (!isInChinaMainland(latitude, longitude)) {
            return NormalizedCoordinate(latitude, longitude)
        }
        // The search window spans 0.5 degrees on each side of the GCJ input, so the first midpoint
        // is the input itself. Each pass halves both windows, so after 30 passes each one is
        // 1/2^30, about 9.3e-10 degrees, wide.
        var leftLat = latitude - 0.5
        var rightLat = latitude + 0.5
        var leftLng = longitude - 0.5
        var rightLng = longitude + 0.5

        var wgsLat = latitude
        var wgsLng = longitude

        repeat(30) {
            val midLat = (leftLat + rightLat) / 2.0
            val midLng = (leftLng + rightLng) / 2.0
            val gcj = wgsToGcj(midLat, midLng)
            val dLat = gcj.latitude - latitude
            val dLng = gcj.longitude - longitude
            wgsLat = midLat
            wgsLng = midLng

            // The search stops early once the forward transform of the midpoint lands within 1e-7
            // degrees of the target on both axes. Otherwise the last midpoint is returned after 30
            // passes.
            if (abs(dLat) < 1e-7 && abs(dLng) < 1e-7) {
                return NormalizedCoordinate(wgsLat, wgsLng)
            }

            // A forward result above the target means the guess is too high, so the upper bound
            // moves down. Latitude and longitude are narrowed independently of each other.
            if (dLat > 0) {
                rightLat = midLat
            } else {
                leftLat = midLat
            }
            if (dLng > 0) {
                rightLng = midLng
            } else {
                leftLng = midLng
            }
        }
        return NormalizedCoordinate(wgsLat, wgsLng)
    }

    internal fun bdToGcj(latitude: Double, longitude: Double): NormalizedCoordinate {
        // Shifts the Baidu point by fixed offsets, converts it to polar form with small sine and
        // cosine corrections to the radius and the angle, and converts it back to get the GCJ
        // point.
        val x = longitude - 0.0065
        val y = latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        val gcjLon = z * cos(theta)
        val gcjLat = z * sin(theta)
        return NormalizedCoordinate(gcjLat, gcjLon)
    }

    private fun wgsToGcj(latitude: Double, longitude: Double): NormalizedCoordinate {
        if (!isInChinaMainland(latitude, longitude)) {
            return NormalizedCoordinate(latitude, longitude)
        }

        // Both offset functions take the point relative to longitude 105 and latitude 35. They
        // return raw offsets, which the ellipsoid terms below then scale.
        val dLat = transformLatitude(longitude - 105.0, latitude - 35.0)
        val dLng = transformLongitude(longitude - 105.0, latitude - 35.0)

        val radLat = latitude / 180.0 * Math.PI
        var sinLat = sin(radLat)
        sinLat *= sinLat
        val magic = 1 - ECCENTRICITY * sinLat
        val sqrtMagic = sqrt(magic)

        // magic and sqrtMagic come from the eccentricity at this latitude. The divisions turn the
        // raw offsets into degrees. The longitude term divides by cos(radLat), so its shift grows
        // as latitude rises.
        val dLatAdjusted = (dLat * 180.0) / (((EARTH_RADIUS * (1 - ECCENTRICITY)) / (magic * sqrtMagic)) * Math.PI)
        val dLngAdjusted = (dLng * 180.0) / ((EARTH_RADIUS / sqrtMagic) * cos(radLat) * Math.PI)

        return NormalizedCoordinate(latitude + dLatAdjusted, longitude + dLngAdjusted)
    }

    private fun transformLatitude(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320.0 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLongitude(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }

    private fun isInChinaMainland(latitude: Double, longitude: Double): Boolean {
        // The boundaries are inclusive, so a point exactly on an edge counts as inside.
        if (longitude < 72.004 || longitude > 137.8347) return false
        if (latitude < 0.8293 || latitude > 55.8271) return false
        return true
    }

    // WGS-84物理边界验证：分别检查纬度 [-90,90] 与经度 [-180,180]
    private fun isValidCoordinate(latitude: Double, longitude: Double): Boolean {
        return latitude in -90.0..90.0 && longitude in -180.0..180.0
    }
}
