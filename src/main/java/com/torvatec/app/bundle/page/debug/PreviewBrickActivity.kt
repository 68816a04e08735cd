/*
 * Previews the bitmap WidgetHelper builds for an ID typed by the developer and the current user's
 * vin. On submit, the input is parsed, the bitmap is built on the IO dispatcher inside
 * lifecycleScope, and it is set on the image back on Main.
 */
package com.torvatec.app.bundle.page.debug

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityPreBrickBinding
import com.torvatec.app.bundle.manager.WidgetHelper
import com.torvatec.app.bundle.util.showError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ToolBar(
    bg = R.color.bg_dark,
    backIcon = R.mipmap.back,
    txtColor = R.color.white,
    needBack = true,
    title = "预览小组件",
)
@UI(value = R.layout.activity_pre_brick, immersionDark = true, statusBarColor = 0xFF191919.toInt())
class PreviewBrickActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val bind = ActivityPreBrickBinding.bind(contentView)
        val activity = this@PreviewBrickActivity
        bind.submit.setOnClickListener {
            val txt = bind.input.text.toString()
            when {
                txt.isNotEmpty() -> {
                    // Only empty input shows the error; text that is not a valid Long, such as
                    // "12a" or a number beyond Long range, makes toLongOrNull return null, and
                    // nothing happens.
                    txt.toLongOrNull()?.let {
                        // Using lifecycleScope cancels the load if the activity is destroyed
                        // before the bitmap arrives.
                        lifecycleScope.launch(Dispatchers.Main) {
                            bind.image.setImageBitmap(
                                withContext(Dispatchers.IO) {
                                    // With no vin set, an empty string is passed instead.
                                    WidgetHelper.getBitmap(it, UserCenter.vin ?: "")
                                }
                            )
                        }
                    }
                }
                else -> {
                    showError(activity@ activity, "请输入ID")
                }
            }
        }
    }
}
