package com.torvatec.app.bundle

/**
 * Listener for progress event
 */
interface ProgressListener {
    /**
     * bytesRead is measured against contentLength; done marks the last update.
     */
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
