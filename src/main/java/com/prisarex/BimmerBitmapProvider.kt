/*
 * Supplies bitmaps to the canvas renderer. A value that contains one particular profile host
 * triggers an authenticated download of the vehicle status image, and any other value is passed to
 * SimpleBitmapProvider. The download blocks the caller for up to ten seconds and returns null on
 * any failure.
 */
package com.prisarex

import android.graphics.Bitmap
import android.util.Log
import com.torvatec.app.bundle.UserCenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.gardelin.lib.reactcanvas.React
import com.gardelin.lib.reactcanvas.provider.BitmapProvider
import com.gardelin.lib.reactcanvas.provider.SimpleBitmapProvider
import com.tencent.bugly.crashreport.CrashReport
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * data is only read for its "vin" entry, which takes priority over the signed-in user's VIN when
 * present.
 */
class BimmerBitmapProvider(var data: HashMap<String, Any>) : BitmapProvider {
    companion object {
        private const val TAG = "BimmerBitmapProvider"
    }

    override fun get(value: String): Bitmap? {
        // Only the host substring is checked; the URL fetched below is fixed, so the rest of value
        // does not affect the request.
        if (value.contains("myprofile.torvatec.com.cn")) {
            val headers =
                Headers {
                    mapOf(
                        "Authorization" to "Bearer ${UserCenter.tokenV2}",
                        "user-agent" to "Dart/3.3 (dart:io)",
                        "x-user-agent" to "android(29);bmw;5.1.0(40054);cn",
                        "bmw-app-vehicle-type" to "connected",
                        "bmw-vin" to (data["vin"] as String? ?: UserCenter.vin)
                    )
                }
            try {
                val glideUrl =
                    GlideUrl(
                        "https://myprofile.torvatec.com.cn/eadrax-ics/v4/presentation/vehicles/images?carView=VehicleStatus&toCrop=true",
                        headers
                    )
                // submit().get blocks until Glide has decoded the image, so this needs a
                // background thread. If React.context is unset, the !! throws and the catch below
                // turns it into null.
                return Glide.with(React.context!!)
                    .asBitmap()
                    .load(glideUrl)
                    .submit()
                    .get(10, TimeUnit.SECONDS)
            } catch (err: Exception) {
                Log.e(
                    TAG,
                    "load vehicle image failed. vin=${data["vin"] ?: UserCenter.vin}",
                    err
                )
                // Every failure, including a timeout, is also posted to the crash reporter as a
                // handled exception.
                CrashReport.postCatchedException(err)
            }
            return null
        }
        return SimpleBitmapProvider.get(value)
    }
}
