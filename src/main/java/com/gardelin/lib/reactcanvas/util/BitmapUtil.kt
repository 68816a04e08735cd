/*
 * Computes the region of a bitmap to sample when drawing it into a width by height box, with one
 * method per scale mode. Each returns a Rect clamped to the bitmap's bounds.
 */
package com.gardelin.lib.reactcanvas.util

import android.graphics.Bitmap
import android.graphics.Rect

import kotlin.math.min

object BitmapUtil {

    fun getBitMapSrcCenterCrop(bitmap: Bitmap, width: Int, height: Int): Rect {
        // scaleX holds the box's aspect ratio and scaleY the bitmap's. The comparison picks the
        // scale that fills the box, so the other axis is cropped.
        val scaleX = width.toFloat() / height.toFloat()
        val scaleY = bitmap.width.toFloat() / bitmap.height.toFloat()
        val scale = if (scaleX > scaleY) {
            width.toFloat() / bitmap.width.toFloat()
        } else {
            height.toFloat() / bitmap.height.toFloat()
        }
        // Example: a 200×100 bitmap into a 100×100 box gives aspects 1 and 2, so scale = 100/100 =
        // 1. The source is then 100×100 with startX 50, giving Rect(50, 0, 150, 100).
        val srcWidth = (width.toFloat() / scale).toInt()
        val srcHeight = (height.toFloat() / scale).toInt()
        val startX = (bitmap.width - srcWidth) / 2
        val startY = (bitmap.height - srcHeight) / 2
        return Rect(
            startX.coerceIn(0, bitmap.width), // left
            startY.coerceIn(0, bitmap.height), // top
            (startX + srcWidth).coerceIn(0, bitmap.width), // right
            (startY + srcHeight).coerceIn(0, bitmap.height), // bottom
        )
    }

    fun getBitMapSrcFitCenter(bitmap: Bitmap, width: Int, height: Int): Rect {
        val scale = min(
            width.toFloat() / bitmap.width.toFloat(),
            height.toFloat() / bitmap.height.toFloat(),
        )
        // Example: a 200×100 bitmap and a 100×100 box give scale = min(0.5, 1) = 0.5. So srcWidth
        // is 100 and srcHeight is 50, centred at (50, 25), giving Rect(50, 25, 150, 75).
        val srcWidth = (bitmap.width * scale).toInt()
        val srcHeight = (bitmap.height * scale).toInt()
        val startX = (bitmap.width - srcWidth) / 2
        val startY = (bitmap.height - srcHeight) / 2
        return Rect(
            startX.coerceIn(0, bitmap.width), // left
            startY.coerceIn(0, bitmap.height), // top
            (startX + srcWidth).coerceIn(0, bitmap.width), // right
            (startY + srcHeight).coerceIn(0, bitmap.height), // bottom
        )
    }

    fun getBitMapSrcFitStart(bitmap: Bitmap, width: Int, height: Int): Rect {
        val scale = min(
            width.toFloat() / bitmap.width.toFloat(),
            height.toFloat() / bitmap.height.toFloat(),
        )
        // Same scaled size as fit-center, but anchored at the top-left corner instead of centred.
        val srcWidth = (bitmap.width * scale).toInt()
        val srcHeight = (bitmap.height * scale).toInt()
        return Rect(
            0,
            0,
            srcWidth.coerceIn(0, bitmap.width), // right
            srcHeight.coerceIn(0, bitmap.height), // bottom
        )
    }

    fun getBitMapSrcFitEnd(bitmap: Bitmap, width: Int, height: Int): Rect {
        val scale = min(
            width.toFloat() / bitmap.width.toFloat(),
            height.toFloat() / bitmap.height.toFloat(),
        )
        val srcWidth = (bitmap.width * scale).toInt()
        val srcHeight = (bitmap.height * scale).toInt()
        // Anchored at the bottom-right: the offset is the whole leftover rather than half of it.
        val startX = (bitmap.width - srcWidth)
        val startY = (bitmap.height - srcHeight)
        return Rect(
            startX.coerceIn(0, bitmap.width), // left
            startY.coerceIn(0, bitmap.height), // top
            (startX + srcWidth).coerceIn(0, bitmap.width), // right
            (startY + srcHeight).coerceIn(0, bitmap.height), // bottom
        )
    }

    fun getBitMapSrcFitXY(bitmap: Bitmap, width: Int, height: Int): Rect {
        // Width and height are not used; the full bitmap is always the source.
        return Rect(
            0,
            0,
            bitmap.width.coerceAtLeast(0),
            bitmap.height.coerceAtLeast(0),
        )
    }
}
