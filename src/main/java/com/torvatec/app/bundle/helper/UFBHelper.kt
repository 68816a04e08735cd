/*
 * Shows an operation result message through showSuccess, showWarning or showError and then
 * vibrates the device. Success calls vibrate for one second at amplitude 100, while warnings and
 * errors vibrate for two seconds at the maximum amplitude 255. init must run once before any other
 * call, because every method reads the lateinit context and vibrator fields, and reading them
 * unset throws. On API 26 and above the amplitude is passed through VibrationEffect; older devices
 * only receive a duration.
 */
package com.torvatec.app.bundle.helper

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning

/**
 * 操作结果提示：Toast + 震动
 */
object UFBHelper {
    /**
     * Set only by init and passed to every show call.
     */
    private lateinit var context: Context
    /**
     * Obtained once in init from VIBRATOR_SERVICE; the cast assumes the service exists on the
     * device.
     */
    private lateinit var vibrator: Vibrator
    fun init(context: Context) {
        this.context = context
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * 操作成功
     * @param op
     */
    fun operationSuccess(op: String) {
        // The text is the label Operation.getLabel returns for op, followed by the fixed suffix
        // 操作成功.
        showSuccess(context,Operation.getLabel(op) + "操作成功")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //timing参数是震动时间
            //control是指定震动时是强震动，还是弱震动
            vibrator.vibrate(VibrationEffect.createOneShot(1000, 100))
        } else {
            // Before API 26 only a duration in milliseconds can be given, so the amplitude of 100
            // is dropped here.
            vibrator.vibrate(1000)
        }
    }

    /**
     * 自定义操作成功消息
     *
     * @param msg
     */
    fun operationSuccessMsg(msg: String) {
        showSuccess(context,msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //timing参数是震动时间
            //control是指定震动时是强震动，还是弱震动
            vibrator.vibrate(VibrationEffect.createOneShot(1000, 100))
        } else {
            vibrator.vibrate(1000)
        }
    }

    /**
     * 自定义操作警告消息
     *
     * @param msg
     */
    fun operationWarningMsg(msg: String) {
        showWarning(context,msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //timing参数是震动时间
            //control是指定震动时是强震动，还是弱震动
            vibrator.vibrate(VibrationEffect.createOneShot(2000, 255))
        } else {
            vibrator.vibrate(2000)
        }
    }

    /**
     *  操作警告消息
     *
     * @param msg
     */
    fun operationWarning(op: String, msg: String?) {
        showWarning(context,msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //timing参数是震动时间
            //control是指定震动时是强震动，还是弱震动
            vibrator.vibrate(VibrationEffect.createOneShot(2000, 255))
        } else {
            vibrator.vibrate(2000)
        }
    }

    /**
     * 自定义操作失败消息
     *
     * @param msg
     */
    fun operationErrorMsg(msg: String?) {
        showError(context,msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //timing参数是震动时间
            //control是指定震动时是强震动，还是弱震动
            vibrator.vibrate(VibrationEffect.createOneShot(2000, 255))
        } else {
            vibrator.vibrate(2000)
        }
    }

    /**
     * 操作失败
     * @param op
     */
    fun operationError(op: String, msg: String?) {
        showError(context,msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //timing参数是震动时间
            //control是指定震动时是强震动，还是弱震动
            vibrator.vibrate(VibrationEffect.createOneShot(2000, 255))
        } else {
            vibrator.vibrate(2000)
        }
    }

}
