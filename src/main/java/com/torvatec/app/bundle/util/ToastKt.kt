/*
 * Shows Toasty messages in four styles, centred with a 100-pixel downward offset. A null message
 * shows nothing, and one over 20 characters uses the long duration. Each Context extension
 * forwards to its two-argument twin, and JvmName keeps the pair from compiling to the same static
 * signature.
 */
@file:JvmName("ToastKt")

package com.torvatec.app.bundle.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.torvatec.app.bundle.R
import es.dmoral.toasty.Toasty

/**
 * These wrappers pass the receiver itself as the context: an Activity, a Service or any Context.
 */
@JvmName("showErrorOn")
fun Context.showError(msg: String?) {
    // The two-argument call resolves to the top-level function below, not back to this extension.
    showError(this, msg)
}

@JvmName("showSuccessOn")
fun Context.showSuccess(msg: String?) {
    showSuccess(this, msg)
}

@JvmName("showWarningOn")
fun Context.showWarning(msg: String?) {
    showWarning(this, msg)
}

@JvmName("showInfoOn")
fun Context.showInfo(msg: String?) {
    showInfo(this, msg)
}

fun showError(context: Context, msg: String?) {
    msg ?: return
    // Example: a 20-character message gets LENGTH_SHORT and a 21-character one LENGTH_LONG; the
    // final true shows the style's icon.
    Toasty.error(context, msg, if (msg.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, true)
        .apply {
            setGravity(Gravity.CENTER, 0, 100)
            show()
        }
}

fun showSuccess(context: Context, msg: String?) {
    msg ?: return
    Toasty.success(context, msg, if (msg.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, true)
        .apply {
            setGravity(Gravity.CENTER, 0, 100)
            show()
        }
}

fun showWarning(context: Context, msg: String?) {
    msg ?: return
    Toasty.warning(context, msg, if (msg.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, true)
        .apply {
            setGravity(Gravity.CENTER, 0, 100)
            show()
        }
}

fun showInfo(context: Context, msg: String?) {
    msg ?: return
    Toasty.custom(
        context,
        msg,
        context.resources.getDrawable(R.mipmap.bimmer_icon_w),
        0xff5b5b5b.toInt(),
        0xffffffff.toInt(),
        if (msg.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, true, true
    ).apply {
        setGravity(Gravity.CENTER, 0, 100)
        show()
    }
}
