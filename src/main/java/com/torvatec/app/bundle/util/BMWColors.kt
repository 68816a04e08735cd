package com.torvatec.app.bundle.util

/**
 * The app's signal colours as ARGB ints, for code that colours views, dialogs and map shapes
 * directly.
 */
object BMWColors {
    val error = 0xFFE5484D.toInt()
    val success = 0xFF30A46C.toInt()
    val warning = 0xFFF5A623.toInt()
    val bmwBlue = 0xFF1C69D4.toInt()
    // the dark page background
    val bgColor = 0xFF111318.toInt()
}
