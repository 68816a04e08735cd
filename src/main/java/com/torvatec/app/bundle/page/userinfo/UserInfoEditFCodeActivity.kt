/*
 * Lets a user who has no invite code yet bind one. If the cached user info already holds a
 * non-empty fcode, it warns and finishes. Otherwise submit reads the text field and passes it to
 * UserCenter.bindCode. On success it refreshes VIP info and closes only after that refresh calls
 * back. On failure it shows the error handed to the failure callback.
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
import com.torvatec.app.bundle.databinding.ActivityUserInfoEditFcodeBinding
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning

@UI(value = R.layout.activity_user_info_edit_fcode, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(title = "填写被邀请码", needBack = true, backIcon = R.mipmap.back, bg = R.color.bg_dark, txtColor = R.color.white)
class UserInfoEditFCodeActivity : ToolBarActivity() {
    lateinit var activityUserInfoEditFCodeBinding: ActivityUserInfoEditFcodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.setNavigationBarColor(Color.parseColor("#191919"))
        // The safe-call chain is true only for a non-empty fcode, so a null user or a null fcode
        // counts as unbound.
        if (UserCenter.cUserInfo?.fcode?.isNotEmpty() == true) {
            showWarning("已经绑定邀请码，无需重复绑定")
            finish()
        }
        activityUserInfoEditFCodeBinding = ActivityUserInfoEditFcodeBinding.bind(contentView)
        activityUserInfoEditFCodeBinding.text.setText("")
        activityUserInfoEditFCodeBinding.submit.setOnClickListener {
            val code = activityUserInfoEditFCodeBinding.text.text?.toString()
            if (!code.isNullOrEmpty()) {
                UserCenter.bindCode(code!!, {
                    showSuccess("绑定成功")
                    // finish() sits inside the updateVipInfo callback, so the screen stays open
                    // until that refresh reports back.
                    UserCenter.updateVipInfo {
                        finish()
                    }
                }, {
                    showError("绑定失败: $it")
                })
            } else {
                showWarning("填写被邀请码")
            }
        }
    }
}
