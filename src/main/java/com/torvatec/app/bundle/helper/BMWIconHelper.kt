package com.torvatec.app.bundle.helper

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.torvatec.app.bundle.R

/**
 * Draws one glyph of the app's icon font (res/font/bmw_icon) as a TextView's text.
 */
object BMWIconHelper {

    fun setIcon(textView: TextView, glyph: Int) {
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.bmw_icon)
        textView.text = String(Character.toChars(glyph))
    }
}
