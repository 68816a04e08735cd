/*
 * Runs app startup: unless the SDK is already initialised, it first shows a non-cancelable
 * agreement dialog, and agreeing initialises the SDK and starts the splash step. The splash step
 * waits for whichever comes first, a token check or a 300 ms timer. On completion or error it
 * calls navigation, which opens login, vehicle fetching or the main controller screen and then
 * finishes this activity. mNavigated keeps navigation to a single run, while mForceGoMain, set in
 * onStop, lets onResume navigate when the user comes back. App-link data from the launch or from a
 * new intent goes to AppLinkingHelper.
 */
package com.torvatec.app.bundle

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.databinding.DialogAgreementBinding
import com.torvatec.app.bundle.helper.AppLinkingHelper
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.controller.ControllerActivity
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.page.login.FetchVehicleActivity
import com.torvatec.app.bundle.page.login.LoginActivity
import com.torvatec.app.bundle.page.web.WebActivity
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.report.ReportCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@UI(immersion = true, statusBarColor = 0xFFFFFF, value = R.layout.splash)
class SplashActivity : ToolBarActivity() {

    var mSplashContainer: FrameLayout? = null
    var agreementDialog: Dialog? = null

    /**
     * Set to true once the activity has been stopped, so a later onResume navigates directly
     * instead of waiting for the splash step.
     */
    var mForceGoMain = false

    private var mNavigated = false

