package com.torvatec.app.bundle.widget.wanneng

import android.content.Intent
import com.torvatec.app.bundle.MApplication

/**
 * The brick ("万能") widgets of this package.
 */
object WidgetManager {

    /**
     * Asks the brick widget providers of this package that have widgets to redraw them; force
     * (the extra "force") asks for a redraw even where the brick's data is still fresh.
     */
    fun checkUpdate(force: Boolean = false) {
        val context = MApplication.application ?: return
        MApplication.updateWidgets(context, Intent().putExtra("force", force)) {
            it.className.startsWith(WidgetManager::class.java.`package`!!.name + ".")
        }
    }
}
