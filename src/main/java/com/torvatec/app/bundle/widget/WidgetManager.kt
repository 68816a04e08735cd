/*
 * Reads the current size of a home-screen app widget from the options that AppWidgetManager keeps
 * for its id. Orientation picks the keys: portrait pairs the minimum width with the maximum
 * height, and landscape pairs the maximum width with the minimum height. getWidgetsWithDp returns
 * those values, while getWidgetsSize passes each one through dp().
 */
package com.torvatec.app.bundle.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.dp

object WidgetManager {

    private const val TAG = "WidgetManager"
    lateinit var context: Context
    lateinit var appWidgetManager: AppWidgetManager

    /**
     * Runs on first access to the object, so MApplication.application must already be set or the
     * !! throws.
     */
    init {
        context = MApplication.application!!
        appWidgetManager = AppWidgetManager.getInstance(context)
    }

    fun getWidgetsWithDp(widgetId: Int): Pair<Int,Int> {
        val orientation = context.resources.configuration.orientation
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val w = getWidgetWidth(isPortrait,widgetId)
        val h = getWidgetHeight(isPortrait,widgetId)
        return Pair(w, h)
    }

        fun getWidgetsSize(widgetId: Int): Pair<Int,Int> {

        val orientation = context.resources.configuration.orientation
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val w = getWidgetWidth(isPortrait,widgetId)
        val h = getWidgetHeight(isPortrait,widgetId)

        val iw = w.dp()  //dp尺寸转像素尺寸
        val ih = h.dp()  //dp尺寸转像素尺寸
        return Pair(iw, ih)

    }
    /**
     * 获取桌面widget宽度（dp）
     */
    fun getWidgetWidth(isPortrait: Boolean,widgetId: Int):Int {
        val w = if (isPortrait){
            getWidgetSizeInDp(widgetId, "appWidgetMinWidth")//最小尺寸
        } else{
            getWidgetSizeInDp(widgetId, "appWidgetMaxWidth")//最大尺寸
        }
        return w
    }
    fun getWidgetHeight(isPortrait: Boolean,widgetId: Int): Int {
        val h = if (isPortrait){
            getWidgetSizeInDp(widgetId, "appWidgetMaxHeight")//最大尺寸
        } else{
            getWidgetSizeInDp(widgetId, "appWidgetMinHeight")//最小尺寸
        }
        return h
    }
    fun getWidgetSizeInDp(widgetId: Int, key: String): Int {
        val options = appWidgetManager.getAppWidgetOptions(widgetId)
        // An id or key with no stored value yields 0, so callers get a size of 0 instead of an
        // error.
        return options.getInt(key,0)
    }


}
