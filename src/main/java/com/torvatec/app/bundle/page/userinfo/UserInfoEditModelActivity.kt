/*
 * Edits the vehicle name used by the app and its widgets. The field is prefilled from
 * UserCenter.getModel(). Submit writes the text to ConfigCenter under __user_v_model, triggers
 * both widget refresh paths, then closes.
 */
package com.torvatec.app.bundle.page.userinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityUserInfoEditModelBinding
import com.torvatec.app.bundle.widget.wanneng.WidgetManager

@UI(value = R.layout.activity_user_info_edit_model, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(title = "车辆名称修改", needBack = true, backIcon = R.mipmap.back, bg = R.color.bg_dark, txtColor = R.color.white)
class UserInfoEditModelActivity : ToolBarActivity() {
    lateinit var binding: ActivityUserInfoEditModelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.setNavigationBarColor(Color.parseColor("#191919"))
        binding = ActivityUserInfoEditModelBinding.bind(contentView)
        binding.text.setText(UserCenter.getModel())
        binding.submit.setOnClickListener {
            // An empty input clears the stored model name
            ConfigCenter.setString("__user_v_model", binding.text.text?.toString()?.takeIf { it.isNotEmpty() })
            // Both refresh calls come after the write, so any value they read back from
            // ConfigCenter is already the new one.
            MApplication.notifyWidgetsUpdate()
            WidgetManager.checkUpdate(true)
            finish()
        }
    }
}
