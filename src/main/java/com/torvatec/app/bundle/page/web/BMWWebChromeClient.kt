package com.torvatec.app.bundle.page.web

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Passes the page's loading progress and title to the WebPage hosting the view.
 */
class BMWWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        (view.context as? WebPage)?.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        title?.let { (view.context as? WebPage)?.onTitle(it) }
    }
}
