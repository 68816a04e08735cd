/*
 * Sets up shared scaling, looks up cached bricks, gathers each brick's data and renders it to a
 * bitmap. init must run first, because context is lateinit and atom and corner stay 0 until then.
 * A caller typically takes a brick from getBrick, builds its data with assembleData and passes
 * both to loadBitmap. Decoding and render errors are logged and reported, then turned into null or
 * empty results.
 */
package com.prisarex

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardelin.datasource.LocalFetchConfig
import com.gardelin.datasource.LocalFetchManager
import com.gardelin.lib.reactcanvas.React
import com.gardelin.lib.reactcanvas.ReactCell
import com.tencent.bugly.crashreport.CrashReport
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AESUtil

object BrickManager {
    lateinit var context: Context
    /**
     * 缩放比例，有了他就可以让同一套渲染代码适应不同密度的手机
     */
    var atom: Float = 0f

    /**
     * 圆角大小
     */
    var corner: Float = 0f

    /**
     * For example, a density of 3.0 gives atom 3.0 and a corner radius of 42 pixels. Scaling is
     * derived only after BrickUpdater.init has run.
     */
    fun init(context: Context) {
        this.context = context
        BrickUpdater.init(context)
        val displayMetrics = context.resources.displayMetrics
        // 像素密度
        atom = displayMetrics.density
        corner = atom * 14
    }

    fun getBrick(id: Long): Brick? {
        // Returns null when the id is not in the BrickUpdater cache.
        return BrickUpdater.brickCache[id] as Brick?
    }

    suspend fun assembleData(brick: Brick, localParams: HashMap<String, Any>?): HashMap<String, Any>? {
        // If the config string is null, empty or fails to decode, the method returns the copied
        // local params. A null localParams then yields an empty map.
        val config = brick.localFetchConfig.decodeLocalFetchConfig()
        val params = hashMapOf<String, Any>()
        localParams?.apply { params.putAll(this) }
        return if (config != null) LocalFetchManager.doRequest(params, config) else params
    }

    /**
     * suspend 的异步渲染方法
     */
    suspend fun loadBitmap(brick: Brick?, data: HashMap<String, Any>?): Bitmap? {
        if (brick == null) return null
        // The same radius is passed for all four corners of the render.
        val rd = corner
        val rect = brick.getRect()
        val bitmapProvider = BimmerBitmapProvider(data ?: hashMapOf())
        return try {
            // Rendering runs on the IO dispatcher. Any exception but a cancellation is logged and
            // reported, and the method returns null instead of throwing.
            withContext(Dispatchers.IO) {
                // The third element of the doRender result is used as the bitmap.
                React.doRender(rect.width(), rect.height(), rd, rd, rd, rd, brick.css.decodeCss(), data, bitmapProvider).third
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "loadBitmap failed. brickId=${brick.id} title=${brick.title}", e)
            CrashReport.postCatchedException(e)
            null
        }
    }

    private fun String?.decodeLocalFetchConfig(): LocalFetchConfig? {
        return try {
            if (isNullOrEmpty()) return null
            // The stored string is decrypted first and then parsed as JSON.
            Gson().fromJson(AESUtil.decrypt(this), LocalFetchConfig::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "decodeLocalFetchConfig failed", e)
            CrashReport.postCatchedException(e)
            null
        }
    }


    /**
     * Captures the generic List<ReactCell> type, which erasure would otherwise hide from Gson.
     */
    val cellsTypeToken: Type = object : TypeToken<List<ReactCell>>(){}.type

    /**
     * 解密 css 并解析为 ReactCell 列表，失败时返回空列表
     */
    private fun String.decodeCss(): List<ReactCell> {
        return try {
            val json = AESUtil.decrypt(this)
            val cells: List<ReactCell> = Gson().fromJson(json, cellsTypeToken)
            cells
        } catch (e: Exception) {
            Log.e(TAG, "decodeCss failed", e)
            CrashReport.postCatchedException(e)
            listOf()
        }
    }

    /**
     * Used as the log tag for every error logged here.
     */
    var TAG = "BrickManager"
}
