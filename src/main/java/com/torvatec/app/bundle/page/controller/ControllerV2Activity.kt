package com.torvatec.app.bundle.page.controller

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.APPUpdateManager
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.checkPerformJob
import com.torvatec.app.bundle.databinding.ActivityControllerV2Binding
import com.torvatec.app.bundle.dp
import com.torvatec.app.bundle.helper.AppLinkingHelper
import com.torvatec.app.bundle.helper.AutoStartHelper
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.login.FetchVehicleActivity
import com.torvatec.app.bundle.page.login.LoginActivity
import com.torvatec.app.bundle.page.poi.SendLocationSheetDialog
import com.torvatec.app.bundle.share.MapShareFallbackSearchResolver
import com.torvatec.app.bundle.share.PendingMapShareStore
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showInfo
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UI(R.layout.activity_controller_v2, immersion = true, statusBarColor = 0xFFFFFF)
class ControllerV2Activity : ToolBarActivity() {


    var exitNow: Boolean = false
    var currentPosition = 0

    /**
     * Restores single-press behaviour once the exit window ends.
     */
    private val resetExit = Runnable { exitNow = false }
    private val handler = Handler()
    private var consumingPendingMapShare = false

    lateinit var viewBinding: ActivityControllerV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the transition applies to this launch.
        overridePendingTransition(0, R.anim.fade_out)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")));
        window.navigationBarColor = Color.parseColor("#191919")

        // Without login, this activity hands off to login and stops before any vehicle work.
        if (!UserCenter.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // Test users may continue without a selected model.
        if (VehicleManager.sp.getString("__select_model")
                .isNullOrEmpty() && !TestUserHelper.isTestUser()
        ) {
            startActivity(Intent(this, FetchVehicleActivity::class.java))
            finish()
            return
        }

        if (UserCenter.getAuthorV2()?.gcid.isNullOrEmpty() == true) {
            UserCenter.logout()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        VehicleManager.doRefresh().subscribe({

        }, {

        }, {

        })

        UserCenter.updateVipInfo()
        Log.d("getInstallParams", "onCreate: ${MApplication.launchCount}")
        // Install params are fetched only when launchCount is exactly 1.
        if (MApplication.launchCount == 1) {
            AppLinkingHelper.getInstallParams()
        }
        if (!UserCenter.isVip()) {
            // The DAO query runs on IO. With no vehicle status, the count is taken for an empty
            // VIN.
            lifecycleScope.launch(Dispatchers.IO) {
                DialogUtil.statusCount = (
                    getVehicleStatusDao().getCountForVinV2(VehicleManager.getStatus()?.vin ?: "")
                )
            }
        }
        checkPerformJob(this)

        if (!ConfigCenter.getBoolean("show_not_support") && VehicleManager.getStatus()?.remoteOp == false) {
            // The flag is stored before the dialog is shown, so the notice appears at most once.
            ConfigCenter.setBoolean("show_not_support", true)
            DialogUtil.showConfirmDialog(
                this,
                "温馨提示",
                "您的车辆目前可能不支持远程控制或无法获取车辆状态；您可能是ID5以下车型，车辆设置不允许获取您车辆信息或者互联驾驶未开通。您无需在本软件中购买会员尝试，感谢您的支持！"
            )
        }
        BMWWidgetProvider.UI.refreshWidgets(this)
        CrashReport.setUserId(UserCenter.getUserName());
        if(MApplication.noticeAutoStart) {
            // Cleared first, so the auto-start notice is checked once per flag set, then limited
            // to once per 30 days.
            MApplication.noticeAutoStart = false
            val lastTime = ConfigCenter.getLong("___last_auto_start_dialog_time")
            // 1000L makes the product a Long: 30 days is 2,592,000,000 ms, which would overflow
            // Int (max 2,147,483,647).
            if (System.currentTimeMillis() - lastTime > 1000L * 60 * 60 * 24 * 30) {
                AutoStartHelper.showDialog(this)
                ConfigCenter.setLong("___last_auto_start_dialog_time", System.currentTimeMillis())
            }
        }
        viewBinding = ActivityControllerV2Binding.bind(contentView)
        initView()
        APPUpdateManager.checkUpdate(this, true)
    }

    private fun initView() {
        viewBinding.mainViewpager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                override fun getItem(position: Int): Fragment {
                    // Page 1 is status; every other position gets the controller page.
                    if (position == 1) {
                        return StatusV2Fragment()
                    } else {
                        return ControllerV2Fragment()
                    }
                }

                override fun getCount(): Int {
                    return 2
                }
            }
        // With two pages, a limit of 2 keeps both fragments alive.
        viewBinding.mainViewpager.offscreenPageLimit = 2
        viewBinding.mainViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.d(
                    "onPageScrolled",
                    "onPageScrolled: ${position} ${positionOffset} ${positionOffsetPixels}"
                )
                (viewBinding.indicatorA.layoutParams as LinearLayout.LayoutParams).width =
                    dp(6 + 24 * (position + positionOffset))
                (viewBinding.indicatorB.layoutParams as LinearLayout.LayoutParams).width =
                    dp(30 - 24 * (position + positionOffset))
                // Both widths are set before this single layout request.
                viewBinding.indicatorB.requestLayout()
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        if (VehicleManager.isAllGood()) {
            viewBinding.indicatorB.setBackgroundColor(0xFF007840.toInt())
        } else {
            viewBinding.indicatorB.setBackgroundColor(0xFFDD2C00.toInt())
        }
    }

