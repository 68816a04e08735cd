/*
 * Thin wrappers that forward to DialogUtil, either as Activity extensions or as top-level
 * functions that take a Context.
 */
package com.torvatec.app.bundle.util

import android.app.Activity
import android.app.Dialog
import android.content.Context

import io.reactivex.Maybe

fun Activity.showLoading(): Dialog {
    return DialogUtil.showLoadingDialog(this)
}

fun Activity.showSelectDialog(title: String, list: List<String>): Maybe<String> {
    return DialogUtil.showSelectDialog(this, title, list)
}

/**
 * onCancel is not forwarded, so a caller sees a cancel only as the Maybe completing empty.
 */
fun Activity.showConfirmDialog(
    title: String?,
    msg: String,
    confirmTxt: String = "确定",
    confirmColor: Int = -1
): Maybe<Unit> {
    return DialogUtil.showConfirmDialog(this, title, msg, confirmTxt, confirmColor)
}

/**
 * The same dialogs for callers that hold a Context (a Service, a view, a manager).
 */
fun showLoading(context: Context): Dialog {
    return DialogUtil.showLoadingDialog(context)
}

/**
 * Goes through the three-argument overload, so the list always uses the dark colour scheme.
 */
fun showSelectDialog(context: Context, title: String, list: List<String>): Maybe<String> {
    return DialogUtil.showSelectDialog(context, title, list)
}

fun showConfirmDialog(
    context: Context,
    title: String?,
    message: String,
    confirmText: String = "确定",
    confirmTextColor: Int = -1
): Maybe<Unit> {
    return DialogUtil.showConfirmDialog(context, title, message, confirmText, confirmTextColor)
}
