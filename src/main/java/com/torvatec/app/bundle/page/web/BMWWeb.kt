/*
 * A WebView subclass that every constructor sets up the same way through init(). That setup turns
 * scrollbars and overscroll off, fixes scale and text zoom at 100, and enables JavaScript and DOM
 * storage. It also installs custom web and chrome clients and exposes a JavaScript bridge. Its
 * download listener handles only URLs ending in .apk. It asks for storage write permission first,
 * and once that is granted it passes the URL to a single lazily created Downloader.
 */
package com.torvatec.app.bundle.page.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.luck.picture.lib.thread.PictureThreadUtils

class BMWWeb : CommonWebView {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        this.overScrollMode = View.OVER_SCROLL_NEVER
        // 设置水平滚动的滚动条不显示
        this.isHorizontalScrollBarEnabled = false
        // 设置垂直滚动的滚动条不显示
        this.isVerticalScrollBarEnabled = false
        // With loadWithOverviewMode false, the 100 percent initial scale is not overridden by
        // zooming out to fit the page width.
        this.setInitialScale(100)
        this.settings.let {
            it.allowFileAccess = true // 设置允许访问文件数据
            it.loadWithOverviewMode = false
            it.setSupportZoom(false)
            it.builtInZoomControls = true
            it.displayZoomControls = false
            it.cacheMode = WebSettings.LOAD_DEFAULT
            it.domStorageEnabled = true
            it.databaseEnabled = true
            it.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            it.useWideViewPort = true
            it.javaScriptEnabled = true
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            it.setSupportMultipleWindows(true)
            it.textZoom = 100
        }
        this.webViewClient = BMWWebClient()
        this.webChromeClient = BMWWebChromeClient()
        // Pages reach the annotated methods of the inherited jsBridge through the global name
        // WebViewJavascriptBridge.
        this.addJavascriptInterface(this.jsBridge, "WebViewJavascriptBridge")
        this.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                PictureThreadUtils.runOnUiThread {
                    // When permission is missing, this tap only makes the request and downloads
                    // nothing, so the user must start the download again after granting. A
                    // non-Activity context gets no request at all.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (context is Activity) {
                            ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                        }
                    } else {
                        // The Downloader is built on the first apk download and reused afterwards.
                        // Each file is named after the current time in milliseconds plus .apk, so
                        // repeated downloads get distinct names.
                        if (downloadAPK == null) {
                            downloadAPK = Downloader(context)
                        }
                        try {
                            Toast.makeText(context, "正在下载,请勿重复操作...", Toast.LENGTH_LONG).show()
                            downloadAPK?.downloadAPK(url, "${System.currentTimeMillis()}.apk")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "下载出错,请稍后再试...", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    var downloadAPK: Downloader? = null
}
