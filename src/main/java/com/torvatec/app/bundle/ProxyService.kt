/*
 * Forwards each start intent to OperationService. It copies the intent, or an empty one when null,
 * and retargets it. It then briefly enters the foreground with an empty notification around the
 * startService call, removes that notification and stops itself.
 */
package com.torvatec.app.bundle

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.base.framework.util.LogUtils
import com.torvatec.app.bundle.manager.BMWNotificationManager

class ProxyService : Service() {

    private val TAG = "ProxyService"

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d(TAG, "startForeground: KEEP_ALIVE_NOTICE_ID notify")

        checkPerformJob(this)

        val newIntent = Intent(intent ?: Intent())
        newIntent.setClass(this, OperationService::class.java)

        startForeground(KEEP_ALIVE_NOTICE_ID, BMWNotificationManager.getEmptyNotification())
        startService(newIntent)
        // From Android O the int flag overload is used, and older versions use the boolean form.
        // Both remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val KEEP_ALIVE_NOTICE_ID = 10000
    }
}
