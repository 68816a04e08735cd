/*
 * Top-level helpers shared by the services. checkDelayOption cancels the delayed-option
 * subscription, and checkRefresh gates refreshes by data age and rate. refresh starts a vehicle
 * refresh and clears that subscription reference when the refresh ends.
 */
@file:JvmName("OperationServiceKt")

package com.torvatec.app.bundle

import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.manager.VehicleManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private val TAG = "OperationService"
fun checkDelayOption() {
    LogUtils.d(TAG, "checkDelayOption: ")
    val application = MApplication.application ?: return
    AlarmReceiver.disableLegacyAlarm(application)
    OperationService.checkDelayOptionDisposable?.dispose()
    OperationService.checkDelayOptionDisposable = null
}
fun checkRefresh() {
    // With an interval of 300000 ms, a refresh runs once the status is over 290000 ms old, no
    // refresh is running, and the last recorded refresh is over 60 s old. A null status counts as
    // time 0, so it is always stale.
    if (System.currentTimeMillis() - (VehicleManager.status?.localUpdateTimeMil
                    ?: 0) > StrategyInterval.interval - 10000
            && !VehicleManager.isRefreshing()
            && System.currentTimeMillis() - ConfigCenter.getLong("__do_refresh_time") > 60 * 1000) {
        refresh()
    }
}

fun refresh() {
    VehicleManager.doRefresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                it.printStackTrace()
                OperationService.checkDelayOptionDisposable = null
            }, {
                OperationService.checkDelayOptionDisposable = null
            })
}
