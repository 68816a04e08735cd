/*
 * Shows a rating dialog and reports through a Callback whether the user stayed away long enough to
 * earn a reward: choosing yes opens an app store listing, choosing no opens FeedBackActivity. All
 * flow state lives in this object's fields (type, startTime, evaluating, callback,
 * registeredLifecycle), and each evaluate call starts by discarding any earlier flow. Each branch
 * registers an ActivityLifecycleCallbacks that compares elapsed time with TIME_LIMIT and reports
 * onSuccess or onCancel. It then calls reset, which clears the fields and unregisters that
 * listener.
 */
package com.torvatec.app.bundle.helper

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.page.feedback.FeedBackActivity
import java.util.Locale

/**
 * 应用内带表彰功能的评价并引导好评的helper
 */
object EvaluateHelper {
    internal const val TAG = "EvaluateHelper"

    /**
     * Lowercase brand names matched against Build.BRAND in toMarket to choose the vendor store
     * package.
     */
    val BRAND_XIAOMI = "xiaomi"
    val BRAND_OPPO = "oppo"
    val BRAND_VIVO = "vivo"
    val BRAND_HUAWEI = "huawei"
    val BRAND_HONOR = "honor"
    val BRAND_SAMSUNG = "samsung"

    /**
     * Outcome codes passed to Callback.onSuccess and kept in type; type stays -1 until the user
     * picks a dialog button.
     */
    internal val TYPE_BAD = 0
    internal val TYPE_GOOD = 1

    /**
     * 给予奖励的时间限制
     */
    internal val TIME_LIMIT = 10 * 1000L

    private var type = -1

    /**
     * Set by evaluate and cleared by reset; the lifecycle listeners in evaluate call the parameter
     * they captured, not this field.
     */
    private var callback: Callback? = null

    /**
     * True from the start of evaluate until reset; evaluateSuccess reports nothing unless it is
     * set.
     */
    private var evaluating = false

