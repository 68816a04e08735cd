/*
 * Loads a vehicle image as a Bitmap. It first serves the image from a per-VIN file in the app
 * cache directory when that file decodes. Otherwise it downloads the image through Glide with
 * authenticated request headers and writes the result back to the same file. A single lazily
 * created instance is shared through getInstance. getBitmap runs on the IO dispatcher and turns
 * any exception into null, so callers receive either an image or null.
 */
package com.torvatec.app.bundle.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.UserCenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleImageManager private constructor() {

    companion object {
        private const val CACHE_DIR = "vehicle_images"

        @Volatile private var instance: VehicleImageManager? = null

        /**
         * The volatile read skips the lock once the instance is set, and the second check inside
         * synchronized stops two threads from each creating an instance.
         */
        fun getInstance(): VehicleImageManager =
            instance ?: synchronized(this) {
                instance ?: VehicleImageManager().also { instance = it }
            }
    }

    private fun getCacheFile(context: Context, vin: String): File {
        val appDir = File(context.cacheDir, CACHE_DIR)
        if (!appDir.exists()) appDir.mkdirs()
        // The name depends only on vin, so every call with an empty vin shares the single file
        // vehicle_.jpg.
        return File(appDir, "vehicle_$vin.jpg")
    }

    suspend fun getBitmap(context: Context, vin: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val cacheFile = getCacheFile(context, vin)
            if (cacheFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(cacheFile.absolutePath)
                // A file that exists but fails to decode falls through to a fresh download, which
                // then overwrites it.
                if (bitmap != null) return@withContext bitmap
            }
            // The map is built inside the lambda, so the token (and, for an empty vin, the
            // current VIN) is read when Glide asks for headers.
            val headers = Headers {
                mapOf(
                    "Authorization" to "Bearer ${UserCenter.getTokenV2()}",
                    "user-agent" to "Dart/3.3 (dart:io)",
                    "x-user-agent" to ConfigCenter.BMW_X_UA_REAL,
                    "bmw-app-vehicle-type" to "connected",
                    "bmw-vin" to vin.ifEmpty { UserCenter.getVin() }
                )
            }
            val url = GlideUrl(
                "https://myprofile.torvatec.com.cn/eadrax-ics/v4/presentation/vehicles/images?carView=VehicleStatus&toCrop=true",
                headers
            )
            // submit().get() blocks this IO thread until Glide finishes. ObjectKey(vin) keeps
            // Glide's own cache entries apart per vehicle, because the URL is identical for all of
            // them.
            val bitmap = Glide.with(context).asBitmap().load(url).signature(ObjectKey(vin)).submit().get()
            if (bitmap != null) {
                FileOutputStream(cacheFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
