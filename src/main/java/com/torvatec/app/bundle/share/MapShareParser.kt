package com.torvatec.app.bundle.share

import android.content.Intent
import java.net.URLDecoder
import kotlin.math.abs

/**
 * 地图分享内容解析。
 * Reads what a share intent holds, and finds the place (provider, name, address, WGS-84
 * coordinate) in the links of AMap, Baidu and Tencent maps.
 */
object MapShareParser {
    private val urlSchemes = listOf("http://", "https://", "qqmap://", "amapuri://", "iosamap://", "baidumap://")
    private val coordinatePairs = listOf(
        "dlat" to "dlon", "lat" to "lon", "lat" to "lng", "pointy" to "pointx", "navi_y" to "navi_x", "nb_y" to "nb_x"
    )

    /**
     * The shared text (EXTRA_TEXT) and a VIEW intent's link. Null when the intent holds neither,
     * nor a stream or clip that the caller reads itself.
     */
    fun extractInput(intent: Intent?): MapShareInput? {
        intent ?: return null
        val rawText = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()?.trim()?.ifBlank { null }
        val data = intent.dataString?.takeIf { url -> urlSchemes.any { url.startsWith(it, ignoreCase = true) } }
        if (rawText == null && data == null && !intent.hasExtra(Intent.EXTRA_STREAM) && intent.clipData == null) {
            return null
        }
        return MapShareInput(rawText = rawText, extraUrls = listOfNotNull(data))
    }

    /**
     * The given links are tried first, then those in the text; the first with a valid coordinate
     * gives the payload. Null when none has one, so the caller falls back to a keyword search.
     */
    fun parse(rawText: String?, urls: List<String>): MapSharePayload? {
        for (url in LinkedHashSet(urls + MapShareUrlResolver.extractUrls(rawText))) {
            val provider = MapProvider.detect(url).takeIf { it != MapProvider.UNKNOWN } ?: MapProvider.detect(rawText)
            val place = findPlace(provider, url) ?: continue
            val coordinate = CoordinateNormalizer.normalize(provider, place.latitude, place.longitude) ?: continue
            return MapSharePayload(
                provider = provider,
                name = place.name ?: MapShareFallbackKeywordExtractor.extract(rawText),
                address = place.address,
                latitude = coordinate.latitude,
                longitude = coordinate.longitude,
                rawText = rawText,
                rawURL = url
            )
        }
        return null
    }

    /**
     * The coordinate in the provider's own system (GCJ-02, or BD-09 for Baidu), with the name
     * and address that the link gives.
     */
    private fun findPlace(provider: MapProvider, url: String): Place? {
        val p = { key: String -> param(url, key) }
        // Tencent: marker=coord:lat,lng;title:..;addr:..  Baidu: destination=latlng:lat,lng|name:..
        val marker = fields(p("marker"), ';')
        val destination = fields(p("destination"), '|')
        val to = p("to")
        val (latitude, longitude) = latLon(marker["coord"]) ?: latLon(p("tocoord"))
            ?: latLon(destination["latlng"] ?: p("destination")) ?: latLon(p("latlng")) ?: latLon(p("geo"))
            ?: p("location")?.let { if (provider == MapProvider.AMAP) lonLat(it) else latLon(it) }
            // AMap: position=lon,lat and navigation to=lon,lat,name; Baidu: point=lng,lat
            ?: lonLat(p("position")) ?: lonLat(p("point")) ?: lonLat(to)
            ?: coordinatePairs.firstNotNullOfOrNull { (latKey, lonKey) -> latLon(p(latKey)?.let { "$it,${p(lonKey)}" }) }
            ?: return null
        val name = marker["title"] ?: destination["name"] ?: p("name") ?: p("title") ?: p("poiname") ?: p("dname")
            ?: to?.split(',')?.getOrNull(2)
        val address = marker["addr"] ?: p("addr") ?: p("address") ?: p("content")
        return Place(latitude, longitude, name?.trim()?.ifBlank { null }, address?.trim()?.ifBlank { null })
    }

    /**
     * A query value, URL-decoded. A link nested in another one (point%3D...) is read from the
     * decoded link.
     */
    private fun param(url: String, key: String): String? {
        val regex = Regex("[?&#]${Regex.escape(key)}=([^&#]*)", RegexOption.IGNORE_CASE)
        val value = regex.find(url)?.groupValues?.get(1)
            ?: regex.find(decode(url))?.groupValues?.get(1)
            ?: return null
        return decode(value).trim().ifBlank { null }
    }

    private fun decode(value: String): String =
        runCatching { URLDecoder.decode(value, Charsets.UTF_8.name()) }.getOrDefault(value)

    /** "key:value" parts of a value, keyed in lower case. */
    private fun fields(value: String?, separator: Char): Map<String, String> =
        value?.split(separator)?.filter { it.contains(':') }
            ?.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            .orEmpty()

    /** "lat,lon"; a pair given the other way round (a latitude beyond 90) is turned. */
    private fun latLon(value: String?): Pair<Double, Double>? {
        val parts = value?.split(',') ?: return null
        val first = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val second = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return if (abs(first) > 90 && abs(second) <= 90) second to first else first to second
    }

    private fun lonLat(value: String?): Pair<Double, Double>? =
        value?.split(',')?.takeIf { it.size >= 2 }?.let { latLon("${it[1]},${it[0]}") }

    private data class Place(
        val latitude: Double,
        val longitude: Double,
        val name: String?,
        val address: String?
    )
}
