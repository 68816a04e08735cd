/*
 * Picks a loader by the string's prefix. Http and content URIs go through Glide, file paths
 * through BitmapFactory, and data:image URIs are Base64-decoded. Other prefixes and failed loads
 * give null.
 */
package com.gardelin.lib.reactcanvas.provider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import com.bumptech.glide.Glide
import com.gardelin.lib.reactcanvas.React

import java.util.concurrent.TimeUnit

object SimpleBitmapProvider : BitmapProvider {
    private const val TAG = "BitmapProvider"

    override fun get(value: String): Bitmap? {
        if (value.startsWith("http", true) || value.startsWith("content:", true)) {
            // Blocks the calling thread for up to 10 seconds, and Glide's submit().get() throws on
            // the main thread. A null React.context also throws inside this try, so both cases end
            // in null.
            try {
                return Glide.with(React.context!!)
                    .asBitmap()
                    .load(value)
                    .submit()
                    .get(10, TimeUnit.SECONDS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (value.startsWith("file", true)) {
            // A file: URI is reduced to its path; any other string starting with file is used as a
            // plain path.
            return BitmapFactory.decodeFile(if (value.startsWith("file:", true)) Uri.parse(value).path else value)
        } else if (value.startsWith("data:image/", true)) {
            try {
                // The text after the first comma is decoded. A string without a comma throws on
                // the index, which is caught and gives null.
                val bytes = Base64.decode(value.split(",")[1], Base64.DEFAULT)
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    private val base64Regex = "^data:image/.*;base64,.*".toRegex()
}
