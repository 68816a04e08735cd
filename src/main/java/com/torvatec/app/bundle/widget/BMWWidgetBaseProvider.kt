/*
 * Contract for widget renderers: build RemoteViews for a widget at a given size, and redraw all
 * widgets.
 */
package com.torvatec.app.bundle.widget

import android.content.Context
import android.widget.RemoteViews

interface BMWWidgetBaseProvider {
    suspend fun getRemoteViews(context: Context, widgetId : Int , width : Int , height : Int , vararg obj : Any?) : RemoteViews?

    fun refreshWidgets(context: Context)
}
