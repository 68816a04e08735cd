/*
 * Helpers that convert dp to pixels through util's dp, turn a Throwable into user-facing error
 * text, and read the app's own PackageInfo.
 */
@file:JvmName("AppExtKt")

package com.torvatec.app.bundle

import android.content.Context
import android.content.pm.PackageInfo

import com.torvatec.app.bundle.util.dp as px

import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * dp to pixels, rounded to the nearest pixel (util's Int.dp / Float.dp).
 */
fun dp(v: Int): Int = v.px

fun dp(v: Float): Int = v.px

/**
 * Renamed because on the JVM this compiles to the same static dp(int) as the function above.
 */
@JvmName("intDp")
fun Int.dp(): Int = this.px

fun getErrorMsg(exception: Throwable): String {
    var msg = exception.message
    if (exception is HttpException) {
        if (exception.code() == 401) {
            msg = "登录状态失效"
        }
    } else if (exception is UnknownHostException) {
        msg = "无网络连接"
    }
    // A null message from any other exception is logged with its stack trace and replaced by the
    // unknown-error text.
    if (msg == null) {
        exception.printStackTrace()
        msg = "未知异常"
    }
    return msg
}

/**
 * Renamed because it compiles to the same static getErrorMsg(Throwable) as the function above.
 */
@JvmName("errorMsgOf")
fun Throwable.getErrorMsg(): String = getErrorMsg(this)

fun Context.packageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)
