/*
 * Pairs a rendered preview bitmap with its overlays, an empty list unless given.
 */
package com.torvatec.app.bundle.map.preview

import android.graphics.Bitmap

data class MapPreviewRenderResult(
    val bitmap: Bitmap,
    val overlays: List<MapPreviewOverlay> = emptyList()
)
