/*
 * Builds the home page's preview of the vehicle controller widget. Each update() discards the
 * previous preview, inflates a fresh widget_bmw_controller layout, fills it from VehicleManager
 * and attaches it to widgetContent. The background is a rounded copy of a bundled image. The
 * per-action refresh indicators are hidden and only the main refresh is shown. The fuel, location,
 * status and range fields come from VehicleManager.status, which may be null.
 */
package com.torvatec.app.bundle.page.home.view

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.base.framework.util.ScreenUtils
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewHomeWidgetBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.util.BitmapUtil

class HomeWidgetView(context: Context) : BaseView<ViewHomeWidgetBinding>(
    ViewHomeWidgetBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_home_widget, null)
    ), context
) {

    private val TAG = "HomeWidgetView"
    override fun update() {

        // Clearing first leaves exactly one preview inside widgetContent, however often update()
        // runs.
        viewBinding.widgetContent.removeAllViews()

        val view = LayoutInflater.from(context).inflate(R.layout.widget_bmw_controller, null)

        val bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.t2)

        // The bitmap gets a 20 dp corner radius and a size of 340 by 200 scaled by root.atom; with
        // atom at 2.0 the target is 680 by 400 pixels.
        view.findViewById<ImageView>(R.id.bg).setImageBitmap(
            BitmapUtil.corner(
                bitmap,
                ScreenUtils.dpToPx(context, 20f),
                (340 * viewBinding.root.atom).toInt(),
                (200 * viewBinding.root.atom).toInt()
            )
        )

        // INVISIBLE rather than GONE keeps the space of these indicators in the layout, so the
        // other controls do not shift.
        view.findViewById<View>(R.id.laba_refresh).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.lock_refresh).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.unlock_refresh).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.light_refresh).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.tongfeng_refresh).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.refresh_loading).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.refresh).visibility = View.VISIBLE

        // Starting from 0 means a missing fuel value shows an empty bar.
        view.findViewById<ProgressBar>(R.id.you_progress).progress = 0
        // With no status every text field is blanked; otherwise each field is filled from the
        // status and from VehicleManager's text helpers.
        if (null == VehicleManager.status) {

            view.findViewById<TextView>(R.id.update_time).text = ""
            view.findViewById<TextView>(R.id.you_percent).text = ""
            view.findViewById<TextView>(R.id.location).text = ""
            view.findViewById<TextView>(R.id.status).text = ""
            view.findViewById<TextView>(R.id.you_km).text = ""

        } else {

            view.findViewById<TextView>(R.id.update_time).text =
                "已从车辆更新: " + VehicleManager.status?.updateTimeTxt
            // The bar takes the integer part while the text keeps the full value, so a fractional
            // 57.9 would give a bar at 57 and the text 57.9.
            VehicleManager.status?.fuelPercent?.let {
                view.findViewById<ProgressBar>(R.id.you_progress).progress = it.toInt()
                view.findViewById<TextView>(R.id.you_percent).text = "" + it
            }

            view.findViewById<TextView>(R.id.location).text = VehicleManager.getLocationTxt()
            view.findViewById<TextView>(R.id.status).text = VehicleManager.statusTxt
            view.findViewById<TextView>(R.id.you_km).text =
                "" + VehicleManager.status?.remainingRangeFuel

        }
        // The view is attached only after all its fields are filled.
        viewBinding.widgetContent.addView(view)
    }
}
