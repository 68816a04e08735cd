/*
 * Holds a preview marker's position, drawable and optional pixel size and anchor; unset anchors
 * count as 0.5 and 1 in cache keys.
 */
package com.torvatec.app.bundle.map.preview

import androidx.annotation.DrawableRes
import com.huawei.hms.maps.model.LatLng

data class MapPreviewMarker(
    val position: LatLng,
    @DrawableRes val drawableRes: Int,
    val widthPx: Int = 0,
    val heightPx: Int = 0,
    val anchorX: Float? = null,
    val anchorY: Float? = null
)
