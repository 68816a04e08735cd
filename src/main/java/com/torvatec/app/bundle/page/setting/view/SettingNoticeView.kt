/*
 * Provides the notice settings row from view_setting_notice. Its update() attaches a click
 * listener to the root that opens NoticeActivity. Calling update() again only replaces that
 * listener, so repeated calls still leave a single one attached.
 */
package com.torvatec.app.bundle.page.setting.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewSettingNoticeBinding
import com.torvatec.app.bundle.page.notice.NoticeActivity

class SettingNoticeView(context: Context) :
    BaseView<ViewSettingNoticeBinding>(
        ViewSettingNoticeBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_setting_notice,
                null
            )
        ), context
    ) {
    override fun update() {
        viewBinding.root.setOnClickListener {
            context.startActivity(Intent(context, NoticeActivity::class.java))
        }

    }
}
