/*
 * Lets the user preview the controller widget inside settings and pick a new background image for
 * it. update() rebuilds the preview the same way the home page does, from a freshly inflated
 * widget_bmw_controller layout and VehicleManager data, and wires titleEdit to changeBg().
 * changeBg() opens a single-image gallery picker with a cropping step. When a cropped file comes
 * back, the preview is rebuilt and the home-screen widgets are asked to refresh through
 * BMWWidgetProvider.
 */
package com.torvatec.app.bundle.page.setting.view

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import com.base.framework.expand.glide.GlideEngine
import com.base.framework.util.ScreenUtils
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.base.BaseView
import com.torvatec.app.bundle.databinding.ViewSettingWidgetBinding
import com.torvatec.app.bundle.databinding.WidgetBmwControllerBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.widget.BMWWidgetProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import java.io.File

class SettingWidgetView(context: Context) : BaseView<ViewSettingWidgetBinding>(
    ViewSettingWidgetBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_setting_widget, null)
    ), context
) {

    override fun update() {
        // This is set on every update(); setOnClickListener replaces the earlier listener, so only
        // one stays attached.
        viewBinding.titleEdit.setOnClickListener {
            changeBg()
        }

        // Clearing first means each update leaves one preview in widgetContent.
        viewBinding.widgetContent.removeAllViews()

        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.widget_bmw_controller, null)
        val binding = WidgetBmwControllerBinding.bind(layoutView)

        viewBinding.widgetContent.addView(layoutView)

        //加载背景图
        val bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.t2)

        // The image is rounded with a 20 dp radius and sized 340 by 190 times root.atom, so with
        // atom at 3.0 the target is 1020 by 570 pixels.
        binding.bg.setImageBitmap(
            BitmapUtil.corner(
                bitmap,
                ScreenUtils.dpToPx(context, 20f),
                (340 * viewBinding.root.atom).toInt(),
                (190 * viewBinding.root.atom).toInt()
            )
        )

        //以下清理部分ui
        binding.labaRefresh.visibility = View.INVISIBLE
        binding.lockRefresh.visibility = View.INVISIBLE
        binding.unlockRefresh.visibility = View.INVISIBLE
        binding.lightRefresh.visibility = View.INVISIBLE
        binding.tongfengRefresh.visibility = View.INVISIBLE
        binding.refreshLoading.visibility = View.INVISIBLE
        binding.refresh.visibility = View.VISIBLE

        binding.youProgress.progress = 0
        // A null status leaves the time part of this text empty.
        binding.updateTime.text = "已从车辆更新: " + (VehicleManager.status?.updateTimeTxt ?: "")
        // Without a fuel value the bar stays at 0 and the percent text keeps its layout default.
        VehicleManager.status?.fuelPercent?.also {
            binding.youProgress.progress = it.toInt()
            binding.youPercent.text = "" + it
        }

        binding.location.text = VehicleManager.getLocationTxt()
        binding.status.text = VehicleManager.statusTxt
        // An empty string is used when the status or the range is null.
        binding.youKm.text = "" + (VehicleManager.status?.remainingRangeFuel ?: "")
    }

    private fun changeBg() {
        // context is cast to Activity, so this view must be created with an Activity context, as
        // SettingActivity does; any other context makes the cast throw.
        PictureSelector.create(context as Activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(CropFileEngine { fragment, src, dst, _, code ->
                fragment.startActivityForResult(UCrop.of(src, dst).withAspectRatio(1080f, 603f).getIntent(fragment.requireContext()), code)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first result is used, and only its crop output path rather than the
                    // original file.
                    var path = result?.get(0)?.cutPath
                    if (null == path) {

                    } else {
                        val file = File(path)
                        // The preview is rebuilt and the widgets refreshed only when the cropped
                        // file exists on disk; a null path or a missing file changes nothing.
                        if (file.exists()) {
                            update()
                            BMWWidgetProvider.UI.refreshWidgets(context)
                        }
                    }

                }

                // Cancelling leaves the preview and the widgets unchanged.
                override fun onCancel() {

                }

            })
    }
}
