/*
 * Shows the force-local-trips switch for one vehicle. The vin comes from the launching intent or,
 * failing that, from UserCenter. With no vin it shows the empty hint and does nothing else.
 * Otherwise, a coroutine checks on the IO dispatcher whether official trips exist, and only then
 * reveals, fills and wires the switch. Callers should launch it through start so the vin extra is
 * set.
 */
package com.torvatec.app.bundle.page.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityMoreSettingBinding
import com.torvatec.app.bundle.helper.TripSettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * "更多设置" 页.
 *
 * 当前仅承载一项功能: "强制使用本地行程" 开关.
 *
 * - 没有官方同步行程: 隐藏开关项, 改为显示引导文案.
 * - 有官方同步行程: 展示开关, 切换后写入 [TripSettingsManager].
 */
@UI(R.layout.activity_more_setting, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(needBack = true,
    backIcon = R.mipmap.back,
    title = "更多设置",
    bg = R.color.bg_dark,
    txtColor = R.color.white)
class MoreSettingActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val binding = ActivityMoreSettingBinding.bind(contentView)

        val vin = resolveVin()
        // A blank vin leaves nothing to query, so the method returns before any coroutine starts.
        if (vin.isBlank()) {
            binding.forceLocalContainer.visibility = View.GONE
            binding.emptyHint.visibility = View.VISIBLE
            return
        }

        // Runs in lifecycleScope, so it is cancelled with the activity. Views are updated on Main,
        // and TripSettingsManager is read on IO.
        lifecycleScope.launch(Dispatchers.Main) {
            val hasOfficial = withContext(Dispatchers.IO) { TripSettingsManager.hasOfficialTrips(vin) }
            binding.forceLocalContainer.visibility = if (hasOfficial) View.VISIBLE else View.GONE
            binding.emptyHint.visibility = if (hasOfficial) View.GONE else View.VISIBLE

            if (!hasOfficial) return@launch

            // Clearing the listener before setting the stored value stops that programmatic change
            // from being written back. The real listener is attached only afterwards.
            binding.forceLocalSwitch.setOnCheckedChangeListener(null)
            binding.forceLocalSwitch.isChecked = withContext(Dispatchers.IO) {
                TripSettingsManager.forceUseLocalTrips(vin)
            }
            binding.forceLocalSwitch.setOnCheckedChangeListener { _, isChecked ->
                TripSettingsManager.setForceUseLocalTrips(vin, isChecked)
            }
            // Tapping anywhere on the row toggles the switch, which fires the listener above and
            // saves the new value.
            binding.forceLocalRow.setOnClickListener {
                binding.forceLocalSwitch.toggle()
            }
        }
    }

    private fun resolveVin(): String {
        // The extra is used only when it is not blank. For example, an extra of "" with a null
        // UserCenter.vin yields "", which leads to the hint path.
        return intent.getStringExtra(EXTRA_VIN)?.takeIf { it.isNotBlank() }
            ?: UserCenter.vin ?: ""
    }

    companion object {
        private const val EXTRA_VIN = "extra_vin"

        fun start(context: Context, vin: String) {
            context.startActivity(Intent(context, MoreSettingActivity::class.java)
                .putExtra(EXTRA_VIN, vin))
        }
    }
}
