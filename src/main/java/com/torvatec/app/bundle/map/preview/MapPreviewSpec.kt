/*
 * Bundles a preview request and builds its cache key; camera and marker positions stay out of the
 * key, so specs differing only there share one.
 */
package com.torvatec.app.bundle.map.preview

import androidx.annotation.RawRes
import com.torvatec.app.bundle.R

data class MapPreviewSpec(
    val contentKey: String,
    val widthPx: Int,
    val heightPx: Int,
    val camera: MapPreviewCamera,
    val markers: List<MapPreviewMarker> = emptyList(),
    @RawRes val styleRes: Int = R.raw.mapstyle_night_hms
) {
    // Cache key covering content, size, style and marker appearance.
    val requestKey: String =
        "preview_cache_v6_${contentKey}_${widthPx}x${heightPx}_s${styleRes}_${cacheSignature(markers)}"
}

/**
 * One marker with drawable 5, size 0x0 and null anchors gives 5_0x0_0.5_1.0; several markers join
 * with underscores in list order.
 */
private fun cacheSignature(markers: List<MapPreviewMarker>): String {
    if (markers.isEmpty()) {
        return "nomarker"
    }
    return markers.joinToString(separator = "_") { marker ->
        "${marker.drawableRes}_${marker.widthPx}x${marker.heightPx}_${
            marker.anchorX ?: 0.5f
        }_${marker.anchorY ?: 1f}"
    }
}
