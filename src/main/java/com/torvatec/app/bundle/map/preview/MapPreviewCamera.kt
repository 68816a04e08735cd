/*
 * Two ways to frame a preview: fit points with pixel padding and a fallback zoom, or center one
 * target at a set zoom.
 */
package com.torvatec.app.bundle.map.preview

import com.huawei.hms.maps.model.LatLng

sealed class MapPreviewCamera {
    data class Bounds(
        val points: List<LatLng>,
        val paddingPx: Int,
        val fallbackZoom: Float = 16f
    ) : MapPreviewCamera()

    data class Zoom(
        val target: LatLng,
        val zoom: Float
    ) : MapPreviewCamera()
}
