/*
 * Turns a string source into a Bitmap, or null when that fails.
 */
package com.gardelin.lib.reactcanvas.provider

import android.graphics.Bitmap

// todo 可在此处对图片做入缓存处理
interface BitmapProvider {
    fun get(value: String): Bitmap?
}
