/*
 * Shows the current nickname from UserCenter.getUserNick() in an editable field, but submit saves
 * nothing. Whatever was typed is ignored, a warning says the nickname now comes from the BMW
 * account, and the screen closes.
 */
package com.torvatec.app.bundle.page.userinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityUserInfoEditNickBinding
import com.torvatec.app.bundle.util.showWarning

@UI(value = R.layout.activity_user_info_edit_nick, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(title = "昵称修改", needBack = true, backIcon = R.mipmap.back, bg = R.color.bg_dark, txtColor = R.color.white)
class UserInfoEditNickActivity : ToolBarActivity() {
    lateinit var activityUserInfoEditNickBinding: ActivityUserInfoEditNickBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.setNavigationBarColor(Color.parseColor("#191919"))
        activityUserInfoEditNickBinding = ActivityUserInfoEditNickBinding.bind(this.contentView)
        activityUserInfoEditNickBinding.text.setText(UserCenter.getUserNick())
        activityUserInfoEditNickBinding.submit.setOnClickListener {
            // The field contents are never read, so any edit is dropped when the activity
            // finishes.
            showWarning("昵称已改为直接读取 BMW 账户信息")
            finish()
        }
    }
}