    /**
     * Opens this package's listing in the vendor store by naming its main activity explicitly; if
     * that activity is missing, the flow ends with onCancel and reset. context must be non-null
     * because it is dereferenced with !!.
     */
    fun goToSamsungMarket(context: Context?) {
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context!!.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            callback?.onCancel()
            reset()
        }
    }

    /**
     * Receives one flow's outcome: onSuccess with TYPE_GOOD or TYPE_BAD when the user stayed away
     * at least TIME_LIMIT ms, onCancel when the stay was shorter or the launch failed.
     */
    interface Callback {
        fun onSuccess(type: Int)
        fun onCancel()
    }


    /**
     * No-op base for ActivityLifecycleCallbacks, so the anonymous listeners in evaluate override
     * only the events they need.
     */
    open class SimpleLifecycle : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    /**
     * Listener currently registered on the application; kept so reset can unregister it and stop
     * it from firing after the flow ends.
     */
    private var registeredLifecycle: Application.ActivityLifecycleCallbacks? = null

    /**
     * Returns every shared field to its idle value; a second call finds registeredLifecycle null
     * and skips unregistering.
     */
    internal fun reset() {
        type = -1
        startTime = -1L
        evaluating = false
        callback = null

        if (registeredLifecycle != null) {
            MApplication.getApplication()!!.unregisterActivityLifecycleCallbacks(registeredLifecycle)
        }

        registeredLifecycle = null
    }

    /**
     * Wall-clock time in ms when the store or feedback screen was launched; -1 means nothing has
     * been launched.
     */
    internal var startTime = -1L

    /**
     * Reports onSuccess(TYPE_BAD) only while a flow is active and the no branch was chosen; in
     * every case the flow is then ended with reset.
     */
    fun evaluateSuccess() {
        if (evaluating) {
            if (type == TYPE_BAD) {
                callback?.onSuccess(TYPE_BAD)
            }
        }

        reset()
    }

    /**
     * Entry point: reset first drops state from any earlier flow, then the dialog buttons decide
     * which branch runs. Cancelling the dialog by back press or outside touch reports onCancel,
     * while the close button only dismisses it.
     */
    fun evaluate(activity: Activity, callback: Callback?) {
        reset()
        this.callback = callback
        Log.d(TAG, "evaluate")

        evaluating = true

        val dialog = Dialog(activity, R.style.custom_dialog)
        dialog.setContentView(R.layout.dialog_haopin)
        val close = dialog.findViewById<View>(R.id.id_dialog_close)
        close!!.setOnClickListener {
            dialog.dismiss()
        }

        val yes = dialog.findViewById<View>(R.id.yes)
        // Registers the listener before leaving the app so the later return can be caught; with a
        // null callback no listener is registered and only the store is opened.
        yes!!.setOnClickListener {
            dialog.dismiss()
            if (callback != null) {
                val lifecycle = object : SimpleLifecycle() {
                    override fun onActivityResumed(mactivity: Activity) {
                        // Only the activity that showed the dialog counts; resumes of any other
                        // activity are ignored.
                        if (mactivity == activity) {/**
                         * 这里看跳转时长 如果大于一定时长 那么给予奖励
                         */
                            Log.d(TAG, "onActivityResumed $mactivity")
                            // Example: a launch at t=1000 and a resume at t=13000 give diff 12000
                            // ≥ 10000, so onSuccess(TYPE_GOOD); a resume at t=5000 gives 4000 and
                            // onCancel.
                            val diff = System.currentTimeMillis() - startTime
                            if (diff >= TIME_LIMIT) {
                                callback.onSuccess(TYPE_GOOD)
                            } else {
                                callback.onCancel()
                            }

                            // Ends the flow and unregisters this listener so later resumes report
                            // nothing.
                            reset()
                        }
                    }
                }
                registeredLifecycle = lifecycle
                activity.application.registerActivityLifecycleCallbacks(lifecycle)
            }
            toMarket(activity)
            // Set after toMarket returns; the resume that ends the flow arrives later, when the
            // user comes back.
            startTime = System.currentTimeMillis()
            type = TYPE_GOOD
        }

        val no = dialog.findViewById<View>(R.id.no)
        // Works like the yes branch but times the stay in FeedBackActivity, ending when that
        // activity is destroyed instead of when the dialog's activity resumes.
        no!!.setOnClickListener {
            dialog.dismiss()

            if (callback != null) {
                val lifecycle = object : SimpleLifecycle() {
                    // Only logs; timing starts from the startTime set after startActivity.
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        if (activity is FeedBackActivity) {
                            Log.d(TAG, " ReportActivity onActivityCreated ")
                        }
                    }

                    /**
                     * 如果大于一定时间停留 给予用户奖励
                     */
                    override fun onActivityDestroyed(activity: Activity) {
                        if (activity is FeedBackActivity) {
                            Log.d(TAG, " ReportActivity onActivityDestroyed ")

                            // Same threshold as the yes branch: a feedback screen open for 10000
                            // ms or longer reports onSuccess(TYPE_BAD).
                            val diff = System.currentTimeMillis() - startTime
                            if (diff >= TIME_LIMIT) {
                                callback.onSuccess(TYPE_BAD)
                            } else {
                                callback.onCancel()
                            }

                            reset()
                        }
                    }
                }
                registeredLifecycle = lifecycle
                activity.application.registerActivityLifecycleCallbacks(lifecycle)
            }
            activity.startActivity(Intent(activity, FeedBackActivity::class.java))
            startTime = System.currentTimeMillis()
            type = TYPE_BAD
        }

        // Fires on back press or outside touch but not on dismiss, so the button handlers that
        // call dismiss do not trigger it.
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
                Log.d(TAG, " dialog onCancel ")
                callback?.onCancel()
                reset()
            }
        })

        dialog.show()
    }


    private fun toMarket(context: Context) {
        val packageManager = context.packageManager
        // Installed package names go into a map used only as a set for containsKey lookups.
        val infolist = packageManager.getInstalledPackages(0)
        val installpackages = ArrayMap<String, Any?>()
        for (info in infolist) {
            installpackages.put(info.packageName, null)
        }

        // An empty brand matches no branch and falls to else.
        val manufacturer = (Build.BRAND ?: "").lowercase(Locale.ROOT)
        val marketpkg = when {
            manufacturer.lowercase(Locale.getDefault()) == BRAND_XIAOMI -> {
                "com.xiaomi.market"
            }
            manufacturer.lowercase(Locale.getDefault()) == BRAND_OPPO -> {
                "com.oppo.market"
            }
            manufacturer.lowercase(Locale.getDefault()) == BRAND_VIVO -> {
                "com.bbk.appstore"
            }
            manufacturer.lowercase(Locale.getDefault()) == BRAND_HUAWEI
                    || manufacturer.lowercase(Locale.getDefault()) == BRAND_HONOR -> {
                "com.huawei.appmarket"
            }
            manufacturer.lowercase(Locale.getDefault()) == BRAND_SAMSUNG -> {
                goToSamsungMarket(MApplication.getApplication())
                return
            }
            else -> ""
        }
        val marketarr = arrayOf(marketpkg, "com.tencent.android.qqdownloader", "com.qihoo.appstore")
        var installmarketpackage: String? = null
        // Checks the candidates in array order and keeps the first installed one, so the vendor
        // store wins over the fallbacks.
        for (i in 0..2) {
            val pkg = marketarr[i]
            if (!TextUtils.isEmpty(pkg) && installpackages.containsKey(pkg)) {
                installmarketpackage = pkg
                break
            }
        }
        try {
            val uri = Uri.parse("market://details?id=" + MApplication.getApplication()!!.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (!TextUtils.isEmpty(installmarketpackage)) {
                intent.setPackage(installmarketpackage)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onCancel()
            reset()
        }
    }
}
