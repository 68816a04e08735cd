package com.torvatec.app.bundle

import android.app.job.JobParameters
import android.app.job.JobService

import com.base.framework.util.LogUtils

class KeepAliveJobService : JobService() {
    private val TAG = "KeepAliveJobService"

    override fun onStartJob(params: JobParameters?): Boolean {
        LogUtils.d(TAG, "onStartJob: checkAlive")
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
