/*
 * Builds map marker icons from drawable resources, scales each one to a fixed marker size, and
 * caches the resulting BitmapDescriptor; it also opens the map location page. The named descriptor
 * methods and mapMarkerDescriptor all end in resDescriptor. That method checks an LRU cache keyed
 * by resource, size and screen density before drawing the drawable into a bitmap through
 * drawableToBitmap.
 */
package com.torvatec.app.bundle.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache

import androidx.appcompat.content.res.AppCompatResources

import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.page.map.MapLocationActivity
import com.torvatec.app.bundle.page.map.Marker
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

object MapUtil {

    /** 车标显示尺寸（dp）。 */
    private const val CAR_MARKER_SIZE_DP = 50

    /** 起终点等标点默认尺寸（dp）。 */
    private const val PIN_MARKER_SIZE_DP = 40

    /** 行程预览标点尺寸（dp），比 [PIN_MARKER_SIZE_DP] 略小。 */
    private const val TRIP_PREVIEW_MARKER_SIZE_DP = 36

    /** 家 / 公司标点尺寸（dp）。 */
    private const val HOME_WORK_MARKER_WIDTH_DP = 36
    private const val HOME_WORK_MARKER_HEIGHT_DP = 44

    /**
     * An LruCache without a sizeOf override counts entries, so it keeps at most 48 descriptors;
     * each get and put locks on the cache itself.
     */
    private val descriptorCache = LruCache<String, BitmapDescriptor>(48)

    fun carMarkerSizePx(): Int = dp(CAR_MARKER_SIZE_DP)

    fun pinMarkerSizePx(): Int = dp(PIN_MARKER_SIZE_DP)

    fun tripPreviewMarkerSizePx(): Int = dp(TRIP_PREVIEW_MARKER_SIZE_DP)

    fun carDescriptor(activity: Activity): BitmapDescriptor? = resDescriptor(
        R.drawable.qiche,
        activity,
        carMarkerSizePx(),
        carMarkerSizePx()
    )

    fun startDescriptor(activity: Activity): BitmapDescriptor? = resDescriptor(
        R.drawable.m_qidian,
        activity,
        pinMarkerSizePx(),
        pinMarkerSizePx()
    )

    fun endDescriptor(activity: Activity): BitmapDescriptor? = resDescriptor(
        R.drawable.m_zhongdian,
        activity,
        pinMarkerSizePx(),
        pinMarkerSizePx()
    )

    fun shareLocationDescriptor(activity: Activity): BitmapDescriptor? = resDescriptor(
        R.mipmap.location_send_marker_ios,
        activity,
        pinMarkerSizePx(),
        pinMarkerSizePx()
    )

    /**
     * Picks the marker size by resource. The car, start and end icons use their own methods, the
     * listed pin icons use the pin size, and home and work use 36 × 44 dp. Any other resource
     * keeps its intrinsic size, because w and h default to 0.
     */
    fun mapMarkerDescriptor(res: Int, activity: Activity): BitmapDescriptor? = when (res) {
        R.drawable.qiche -> carDescriptor(activity)
        R.drawable.m_qidian -> startDescriptor(activity)
        R.drawable.m_zhongdian -> endDescriptor(activity)
        R.mipmap.location_send_marker_ios,
        R.drawable.location_poi,
        R.drawable.jiayouzhan,
        R.mipmap.jiayouzhan -> resDescriptor(
            res,
            activity,
            pinMarkerSizePx(),
            pinMarkerSizePx()
        )
        R.drawable.poi_home, R.drawable.poi_work -> resDescriptor(
            res,
            activity,
            dp(HOME_WORK_MARKER_WIDTH_DP),
            dp(HOME_WORK_MARKER_HEIGHT_DP)
        )
        else -> resDescriptor(res, activity)
    }

    fun resDescriptor(
        res: Int,
        activity: Activity,
        w: Int = 0,
        h: Int = 0
    ): BitmapDescriptor? {
        val density = activity.resources.displayMetrics.densityDpi
        // Density is part of the key so that a density change never reuses bitmaps sized for the
        // old density; for example, a natural-size icon on a 480 dpi screen is keyed
        // "<res>_0_0_480".
        val key = "${res}_${w}_${h}_$density"
        synchronized(descriptorCache) {
            descriptorCache.get(key)?.let { return it }
        }
        // A drawable that cannot be resolved returns null and is not cached, so the next call
        // tries again.
        val drawable = AppCompatResources.getDrawable(activity, res) ?: return null
        return BitmapDescriptorFactory.fromBitmap(
            drawableToBitmap(drawable, w, h)
        ).also {
            synchronized(descriptorCache) {
                descriptorCache.put(key, it)
            }
        }
    }

    private fun drawableToBitmap(drawable: Drawable, widthPx: Int, heightPx: Int): Bitmap {
        // When no size is requested, a BitmapDrawable's own bitmap is returned as it is, without
        // copying or scaling.
        if (drawable is BitmapDrawable && widthPx <= 0 && heightPx <= 0) {
            drawable.bitmap?.let { return it }
        }
        // A side that is not given falls back to the intrinsic size, floored at 1 because
        // drawables without an intrinsic size report -1; giving only one side stretches the image
        // along that side.
        val w = if (widthPx > 0) widthPx else drawable.intrinsicWidth.coerceAtLeast(1)
        val h = if (heightPx > 0) heightPx else drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    // 以指定标点为中心打开地图位置页
    fun showLocationActivity(activity: Activity, centerMarker: Marker?) {
        val intent = Intent(activity, MapLocationActivity::class.java)
        intent.putExtra("center", centerMarker)
        activity.startActivity(intent)
    }
}
