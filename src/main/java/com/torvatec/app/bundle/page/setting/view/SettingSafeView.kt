/*
 * Provides the safety settings row from view_setting_safe. update() sets its click listener, so a
 * tap on the root starts SafeActivity from the given context, which SettingActivity supplies as
 * itself.
 */
package com.torvatec.app.bundle.page.setting.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewSettingSafeBinding
import com.torvatec.app.bundle.page.safe.SafeActivity

class SettingSafeView(context: Context) :
    BaseView<ViewSettingSafeBinding>(
        ViewSettingSafeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_setting_safe, null)
        ), context
    ) {

    override fun update() {
        viewBinding.root.setOnClickListener {
            context.startActivity(Intent(context,SafeActivity::class.java))
        }
    }
}
