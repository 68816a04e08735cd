/*
 * Lets the user preview two controller themes and choose one, saving it as an integer under
 * "_theme" for the next launch. Theme 1 is always saved. Theme 2 is saved at once for VIP users;
 * other users get a VIP dialog, and the theme is still saved while the trial window holds.
 */
package com.torvatec.app.bundle.page.theme

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityThemeBinding
import com.torvatec.app.bundle.page.controller.ControllerActivity
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showSuccess

/**
 * The negative status bar colour is the 32-bit ARGB value 0xFF191919, the same dark shade set on
 * the window and navigation bar below.
 */
@UI(value = R.layout.activity_theme, statusBarColor = -0xe6e6e7, immersionDark = false)
@ToolBar(title = "设置主题", txtColor = R.color.white, bg = R.color.bg_dark, backIcon = R.mipmap.back, needBack = true)
class ThemeActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // The `!!` throws if contentView is still null at this point.
        val b = ActivityThemeBinding.bind(contentView!!)
        b.perviewV1.setOnClickListener { startActivity(Intent(this, ControllerActivity::class.java)) }
        b.perviewV2.setOnClickListener { startActivity(Intent(this, ControllerV2Activity::class.java)) }
        b.btnV1.setOnClickListener {
            ConfigCenter.setInt("_theme", 1)
            showSuccess("设置成功，请退出应用后重新进入")
        }
        b.btnV2.setOnClickListener {
            if (UserCenter.isVip) {
                ConfigCenter.setInt("_theme", 2)
                showSuccess("设置成功，退出应用后重新进入生效")
                return@setOnClickListener
            }
            // Every non-VIP tap shows this dialog, even when the trial check below then saves
            // theme 2.
            DialogUtil.showVipDialog(this, "设置主题", false, {
                startActivity(Intent(this, PayActivity::class.java))
            }, {})
            // A stored 0 also grants the trial. A stored time t allows it until t + 259200000 ms.
            val l = ConfigCenter.getLong("__first_open_v2")

            // non-VIP users may try the V2 theme within three days of the first open
            if (l==0L || l + 259200000L > System.currentTimeMillis()){
                ConfigCenter.setInt("_theme", 2)
                showSuccess("设置成功,V2主题为VIP专享，试用体验3天，退出应用后重新进入生效")
            }
        }
    }
}
