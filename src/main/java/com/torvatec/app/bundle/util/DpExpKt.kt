/*
 * Converts a dp count to pixels using the display metrics of ContextHolder.context, rounding by
 * adding 0.5 and truncating; for example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px, and -3 dp
 * gives -4.
 */
package com.torvatec.app.bundle.util

import android.util.TypedValue

val Int.dp: Int
    get() {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this*1f,
            ContextHolder.context.resources.displayMetrics
        ) + 0.5f).toInt()
    }

val Float.dp: Int
    get() {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            ContextHolder.context.resources.displayMetrics
        ) + 0.5f).toInt()
    }

/**
 * The function form of Int.dp.
 */
@JvmName("dpOf")
fun getDp(v: Int): Int = v.dp
