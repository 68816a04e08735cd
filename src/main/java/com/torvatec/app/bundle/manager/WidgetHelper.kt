/*
 * Builds a map of the signed-in user's session and profile values and passes it, with a brick, to
 * BrickManager, which assembles data and renders a Bitmap. The init block sets APIService to use
 * the app's shared HTTP client when the object is first initialized, before any of its methods
 * run. Lookup by id resolves the brick first and returns null if none is found. Failures other
 * than cancellation are logged, sent to the crash reporter and turned into null.
 */
package com.torvatec.app.bundle.manager

import android.graphics.Bitmap
import android.util.Log
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.model.net.Requests
import com.prisarex.Brick
import com.prisarex.BrickManager
import com.tencent.bugly.crashreport.CrashReport
import kotlin.coroutines.cancellation.CancellationException
import unnamed.APIService

object WidgetHelper {
    private const val TAG = "WidgetHelper"
    /**
     * Missing string values become empty strings and a missing vipExp becomes 0L, so every key is
     * present with a non-null value; vin defaults to the current user's vin when the caller omits
     * it.
     */
    fun prepareBimmerInnerParams(vin: String = UserCenter.getVin() ?: ""): HashMap<String, Any> {
        val innerParams = HashMap<String, Any>()
        innerParams["vin"] = vin
        innerParams["token"] = UserCenter.getTokenV2() ?: ""
        innerParams["refreshToken"] = UserCenter.getRefreshToken() ?: ""
        innerParams["xUa"] = ConfigCenter.BMW_X_UA_REAL

        innerParams["phone"] = UserCenter.getUserName() ?: ""
        innerParams["gcid"] = UserCenter.getAuthorV2()?.gcid ?: ""
        innerParams["nick"] = UserCenter.getUserNick() ?: ""
        innerParams["avatar"] = UserCenter.getUserFace() ?: ""
        innerParams["customModel"] = UserCenter.getUserModel() ?: ""
        innerParams["customVehicleImage"] = ConfigCenter.getMainCar() ?: ""

        innerParams["vipExp"] = UserCenter.getCUserInfo()?.vipExp ?: 0L

        // Stamped at call time, so each map records when it was assembled.
        innerParams["time"] = System.currentTimeMillis()
        return innerParams
    }

    init {
        APIService.client = Requests.client
    }

    suspend fun getBitmap(brick: Brick, vin: String): Bitmap? {
        val innerParams = prepareBimmerInnerParams(vin)
        try {
            // A null result from assembleData ends the call with null instead of rendering.
            val data = BrickManager.assembleData(brick, innerParams) as HashMap<String, Any>?
                ?: return null
            return BrickManager.loadBitmap(brick, data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "getBitmap failed. brickId=${brick.id} title=${brick.title} vin=${vin}", e)
            CrashReport.postCatchedException(e)
            return null
        }
    }

    /**
     * Renders the brick's own previewData with no user params; exceptions here are not caught.
     */
    suspend fun getBitmapForPreview(brick: Brick): Bitmap? {
        return BrickManager.loadBitmap(brick, brick.previewData)
    }

    suspend fun getBitmap(id: Long, vin: String): Bitmap? {
        val brick = BrickManager.getBrick(id) ?: return null
        return getBitmap(brick, vin)
    }
}
