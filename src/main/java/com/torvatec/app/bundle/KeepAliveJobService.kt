package com.torvatec.app.bundle

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle

import com.base.framework.util.LogUtils

class KeepAliveJobService : JobService() {
    private val TAG = "KeepAliveJobService"

    override fun onStartJob(params: JobParameters?): Boolean {
        LogUtils.d(TAG, "onStartJob: checkAlive")
        // the execution job (checkPerformJob) refreshes the vehicle when the poll is due
        if (params?.jobId == PERFORM_JOB_ID) checkRefresh()
        // Finishes at once and asks for a reschedule, so the job keeps coming back.
        jobFinished(params, true)
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        LogUtils.d(TAG, "onStopJob: checkAlive")
        // Asks for a reschedule only when the RETURN_FALSE extra equals the Int 1.
        return params?.extras?.get("RETURN_FALSE") == 1
    }

}

private const val KEEP_ALIVE_JOB_ID = 2127273427
private const val PERFORM_JOB_ID = 2127573338

/**
 * Schedules the guard job ("守护进程", periodic, kept while it exists) and the execution job
 * ("执行进程", due after the next poll interval; RETURN_TIME holds when), both on
 * KeepAliveJobService, so the process comes back for the polling in OperationService.
 */
fun checkPerformJob(ctx: Context) {
    val scheduler = ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    val service = ComponentName(ctx, KeepAliveJobService::class.java)
    if (scheduler.allPendingJobs.none { it.id == KEEP_ALIVE_JOB_ID }) {
        scheduler.schedule(JobInfo.Builder(KEEP_ALIVE_JOB_ID, service).setPeriodic(15 * 60 * 1000L)
            .setExtras(PersistableBundle().apply { putInt("RETURN_FALSE", 1) }).build())
    }
    val interval = StrategyInterval.interval
    scheduler.schedule(JobInfo.Builder(PERFORM_JOB_ID, service).setMinimumLatency(interval)
        .setExtras(PersistableBundle().apply { putLong("RETURN_TIME", System.currentTimeMillis() + interval) }).build())
}
