/*
 * Reacts to the Boolean outcome of sending a POI. Each emitted value shows either a success or a
 * failure message to the user and also broadcasts the same text through MsgCenter. Only onComplete
 * or onError close the optional loading dialog, so the dialog stays up until the stream finishes.
 */
package com.torvatec.app.bundle.manager

import android.app.Dialog
import android.content.Context
import com.torvatec.app.bundle.MsgCenter
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSuccess
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 向车辆发送 POI 的结果观察者：提示发送结果并通过 MsgCenter 广播，结束或出错时关闭加载框。
 */
class PoiFeedbackObserver(
    private val context: Context,
    private val displayName: String,
    private val loadingDialog: Dialog?
) : Observer<Boolean> {

    /**
     * Nothing is kept from the subscription, so this observer cannot cancel the request on its
     * own.
     */
    override fun onSubscribe(d: Disposable) {}

    /**
     * The dialog is left open here, so a stream that emits several results keeps showing it until
     * a terminal event arrives.
     */
    override fun onNext(success: Boolean) {
        if (success) {
            showSuccess(context, "$displayName\u5df2\u7ecf\u53d1\u9001\u5230\u8f66\u8f86")
            MsgCenter.sendSuccess("$displayName\u5df2\u7ecf\u53d1\u9001\u5230\u8f66\u8f86")
        } else {
            showError(context, "$displayName\u53d1\u9001\u5931\u8d25")
            MsgCenter.sendError("$displayName\u53d1\u9001\u5931\u8d25")
        }
    }

    /**
     * An error ends the stream without onComplete, so the dialog must also be dismissed here or it
     * would stay visible.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        showError(context, "$displayName\u53d1\u9001\u5f02\u5e38")
        MsgCenter.sendError("$displayName\u53d1\u9001\u5f02\u5e38")
        loadingDialog?.dismiss()
    }

    override fun onComplete() {
        loadingDialog?.dismiss()
    }
}
