/*
 * Provides the settings row bound to view_setting_bourn. update() makes a tap anywhere on the row
 * open PoiActivity from the given context, so that context must be able to start activities.
 */
package com.torvatec.app.bundle.page.setting.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewSettingBournBinding
import com.torvatec.app.bundle.page.poi.PoiActivity

class SettingBorunView(context: Context): BaseView<ViewSettingBournBinding>(ViewSettingBournBinding.bind(
    LayoutInflater.from(context).inflate(R.layout.view_setting_bourn,null)
),context) {
    override fun update() {
        viewBinding.root.setOnClickListener {
            context.startActivity(Intent(context,PoiActivity::class.java))
        }
    }
}
