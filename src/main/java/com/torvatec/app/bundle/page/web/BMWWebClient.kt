package com.torvatec.app.bundle.page.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web links inside the view and hands other schemes (an app's own, tel:, market:...) to the
 * app that handles them; tells the WebPage hosting the view when a page has finished or failed.
 */
class BMWWebClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        (view.context as? WebPage)?.onProgress(0)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        (view.context as? WebPage)?.onFinish()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            (view.context as? WebPage)?.onError(Exception(error.description?.toString()))
        }
    }
}
