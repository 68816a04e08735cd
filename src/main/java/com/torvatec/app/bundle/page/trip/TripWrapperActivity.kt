/*
 * Hosts one trip fragment under a dark toolbar whose right-hand area is replaced by a custom title
 * bar. onCreate first asks TripSyncManager to check for a refresh, then colours the window. It
 * then schedules, on the main dispatcher, the title bar setup followed by attaching the fragment.
 * The title bar's button opens TripDataInfoActivity, and currentFragment records what is shown so
 * changeFragment can skip repeat work.
 */
package com.torvatec.app.bundle.page.trip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.helper.BMWIconHelper
import com.torvatec.app.bundle.manager.tripsync.TripSyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@ToolBar(
    backIcon = R.mipmap.back,
    bg = R.color.bg_dark,
    txtColor = R.color.white,
    needBack = true,
    title = "行程记录"
)
@UI(
    value = R.layout.activity_list_space,
    statusBarColor = 0xFF191919.toInt(),
    immersionDark = false
)
class TripWrapperActivity : ToolBarActivity() {
    private var currentFragment: Fragment? = null

    /**
     * Reuses a TripLocalFragment already in the container, such as one the fragment manager
     * restored after recreation, so a second copy is not added; any other content or none yields a
     * new instance.
     */
    private val tripFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.container) as? TripLocalFragment
            ?: TripLocalFragment()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TripWrapperActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Trigger refresh check when wrapper activity is created
        TripSyncManager.getInstance(this).checkRefresh()

        setupWindowStyle()

        // Dispatchers.Main posts this block, so the title bar and fragment are set up after
        // onCreate returns, not during it.
        lifecycleScope.launch(Dispatchers.Main) {
            setupTripTitleBar()
            changeFragment()
        }
    }

    private fun setupWindowStyle() {
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
    }

    private fun setupTripTitleBar() {
        // The custom title bar takes the title's place, so the default title is hidden.
        findViewById<View>(R.id.toolbar_title)?.visibility = View.GONE
        
        val container = findViewById<FrameLayout>(R.id.toolbar_right)
        if (container != null) {
            // Clearing first keeps repeated setup from stacking several title bars.
            container.removeAllViews()
            val titleBarView = layoutInflater.inflate(R.layout.view_trip_title_bar, container, false)
            container.addView(titleBarView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            
            bindTripInfoButton(titleBarView)
        }
    }

    private fun bindTripInfoButton(titleBar: View) {
        val btnText = titleBar.findViewById<TextView>(R.id.trip_info_icon)
        btnText?.let { BMWIconHelper.setIcon(it, 0xE99E) }

        // The inflated layout must contain trip_info_button, while the icon view is optional.
        titleBar.findViewById<View>(R.id.trip_info_button)!!.setOnClickListener {
            TripDataInfoActivity.start(this)
        }
    }

    private fun changeFragment() {
        val fragment = tripFragment
        // A second call finds the same fragment already shown and returns.
        if (fragment == currentFragment) {
            return
        }

        try {
            supportFragmentManager.beginTransaction().apply {
                // A restored fragment is already added, so it is only shown.
                if (!fragment.isAdded) {
                    add(R.id.container, fragment)
                }
                show(fragment)
                // commitNow applies the transaction synchronously, so currentFragment is set only
                // once the fragment is in place; on an exception it stays unchanged and a later
                // call retries.
                commitNow()
            }
            currentFragment = fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
