package com.torvatec.app.bundle.page.userinfo

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityUserInfoEditVimageBinding
import com.torvatec.app.bundle.manager.VehicleImageManager
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.app.bundle.widget.wanneng.WidgetManager
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

@ToolBar(
    backIcon = R.mipmap.back,
    title = "车辆图片修改",
    txtColor = R.color.white,
    bg = R.color.bg_dark,
    needBack = true,
)
@UI(R.layout.activity_user_info_edit_vimage, statusBarColor = 0xFF191919.toInt(), immersionDark =false)
class EditVImageActivity : ToolBarActivity() {

    lateinit var binding: ActivityUserInfoEditVimageBinding

    /**
     * Blank and null addresses both count as unset, so the label, badge and preview all show the
     * default.
     */
    private fun renderCurrentImage(url: String?) {
        binding.currentValue.text = if (!url.isNullOrBlank()) {
            url
        } else {
            "未设置自定义地址，当前使用默认车辆图片"
        }
        binding.currentBadge.text = if (!url.isNullOrBlank()) "当前图片" else "默认图片"

        if (!url.isNullOrBlank()) {
            Glide.with(binding.currentPreview)
                .load(url)
                .placeholder(R.drawable.bmw_vehicle_placeholder)
                .error(R.drawable.bmw_vehicle_placeholder)
                .into(binding.currentPreview)
        } else {
            // The placeholder shows at once so the preview is not empty while the default bitmap
            // loads.
            binding.currentPreview.setImageResource(R.drawable.bmw_vehicle_placeholder)
            // Loading in lifecycleScope cancels it if the activity is destroyed first.
            lifecycleScope.launch {
                val bitmap = VehicleImageManager.getInstance().getBitmap(this@EditVImageActivity, "")
                // A custom address may have been set while the default image was loading
                if (!ConfigCenter.mainCar.isNullOrBlank()) return@launch
                if (bitmap != null) {
                    binding.currentPreview.setImageBitmap(bitmap)
                } else {
                    binding.currentPreview.setImageResource(R.drawable.bmw_vehicle_placeholder)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same #191919 as statusBarColor in @UI.
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityUserInfoEditVimageBinding.bind(contentView)
        val mainCar = ConfigCenter.mainCar
        binding.text.setText(mainCar)
        renderCurrentImage(mainCar)
        binding.submit.setOnClickListener {
            val text = binding.text.text?.toString().orEmpty().trim()
            // Leading and trailing whitespace is already trimmed, so this only rejects inner
            // spaces or line breaks, e.g. "a b".
            if (text.any { it.isWhitespace() }) {
                showWarning(this, "图片地址不能包含空格或换行")
                return@setOnClickListener
            }
            // An empty entry clears the custom address, so the default vehicle image is used
            // again.
            ConfigCenter.mainCar = text.ifEmpty { null }
            MApplication.notifyWidgetsUpdate()
            WidgetManager.checkUpdate(true)
            finish()
        }
    }

}
