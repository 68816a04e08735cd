/*
 * Shows the energy records screen by choosing between two fragments according to the trip data
 * source mode for the current vehicle, and prompts non-VIP users with a VIP dialog. onCreate
 * styles the window and then starts a lifecycle-bound coroutine. The coroutine reads the mode on
 * the IO dispatcher and hands the matching fragment to changeFragment. changeFragment hides any
 * other added fragment and adds the target under its class name, the same tag the lazy lookups
 * search for, so a recreated activity reuses the restored fragments.
 */
package com.torvatec.app.bundle.page.energy

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.TripDataSourceMode
import com.torvatec.app.bundle.helper.TripSettingsManager
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.report.ReportCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ToolBar(title = "能源记录", txtColor = R.color.white, needBack = true, backIcon = R.mipmap.back, bg = R.color.bg_dark)
@UI(value = R.layout.activity_list_space, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
class EnergyWrapperActivity : ToolBarActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EnergyWrapperActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the first successful switch, and null again after recreation, so the first switch
     * always runs a transaction.
     */
    private var currentFragment: Fragment? = null
    // After recreation the fragment manager has restored the earlier one; it is taken by its tag.
    private val officialFragment: Fragment by lazy { supportFragmentManager.findFragmentByTag(EnergyFragment::class.java.name) ?: EnergyFragment() }
    private val localFragment: Fragment by lazy { supportFragmentManager.findFragmentByTag(EnergyLocalFragment::class.java.name) ?: EnergyLocalFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowStyle()
        setupContent()
    }

    private fun setupWindowStyle() {
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
    }

    // Set once a non-VIP user chooses to look around, so the VIP dialog is not shown again
    var haveALook = false

    /**
     * The dialog appears on every resume while the flag is false, for example after returning from
     * PayActivity without becoming VIP. Cancelling finishes the activity. The flag is a plain
     * field, so it starts false again after recreation.
     */
    override fun onResume() {
        super.onResume()
        if (!UserCenter.isVip() && !haveALook) {
            DialogUtil.showVipDialog(
                this,
                "能源记录",
                canHaveALook = true,
                onConfirm = {
                    ReportCenter.up("click.oil.vip")
                    startActivity(Intent(this, PayActivity::class.java))
                },
                onCancel = {
                    finish()
                },
                onHaveALook = {
                    haveALook = true
                })
        }
    }

    private fun setupContent() {
        // Tied to lifecycleScope, so the lookup is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch(Dispatchers.Main) {
            // Falls back to an empty string when there is no status or no vin.
            val vin = VehicleManager.getStatus()?.vin.orEmpty()

            val sourceMode = withContext(Dispatchers.IO) {
                TripSettingsManager.currentSourceMode(vin)
            }

            // Used as an expression with no else branch, so a new enum value will not compile
            // until it is handled here.
            val target = when (sourceMode) {
                TripDataSourceMode.OFFICIAL -> officialFragment
                TripDataSourceMode.LOCAL -> localFragment
            }

            changeFragment(target)
        }
    }

    private fun changeFragment(target: Fragment) {
        if (target == currentFragment) return
        try {
            supportFragmentManager.beginTransaction().apply {
                // Reading both lazy properties here takes or creates both fragments, but only ones
                // already added (a restored one included) get hidden.
                listOf(officialFragment, localFragment)
                    .filter { it.isAdded && it != target }
                    .forEach { hide(it) }
                if (!target.isAdded) add(R.id.container, target, target.javaClass.name)
                show(target)
                // commitNow applies the transaction at once, so the target is added before it is
                // recorded. If it throws, for example after state is saved, currentFragment keeps
                // its old value.
                commitNow()
            }
            currentFragment = target
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
