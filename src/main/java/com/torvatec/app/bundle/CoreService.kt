/*
 * Runs as a sticky foreground service that carries out vehicle commands passed in an "operation"
 * string extra. Each start disables the legacy alarm, briefly starts InnerService and puts this
 * service in the foreground. It then dispatches: "REFRESH" refreshes the vehicle, and any other
 * non-empty value is permission-checked and then run through VehicleManager. The outcome of that
 * run is reported to UFBHelper. While the service lives, it listens on the default EventBus and
 * updates widgets on each OperationState event.
 */
package com.torvatec.app.bundle

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.helper.UFBHelper
import com.torvatec.app.bundle.manager.BMWNotificationManager
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.OperationState
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.widget.wanneng.WidgetManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoreService : Service() {
    private val TAG = "CoreService"
    override fun onBind(p0: Intent?): IBinder? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AlarmReceiver.disableLegacyAlarm(this)
        LogUtils.d(TAG, "onCreate: KEEP_ALIVE_NOTICE_ID notify")
        // InnerService enters the foreground with the same ID and notification, then leaves the
        // foreground and stops itself right away.
        startService(Intent(this, InnerService::class.java))
        startForeground(KEEP_ALIVE_NOTICE_ID, BMWNotificationManager.getEmptyNotification())
        checkDelayOption()

        // A sticky restart can deliver a null intent; it falls back to "" and runs no operation.
        val op = intent?.getStringExtra("operation") ?: ""
        LogUtils.d(TAG, "op: $op onStartCommand: $intent ")
        if (op == "REFRESH") {
            refresh()
        } else if (op != "") {
            operation(op)
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOp(state: OperationState) {
        MApplication.notifyWidgetsUpdate()
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy, so events reach the service only during its
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        LogUtils.e(TAG, "onDestroy: ")
    }

    /**
     * 执行刷新操作
     */
    private fun refresh() {
        // The result, the error and the completion are all ignored; only the side effects of
        // doRefresh matter.
        VehicleManager.doRefresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe({
            }, {
            }, {
            })
    }

    /**
     * 停用旧版闹钟
     */
    private fun checkDelayOption() {
        AlarmReceiver.disableLegacyAlarm(this)
    }

    private fun operation(op: String) {
        showInfo(this, "执行${Operation.getLabel(op)}")
        WidgetManager.checkUpdate()
        MApplication.notifyWidgetsUpdate()
        // A denied check throws inside flatMap with the helper's message, which skips doOperation
        // and goes to the error handler below.
        OperationPermissionHelper.checkPermission(this, op).flatMap {
            if (!it.first) {
                throw Exception(it.second)
            }
            VehicleManager.doOperation(op)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                // The pair's first value marks success; on failure, its second value is appended
                // directly to the label, e.g. label "L" and text "timeout" give "Ltimeout".
                if (it.first) {
                    UFBHelper.operationSuccess(op)
                } else {
                    UFBHelper.operationError(op, Operation.getLabel(op) + it.second)
                }
            }, {
                UFBHelper.operationError(op, Operation.getLabel(op) + it.message)
            }, {
            })
    }

    class InnerService : Service() {
        override fun onBind(p0: Intent?): IBinder? = null
        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            startForeground(KEEP_ALIVE_NOTICE_ID, BMWNotificationManager.getEmptyNotification())
            stopForeground(true)
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }

    }

    companion object {
        /**
         * Used by both CoreService and InnerService as their foreground notification ID.
         */
        val KEEP_ALIVE_NOTICE_ID = 10000
    }
}
