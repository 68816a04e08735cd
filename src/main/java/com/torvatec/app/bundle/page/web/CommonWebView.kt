/*
 * A WebView subclass that applies fixed settings, exposes a JsBridge to page scripts as
 * WebViewJavascriptBridge, and holds a mutable title-bar state that hosts observe through
 * onTitleBarStateChange. Every constructor runs init, and loadUrl notifies the current state, then
 * hands the bridge this view. For back presses and page closing, the page's history, the script
 * flag or the host's callback get the first say.
 */
package com.torvatec.app.bundle.page.web

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView

open class CommonWebView : WebView {

    /**
     * One shared instance. Callers mutate its fields and then call titleBarStateChanged. Type 0 is
     * the default, and the colour ints reach the listener unchanged.
     */
    val titleBarState = TitleBarState(0, -0xe6e6e7, -0x1, -0x1, -0xe6e6e7, false)

    data class TitleBarState(
        var type: Int, var bgColor: Int, var titleColor: Int, var iconColor: Int,
        var statusBarColor: Int, var immersion: Boolean
    )

    var jsBridge = JsBridge()

    /**
     * Receives the same titleBarState object on each call, not a copy.
     */
    var onTitleBarStateChange: ((TitleBarState) -> Unit)? = null
    var onClosePage: (() -> Unit)? = null

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        titleBarStateChanged()
        // The bridge gets its view reference only once a URL is loaded, after the listener call
        // above.
        jsBridge.webView = this@CommonWebView
    }

    fun titleBarStateChanged() {
        Log.d("CommonWebView","titleBarStateChanged: $titleBarState")
        onTitleBarStateChange?.invoke(titleBarState)
    }

    fun closePage(){
        // With no handler set, the page closes only when the context is an Activity. Otherwise the
        // call does nothing.
        if (onClosePage == null) {
            if (context is Activity) {
                (context as Activity).finish()
            }
        } else{
            onClosePage?.invoke()
        }
    }

    /**
     * Called from every constructor. Property initializers have run by then, so jsBridge exists
     * when it is registered below.
     */
    private fun init() {
        setVerticalScrollBarEnabled(false)
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        settings.apply {
            allowFileAccess = true
            loadWithOverviewMode = false
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            setLayerType(LAYER_TYPE_HARDWARE, null)
            useWideViewPort = true
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportMultipleWindows(true)
            setTextZoom(100)
        }
        setWebContentsDebuggingEnabled(false)


        webViewClient = BMWWebClient()
        webChromeClient = BMWWebChromeClient()

        addJavascriptInterface(jsBridge, "WebViewJavascriptBridge")
    }

    var jsInterceptBackPress = false//web 是否拦截了back键，这种方知识从javascript中获知，如果是这种情况，同样拦截返回键
    fun interceptBackPress(): Boolean {
        // History comes before the script flag. Returning false tells the caller to use its
        // default back handling.
        if (canGoBack()) {
            goBack()
            return true
        } else if (jsInterceptBackPress) {
            jsBridge.jsBackPress()
            return true
        }
        return false
    }
}
