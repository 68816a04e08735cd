package com.torvatec.app.bundle

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.bean.DelayOperationConstant
import com.torvatec.app.bundle.model.getDelayOperationDao
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The legacy timer alarm (request code 92895825, set by ControllerActivity for a stored
 * DelayOperation): when it fires, each stored operation that is due runs through Operation, one
 * that can no longer run in time is marked timed out, and the alarm is set for the next one.
 * The car's own climate timers replaced it; the services turn it off with disableLegacyAlarm.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val app = context.applicationContext
        val pending = goAsync()
        Completable.fromAction {
            val dao = getDelayOperationDao()
            dao.getPerOps().forEach {
                when {
                    it.isTimeToOp() -> {
                        Log.d(TAG, "onReceive: ${it.operation}")
                        Operation.executeBackground(app, it.operation, "alarm")
                        it.statue = DelayOperationConstant.STATUE_SEND
                    }
                    it.isTimeOut() -> it.statue = DelayOperationConstant.STATUE_TIMEOUT
                    else -> return@forEach
                }
                it.updateTime = System.currentTimeMillis()
                dao.update(it)
            }
            setNext(app)
        }.subscribeOn(Schedulers.io()).doFinally { pending.finish() }.subscribe({}, { it.printStackTrace() })
    }

    companion object {
        private const val TAG = "AlarmReceiver"
        private const val REQUEST_CODE = 92895825

        private fun alarm(context: Context, flags: Int): PendingIntent? = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, AlarmReceiver::class.java), flags or PendingIntent.FLAG_IMMUTABLE
        )

        /** Sets the alarm for the nearest stored operation; none left turns it off. Needs a worker thread. */
        private fun setNext(context: Context) {
            val next = getDelayOperationDao().getPerOps().mapNotNull { it.getNextTime() }.minOrNull()
                ?: return disableLegacyAlarm(context)
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.set(AlarmManager.RTC_WAKEUP, next, alarm(context, PendingIntent.FLAG_UPDATE_CURRENT)!!)
        }

        @JvmStatic
        fun disableLegacyAlarm(context: Context) {
            val pi = alarm(context, PendingIntent.FLAG_NO_CREATE) ?: return
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pi)
            pi.cancel()
        }

        @JvmStatic
        fun resetAlarm(context: Context) {
            val app = context.applicationContext
            Completable.fromAction { setNext(app) }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
        }
    }
}
