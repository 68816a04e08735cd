/*
 * Maps vehicle operation codes to icons and display labels, and starts services by Intent to run
 * them. On the permission-checked path, OperationPermissionHelper's check runs on an IO thread and
 * its result arrives on the main thread. The result goes first to the optional callback, then
 * either starts OperationService or reports a warning and an error. timer and execute also start
 * OperationService with "operation" and "action" extras, while executeBackground starts
 * ProxyService instead. The constants below feed getLabel, and the V2 methods match a separate set
 * of codes.
 */
package com.torvatec.app.bundle.model

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.OperationService
import com.torvatec.app.bundle.ProxyService
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.helper.UFBHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object Operation {

    const val VEHICLE_FINDER = "VEHICLE_FINDER"
    const val DOOR_UNLOCK = "DOOR_UNLOCK"
    const val HORN_BLOW = "HORN_BLOW"
    const val DOOR_LOCK = "DOOR_LOCK"
    const val LIGHT_FLASH = "LIGHT_FLASH"
    const val CLIMATE_NOW = "CLIMATE_NOW"
    const val REFRESH = "REFRESH"
    const val LOCATION = "LOCATION"

    /**
     * Any unmatched or null code falls back to the refresh icon, including constants above such as
     * REFRESH and LOCATION.
     */
    fun getIconV2(op: String?): Int {
        return when (op) {
            "LIGHTS" -> R.mipmap.icon_deng_l
            "HORN" -> R.mipmap.icon_laba_l
            "CLIMATIZE_NOW" -> R.mipmap.icon_tongfeng_l
            "CLIMATIZE_LATER" -> R.mipmap.icon_tongfeng_l
            "FINDER" -> R.mipmap.icon_location_l
            "LOCK" -> R.mipmap.icon_lock_l
            "UNLOCK" -> R.mipmap.icon_unlock_l
            else -> R.mipmap.icon_refresh_l
        }
    }

    fun getLabelV2(op: String): String {
        return when (op) {
            "FINDER" -> "定位车辆"
            "LIGHTS" -> "闪烁车灯"
            "LOCK" -> "车门上锁"
            "UNLOCK" -> "车门解锁"
            "HORN" -> "车辆鸣笛"
            "CLIMATIZE_NOW" -> "立即调温"
            "CLIMATIZE_LATER" -> "稍后调温"

            else -> "未知"
        }
    }

    /**
     * 操作名称，根据操作类型来确定
     */
    fun getLabel(op: String): String {
        // REFRESH and LOCATION have no case here, so they return the unknown label just like
        // unrecognized strings.
        return when (op) {
            VEHICLE_FINDER -> "定位车辆"
            CLIMATE_NOW -> "车辆调温"
            DOOR_UNLOCK -> "车门解锁"
            LIGHT_FLASH -> "闪烁车灯"
            HORN_BLOW -> "车辆鸣笛"

            DOOR_LOCK -> "车门上锁"

            else -> "未知"
        }
    }

    fun executeWithPermission(
        context: Context,
        operation: String,
        callback: ((Pair<Boolean, String>) -> Unit)? = null
    ) {
        OperationPermissionHelper
            .checkPermission(context, operation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pair ->
                callback?.invoke(pair)
                // The callback has already received the pair before this branch runs, whether the
                // check passed or failed.
                if (pair.first) {
                    execute(context, operation)
                } else {
                    // The reason from pair.second is appended to the label only for the warning,
                    // while the error message carries the label alone.
                    UFBHelper.operationWarning(operation, getLabel(operation) + pair.second)
                    MsgCenter.sendError("${getLabel(operation)}执行失败")
                }
            }
    }

    fun execute(context: Context, operation: String, action: String? = null) {
        val intent = Intent(context, OperationService::class.java)
        intent.putExtra("operation", operation)
        // The action extra is put even when it is null, under the same keys that timer uses.
        intent.putExtra("action", action)
        context.startService(intent)
    }

    fun timer(context: Context, hour: Int, minute: Int, action: String) {
        val intent = Intent(context, OperationService::class.java)
        // The literal "timer" takes the place of an operation code here, and hour and minute
        // travel as int extras next to action.
        intent.putExtra("operation", "timer")
        intent.putExtra("action", action)

        intent.putExtra("hour", hour)
        intent.putExtra("minute", minute)

        context.startService(intent)
    }

    /**
     * 适用于非前台的操作，后台静默运行
     */
    fun executeBackground(context: Context, operation: String, source: String = "") {
        Log.d("keepAlive", "executeBackground: source = $source    operation = $operation")
        val intent = Intent(context, ProxyService::class.java)
        try {
            intent.putExtra("operation", operation)
            // From API 26 a service started outside the foreground must go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {

        }
    }
}
