/*
 * Places an icon by x and y ratios with an optional pixel size, and defaults its anchor to (0.5,
 * 1).
 */
package com.torvatec.app.bundle.map.preview

import androidx.annotation.DrawableRes

data class MapPreviewOverlay(
    @param:DrawableRes val iconRes: Int,
    val centerXRatio: Float,
    val centerYRatio: Float,
    val widthPx: Int = 0,
    val heightPx: Int = 0,
    val anchorX: Float = 0.5f,
    val anchorY: Float = 1f
)
