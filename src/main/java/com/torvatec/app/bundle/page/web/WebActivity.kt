/*
 * Hosts a CommonWebView that loads the url extra, and keeps a native title bar, a progress bar and
 * a loading dialog in step with the page. The web view's title-bar listener picks the normal bar,
 * the mini bar or neither, and recolours the bars, icons and status bar. The WebPage callbacks set
 * the title and track progress in mProgress. onError and onFinish mark loading as done.
 */
package com.torvatec.app.bundle.page.web

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityWebBinding
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.report.ReportCenter
import com.gyf.immersionbar.ImmersionBar

@UI(value = R.layout.activity_web, immersion = false)
class WebActivity : BaseActivity(), WebPage {

    var viewBind: ActivityWebBinding? = null

    /**
     * Last reported load progress. Anything above 80 counts as loaded for hiding the bar and
     * dialog.
     */
    var mProgress = 0

    override fun onResume() {
        super.onResume()
        // onStart zeroes mProgress before this runs, so the hide happens only if progress above 80
        // arrived in between.
        if (mProgress > 80) {
            viewBind?.progress?.visibility = View.INVISIBLE
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBind = ActivityWebBinding.bind(contentView)
        viewBind!!.miniClose.setOnClickListener {
            onBackPressed()
        }
        viewBind!!.normalClose.setOnClickListener {
            onBackPressed()
        }
        viewBind!!.progress.setProgress(0)
        viewBind!!.web.setBackgroundColor(BMWColors.bgColor)


        // A missing extra becomes an empty string, which is still loaded and reported.
        val url = intent.getStringExtra("url") ?: ""
        viewBind!!.web.loadUrl(url)


        ReportCenter.up("showWeb", url)

        window.statusBarColor = -0xe6e6e7

        // Assigned after loadUrl, so only titleBarStateChanged calls made from here on reach it.
        // The casts require the web view's parent to be a FrameLayout. A type outside 0 to 3 keeps
        // the current layout but still applies the colours.
        viewBind!!.web.onTitleBarStateChange = {
            when (it.type) {
                // Type 0 moves the page 48 dp down below the normal bar. Type 1 shows the same bar
                // but gives the page no top margin.
                0 -> {
                    (viewBind?.web?.layoutParams as FrameLayout.LayoutParams).topMargin = dp(48)
                    viewBind?.web?.requestLayout()
                    viewBind?.titleNormal?.visibility = View.VISIBLE
                    viewBind?.titleMini?.visibility = View.GONE
                }
                1 -> {
                    (viewBind?.web?.layoutParams as FrameLayout.LayoutParams).topMargin = 0
                    viewBind?.web?.requestLayout()
                    viewBind?.titleNormal?.visibility = View.VISIBLE
                    viewBind?.titleMini?.visibility = View.GONE
                }
                2 -> {
                    (viewBind?.web?.layoutParams as FrameLayout.LayoutParams).topMargin = 0
                    viewBind?.web?.requestLayout()
                    viewBind?.titleNormal?.visibility = View.GONE
                    viewBind?.titleMini?.visibility = View.GONE
                }
                3 -> {
                    (viewBind?.web?.layoutParams as FrameLayout.LayoutParams).topMargin = 0
                    viewBind?.web?.requestLayout()
                    viewBind?.titleNormal?.visibility = View.GONE
                    viewBind?.titleMini?.visibility = View.VISIBLE
                }
            }
            viewBind!!.titleNormal.setBackgroundColor(it.bgColor)
            viewBind!!.titleMini.setBackgroundColor(it.bgColor)
            viewBind!!.normalTitle.setTextColor(it.titleColor)
            viewBind!!.normalClose.setColorFilter(it.iconColor)
            viewBind!!.miniClose.setColorFilter(it.iconColor)
            viewBind!!.miniMore.setColorFilter(it.iconColor)


            ImmersionBar.with(this)
                .statusBarColorInt(it.statusBarColor)
                .fitsSystemWindows(!it.immersion)
                .autoDarkModeEnable(true)
                .init()
        }
    }

    override fun onTitle(title: String) {
        viewBind?.normalTitle?.text = title
    }

    var loadingDialog: Dialog? = null

    /**
     * Example: 50 sets the bar to 50 and opens a cancelable dialog if none is open. 85 then hides
     * the bar and dismisses the dialog. If showLoading returns null, the field stays null and the
     * next call at 80 or below tries again.
     */
    override fun onProgress(progress: Int) {
        mProgress = progress
        viewBind?.progress?.progress = progress
        if (progress > 80) {
            viewBind?.progress?.visibility = View.INVISIBLE
            loadingDialog?.dismiss()
            loadingDialog = null
        } else {
            if (loadingDialog == null) {
                loadingDialog = showLoading(this@WebActivity)?.apply {
                    setCancelable(true)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        mProgress = 100
        viewBind?.progress?.visibility = View.INVISIBLE
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onFinish() {
        mProgress = 100
        viewBind?.progress?.visibility = View.INVISIBLE
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Overrides both the Activity lifecycle method and WebPage.onStart, so either path resets
     * progress.
     */
    override fun onStart() {
        super.onStart()
        mProgress = 0
        viewBind?.progress?.progress = 0
    }

    override fun onBackPressed() {
        // Only an explicit true consumes the press. A false result or a null binding falls through
        // to the default.
        if (viewBind?.web?.interceptBackPress() == true) {
            return
        }
        super.onBackPressed()
    }
}