    fun setStatusOk(ok: Boolean) {
        if (ok) {
            viewBinding.indicatorB.setBackgroundColor(0xFF007840.toInt())
        } else {
            viewBinding.indicatorB.setBackgroundColor(0xFFDD2C00.toInt())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        ConfigCenter.updateConfig()

        if (!UserCenter.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        consumePendingMapShareIfPossible()

        // Posting defers the operation until after onResume has returned.
        handler.post {
            Operation.execute(this, "")
        }

    }

    /**
     * Delivered on the main thread, so it can start an activity and finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: UserCenter.LogoutEvent) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // Back from any page but the first returns to page 0 before exit handling.
        if (currentPosition != 0) {
            viewBinding.mainViewpager.setCurrentItem(0, true)
            return
        }
        // Double-back exit applies only at the task root. Elsewhere a single back press leaves as
        // usual.
        if (!exitNow && isTaskRoot) {
            exitNow = true
            showInfo(this, "再按一次退出应用")
            // Clearing the old callback restarts the 2000 ms window instead of letting an earlier
            // reset end it early.
            handler.removeCallbacks(resetExit)
            handler.postDelayed(resetExit, 2000)
        } else {
            super.onBackPressed()
        }
    }

    private fun consumePendingMapShareIfPossible() {
        // Same model-selection check as onCreate. Without a selected model, any pending share
        // stays stored for a later resume.
        if (VehicleManager.sp.getString("__select_model").isNullOrEmpty() &&
            !TestUserHelper.isTestUser()
        ) {
            return
        }

        // onResume can run again while the coroutine below is suspended. This flag stops a second
        // pop from starting a parallel send.
        if (consumingPendingMapShare) {
            return
        }

        // popTask removes the task before it is sent, so a failed send is not retried. Only
        // NoVehiclePosition and NoSession save the keyword back, and the payload is not kept.
        val task = PendingMapShareStore.popTask() ?: return
        consumingPendingMapShare = true
        lifecycleScope.launch {
            try {
                val payload = task.payload
                if (payload != null) {
                    VehicleManager.sendPoi(
                        this@ControllerV2Activity,
                        payload.latitude,
                        payload.longitude,
                        payload.name?.takeIf { value -> value.isNotBlank() } ?: "位置"
                    )
                    return@launch
                }

                // Trimming first means whitespace-only keywords are treated as empty and dropped.
                val keyword = task.fallbackKeyword?.trim().orEmpty()
                if (keyword.isBlank()) {
                    return@launch
                }
                when (val result = MapShareFallbackSearchResolver.resolve(keyword)) {
                    is MapShareFallbackSearchResolver.ResolveResult.Success -> {
                        VehicleManager.sendPoi(this@ControllerV2Activity, result.destination)
                    }
                    is MapShareFallbackSearchResolver.ResolveResult.Ambiguous -> {
                        SendLocationSheetDialog.showForMapShare(supportFragmentManager, keyword)
                    }
                    is MapShareFallbackSearchResolver.ResolveResult.NoResult -> {
                        SendLocationSheetDialog.showForMapShare(supportFragmentManager, keyword)
                    }
                    is MapShareFallbackSearchResolver.ResolveResult.NoVehiclePosition -> {
                        PendingMapShareStore.saveFallback(
                            keyword = keyword,
                            mapProvider = task.fallbackProvider ?: com.torvatec.app.bundle.share.MapProvider.UNKNOWN,
                            rawText = task.fallbackRawText
                        )
                    }
                    is MapShareFallbackSearchResolver.ResolveResult.NoSession -> {
                        PendingMapShareStore.saveFallback(
                            keyword = keyword,
                            mapProvider = task.fallbackProvider ?: com.torvatec.app.bundle.share.MapProvider.UNKNOWN,
                            rawText = task.fallbackRawText
                        )
                    }
                    is MapShareFallbackSearchResolver.ResolveResult.Error -> {
                        result.throwable.printStackTrace()
                        SendLocationSheetDialog.showForMapShare(supportFragmentManager, keyword)
                    }
                }
            } finally {
                // Runs in finally so the flag is cleared even on exception or when lifecycleScope
                // is cancelled on destroy.
                consumingPendingMapShare = false
            }
        }
    }
}
