/*
 * Callbacks a page host implements for title, load progress, errors, completion and start.
 */
package com.torvatec.app.bundle.page.web

interface WebPage{
    fun onTitle(title: String)
    fun onProgress(progress: Int)
    fun onError(e: Throwable)
    fun onFinish()
    fun onStart()
}
