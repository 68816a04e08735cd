package com.torvatec.app.bundle.util

import android.app.Activity
import android.app.Dialog

import io.reactivex.Maybe

/**
 * Activity shortcuts over DialogUtil.
 */
fun Activity.showLoading(): Dialog {
    return DialogUtil.showLoadingDialog(this)
}

fun Activity.showSelectDialog(title: String, list: List<String>): Maybe<String> {
    return DialogUtil.showSelectDialog(this, title, list)
}

/**
 * No onCancel is passed; a cancel shows up as the Maybe completing empty.
 */
fun Activity.showConfirmDialog(
    title: String?,
    msg: String,
    confirmTxt: String = "确定",
    confirmColor: Int = -1
): Maybe<Unit> {
    return DialogUtil.showConfirmDialog(this, title, msg, confirmTxt, confirmColor)
}