    override fun onResume() {
        // Opening a link from the agreement dialog stops this activity, but on return the dialog
        // is still showing, so this check keeps the agreement from being skipped.
        if (mForceGoMain && agreementDialog?.isShowing != true) {
            navigation()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        mForceGoMain = true
    }

    /**
     * When the activity is already running, link data arrives here rather than in onCreate; a copy
     * that is not the task root only passes the link on and closes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLinkingHelper.getAppLinking(this, intent?.data)
        if (!isTaskRoot) {
            finish()
        }
    }

    /**
     * Returns true for HOME and BACK, so the back key cannot leave the splash or the agreement
     * dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if ((keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.navigationBarColor = Color.parseColor("#191919")
        super.onCreate(savedInstanceState)
        // On Android 12 and later, the system splash view is removed as soon as it exits, so no
        // exit animation plays over this screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            installSplashScreen().setOnExitAnimationListener { splashScreenView -> splashScreenView.remove() }
        }

        // The splash step uses this timestamp to compute how much of the 300 ms is left after the
        // token check.
        val start = System.currentTimeMillis()
        // Another instance already owns the task, so this copy closes before any startup work
        // runs.
        if (!isTaskRoot) {
            finish()
            return
        }

        // launchCount is raised and stored by navigation, so link data from the launch intent is
        // handled only after an earlier launch has navigated.
        if (MApplication.launchCount > 1) AppLinkingHelper.getAppLinking(this, intent.data)

        // True when the last local vehicle status update is older than 30 minutes (1,800,000 ms).
        // When there is no status, the time falls back to 0, so the flag is also true.
        MApplication.noticeAutoStart = System.currentTimeMillis() - (VehicleManager.status?.localUpdateTimeMil ?: 0L) > 30 * 60 * 1000

        val doSplash = {
            Observable.merge(UserCenter.checkToken().flatMap {
                // The token result itself is discarded. For example, if the check answers 120 ms
                // after start, this timer waits a further 180 ms.
                Observable.timer(300 - (System.currentTimeMillis() - start), TimeUnit.MILLISECONDS).map { Pair(false, "") }
            }, Observable.timer(300, TimeUnit.MILLISECONDS)).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            }, {
                // A failed token check still leads to navigation, and navigation decides the
                // target from the stored login state.
                navigation()
            }, {
                navigation()
            })
        }

        // Without prior consent, sdkInit and the splash step run only after the user presses
        // agree.
        if (!MApplication.sdkInit) {
            agreementDialog = showAgreeDialog {
                MApplication.application?.sdkInit()
                ReportCenter.up("agreement.agree")
                doSplash()
            }
        } else doSplash()
    }

    /**
     * 跳转
     */
    private fun navigation() {
        // Completion, error and onResume can all reach this method, so the flag lets only the
        // first call start an activity.
        if (mNavigated) return
        mNavigated = true
        // A logged-in user with a stored selected model, or a test user, goes to the main screen.
        // A logged-in user without a model goes to vehicle fetching, and anyone else goes to
        // login.
        if (UserCenter.isLogin()) {
            val select = VehicleManager.sp.getString("__select_model")
            if (!select.isNullOrEmpty() || TestUserHelper.isTestUser()) {
                naviToMain(this)
            } else {
                startActivity(Intent(this, FetchVehicleActivity::class.java))
            }
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none)
        // The splash stays for 300 ms after the next screen starts, then clears its container
        // views and finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            mSplashContainer?.removeAllViews()
            finish()
        }, 300)
        // The increased count is saved, and in later launches a count above 1 enables link
        // handling in onCreate.
        MApplication.launchCount++
        ConfigCenter.setInt("___launch_count", MApplication.launchCount)
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. Disagreeing dismisses it and
     * closes the activity, and agreeing dismisses it and runs the given callback.
     */
    private fun showAgreeDialog(doSplash: () -> Unit): Dialog {
        val view = DialogAgreementBinding.inflate(layoutInflater)
        val dialog = DialogUtil.showDialog(this@SplashActivity, view.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        view.btDontAgree.setOnClickListener {
            dialog.dismiss(); finish()
        }
        view.btAgree.setOnClickListener { dialog.dismiss(); doSplash() }
        view.agreementWebContent.webViewClient = object : WebViewClient() {
            // 在应用内打开链接，不跳转浏览器
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the dialog's WebView from loading the link itself.
                url?.let { gotoWeb(it) }
                return true
            }
        }
        // The agreement text is inline HTML with no base URL, so only its two links lead anywhere.
        view.agreementWebContent.loadDataWithBaseURL(
            null,
            "<html><head><meta charset=\"utf-8\"></head>" +
                    "<font color=\"#666666\" size=\"2\">欢迎您使用软件及相关服务！<br/><br/>" +
                    "\"Bimmer控制器\"软件服务由示例开发工作室（以下简称\"我们\"）开发并发布。我们依据法律法规收集、使用个人信息。在使用软件及相关服务前，请您务必仔细阅读并理解我们的《用户协议》及《隐私政策》。您一旦选择\"同意\",即意味着您授权我们收集、保存、使用、共享、披露及保护您的信息。点击查看</font>" +
                    "<font color=\"#38A7F0\" size=\"2\">" +
                    "<a href=\"https://www.app-docs.example/bmw/api/paper/104\">《用户协议》</a></font>" +
                    "<font color=\"#666666\" size=\"2\">和</font>" +
                    "<font color=\"#38A7F0\" size=\"2\"><a href=\"https://www.app-docs.example/bmw/api/paper/100\">《隐私政策》</a></font>" +
                    "<font color=\"#666666\">。</font></html>",
            "text/html",
            "utf-8",
            null
        )
        return dialog
    }
}

/**
 * The target page reads the address from the "url" extra.
 */
fun Activity.gotoWeb(url: String) {
    val intent = Intent(this, WebActivity::class.java)
    intent.putExtra("url", url)
    startActivity(intent)
}

/**
 * Opens the main screen of the theme ThemeActivity stored: 1 is ControllerActivity; 2, or none, is
 * ControllerV2Activity, whose first open starts the three days in which a non-VIP may choose it.
 */
fun naviToMain(activity: Activity) {
    if (ConfigCenter.getInt("_theme") == 1) {
        activity.startActivity(Intent(activity, ControllerActivity::class.java))
        return
    }
    // The timestamp is written only while the stored value is 0, so later calls keep the time of
    // the first open.
    if (ConfigCenter.getLong("__first_open_v2") == 0L) {
        ConfigCenter.setLong("__first_open_v2", System.currentTimeMillis())
    }
    activity.startActivity(Intent(activity, ControllerV2Activity::class.java))
}
