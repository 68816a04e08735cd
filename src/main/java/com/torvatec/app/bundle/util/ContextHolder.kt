package com.torvatec.app.bundle.util

import android.content.Context

/**
 * The application context for code that has none at hand (dp conversions, cache folders). The
 * application sets it when it starts.
 */
object ContextHolder {
    lateinit var context: Context
}
