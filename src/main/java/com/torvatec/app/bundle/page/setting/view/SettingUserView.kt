/*
 * Shows the signed-in account in the settings list. update() copies the user name and VIN from
 * UserCenter into the phone and vin fields, and makes the vip element open PayActivity.
 */
package com.torvatec.app.bundle.page.setting.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewSettingUserBinding
import com.torvatec.app.bundle.page.pay.PayActivity

class SettingUserView(context: Context) :
    BaseView<ViewSettingUserBinding>(
        ViewSettingUserBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_setting_user, null)
        ), context
    ) {

    override fun update() {

        // Values are read once per update(), so later changes in UserCenter appear only after
        // update() runs again.
        viewBinding.phone.setText(UserCenter.getUserName())
        viewBinding.vin.setText(UserCenter.getVin())
        viewBinding.vip.setOnClickListener {
            context.startActivity(Intent(context, PayActivity::class.java))
        }
    }
}
