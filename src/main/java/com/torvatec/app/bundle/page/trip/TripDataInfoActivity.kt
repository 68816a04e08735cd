/*
 * Presents a trip-data help screen with three actions: close, open the auto-start settings, and
 * ask to ignore battery optimization. start() shows it as a bottom sheet over a live calling
 * activity, and otherwise launches TripDataInfoActivity, which uses the same layout. Both paths
 * wire their buttons through one binder that takes the close behaviour as a lambda, either
 * dismissing the sheet or finishing the activity. The sheet is sized to 92% of the screen height
 * in its show listener.
 */
package com.torvatec.app.bundle.page.trip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.helper.AutoStartHelper
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.util.showWarning
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The status bar colour is the same opaque #191919 used for window backgrounds and navigation bars
 * throughout.
 */
@UI(value = R.layout.activity_trip_data_info, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
class TripDataInfoActivity : BaseActivity() {
    companion object {
        // Shows a bottom sheet over a live activity, otherwise launches this activity.
        fun start(context: Context) {
            // A finishing or destroyed activity falls through to the launch path, still without
            // FLAG_ACTIVITY_NEW_TASK because the context is an Activity.
            val activity = context as? Activity
            if (activity != null && !isActivityUnavailable(activity)) {
                showTripDataInfoSheet(activity)
                return
            }

            val intent = Intent(context, TripDataInfoActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        private fun showTripDataInfoSheet(activity: Activity) {
            val dialog = BottomSheetDialog(activity, R.style.dialog_bottom_sheet_common)
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.activity_trip_data_info, null, false)

            // In the sheet, the close button only dismisses the dialog; the host activity stays
            // open.
            bindTripDataInfoActions(activity, contentView) {
                dialog.dismiss()
            }

            dialog.setContentView(contentView)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.setOnShowListener {
                configureTripDataInfoSheet(activity, dialog)
            }

            // The transparent background and the navigation bar colours are applied both before
            // and after show(), and again in the show listener.
            dialog.show()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            activity.window.setNavigationBarColor(Color.parseColor("#191919"))
            dialog.window?.setNavigationBarColor(Color.parseColor("#191919"))
        }

        // Expands the sheet to 92% of the screen height.
        private fun configureTripDataInfoSheet(activity: Activity, dialog: BottomSheetDialog) {
            val screenHeight = activity.resources.displayMetrics.heightPixels
            // Example: a 2000 px tall screen gives targetHeight 1840 and offset 160, so the
            // expanded sheet's top sits 160 px below the top of the screen.
            val targetHeight = (screenHeight * 0.92f).toInt()
            val offset = screenHeight - targetHeight

            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            sheet?.layoutParams = sheet?.layoutParams?.apply {
                height = targetHeight
            }
            sheet?.setBackgroundColor(Color.TRANSPARENT)
            sheet?.requestLayout()

            // expandedOffset only takes effect when isFitToContents is false. skipCollapsed makes
            // a downward drag hide the sheet instead of stopping at the peek height.
            dialog.behavior.apply {
                skipCollapsed = true
                isFitToContents = false
                expandedOffset = offset
                peekHeight = targetHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            activity.window.setNavigationBarColor(Color.parseColor("#191919"))
            dialog.window?.setNavigationBarColor(Color.parseColor("#191919"))
        }

        private fun bindTripDataInfoActions(activity: Activity, root: View, closeAction: () -> Unit) {
            // Each lookup uses !!, so a root missing any of the three ids throws while binding.
            root.findViewById<View>(R.id.trip_data_info_close_button)!!.setOnClickListener {
                closeAction()
            }
            root.findViewById<View>(R.id.trip_data_info_auto_start_button)!!.setOnClickListener {
                openAutoStartSettings(activity)
            }
            root.findViewById<View>(R.id.trip_data_info_battery_button)!!.setOnClickListener {
                requestIgnoreBatteryOptimization(activity)
            }
        }

        private fun openAutoStartSettings(activity: Activity) {
            AutoStartHelper.startToAutoStartSetting(activity)
        }

        private fun requestIgnoreBatteryOptimization(activity: Activity) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            // If the app is already exempt, the user gets an info message and no settings screen
            // opens.
            if (powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                activity.showInfo("已经忽略电池优化")
                return
            }

            // Any exception while launching the system request, such as when no activity handles
            // it, is turned into a warning message.
            try {
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                    data = Uri.parse("package:${activity.packageName}")
                }.also(activity::startActivity)
            } catch (e: Exception) {
                activity.showWarning("无法打开电池优化设置，请在系统设置中手动允许")
            }
        }

        private fun isActivityUnavailable(activity: Activity): Boolean {
            return activity.isFinishing || activity.isDestroyed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background and navigation bar use the same dark colour as the sheet.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.setNavigationBarColor(Color.parseColor("#191919"))
        // Buttons are searched from the decor view, which covers the whole activity layout.
        // Closing here finishes the activity.
        bindTripDataInfoActions(this, window.decorView) {
            finish()
        }
    }
}
