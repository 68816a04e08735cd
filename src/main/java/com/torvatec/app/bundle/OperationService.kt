/*
 * Runs vehicle commands that arrive as intents. onStartCommand reads the "operation" extra and
 * routes it to a refresh, a climate timer or a generic vehicle operation. Each of these runs as an
 * Rx chain on the io scheduler, and its result is handled on the main thread. Every start first
 * disables the alarm and clears any pending delayed-option subscription, so those steps repeat for
 * each intent. While the service lives, a polling interval calls checkRefresh. Outcomes are
 * reported through both UFBHelper and MsgCenter.
 */
package com.torvatec.app.bundle

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.torvatec.app.bundle.helper.UFBHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.showInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OperationService : Service() {

    /**
     * Shared across service instances and with the top-level functions, which dispose and clear
     * it.
     */
    companion object {
        var checkDelayOptionDisposable: Disposable? = null
    }



    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AlarmReceiver.disableLegacyAlarm(this)
        checkPerformJob(this)

        checkDelayOption()

        // A null intent or a missing extra becomes "", which only checks whether a refresh is due.
        // The else branch reads the extra again and gets a non-empty value, so its "REFRESH"
        // default never applies there.
        when (intent?.getStringExtra("operation") ?: "") {
            "REFRESH" -> {
                refresh()
            }
            "timer" -> {
                val action = intent?.getStringExtra("action") ?: "ACTIVATE"
                timer(intent?.getIntExtra("hour", 0) ?: 0, intent?.getIntExtra("minute", 0) ?: 0, action)
            }
            "" -> {
                checkRefresh()
            }
            else -> {
                operation(intent?.getStringExtra("operation") ?: "REFRESH", intent?.getStringExtra("action"))
            }
        }

        // Not sticky: if the process is killed, the system does not restart the service without a
        // new start intent.
        return Service.START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        // The first tick waits one full interval. Each tick then runs checkRefresh on the main
        // thread until onDestroy disposes the subscription.
        polling = Observable.interval( StrategyInterval.interval,  StrategyInterval.interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkRefresh()
                }
    }

    private var polling: Disposable? = null

    override fun onDestroy() {
        polling?.dispose()
        super.onDestroy()
    }

    private fun timer(hour: Int, minute: Int, action: String) {
        showInfo("发送稍后调温到车辆")
        MsgCenter.sendMsg("发送稍后调温到车辆")
        VehicleManager.climateTimer( hour,  minute,  action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe({
                    // first flags success, and second carries the failure detail that is appended
                    // to the warning.
                    if (it.first) {
                        UFBHelper.operationSuccessMsg("稍后调温发送成功")
                        MsgCenter.sendSuccess("稍后调温发送成功")
                    } else {
                        UFBHelper.operationWarningMsg("稍后调温发送失败" + it.second)
                        MsgCenter.sendError("稍后调温发送失败")
                    }
                }, {
                    UFBHelper.operationErrorMsg("稍后调温发送失败")
                    MsgCenter.sendError("稍后调温发送失败")
                    it.printStackTrace()
                }, {
                })
    }

    private fun operation(op: String, action: String? = null) {
        showInfo("执行" + Operation.getLabel(op))
        MsgCenter.sendMsg("执行" + Operation.getLabel(op))
        // REFRESH skips VehicleManager.doOperation and uses the shared refresh path instead.
        if (op == "REFRESH") {
            refresh()
            return
        }
        VehicleManager.doOperation(op, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.first) {
                        UFBHelper.operationSuccess(op)
                        MsgCenter.sendSuccess(Operation.getLabel(op) + "执行成功")
                    } else {
                        UFBHelper.operationWarning(op, Operation.getLabel(op) + it.second)
                        MsgCenter.sendError(Operation.getLabel(op) + "执行失败")
                    }
                }, {
                    UFBHelper.operationError(op, Operation.getLabel(op) + "执行失败")
                    MsgCenter.sendError(Operation.getLabel(op) + "执行失败")
                    it.printStackTrace()
                }, {
                })
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
