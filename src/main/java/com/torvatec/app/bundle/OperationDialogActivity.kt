/*
 * The screen reads the command string from its launch intent. It fills the title, the question and
 * the icon from that string. Confirming hands the command to Operation.executeWithPermission,
 * whose callback closes the screen.
 */
package com.torvatec.app.bundle

import android.os.Bundle
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.databinding.ActivityDialogBinding
import com.torvatec.app.bundle.model.Operation

/**
 * The confirmation a widget's command button opens (extra "operation": DOOR_LOCK, DOOR_UNLOCK,
 * CLIMATE_NOW, LIGHT_FLASH or HORN_BLOW). Confirm sends the command through Operation behind its
 * fingerprint gate and closes; cancel only closes.
 */
@UI(R.layout.activity_dialog)
class OperationDialogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val operation = intent.getStringExtra("operation")
        // With no command there is nothing to confirm, so the screen closes before the layout is
        // bound.
        if (operation.isNullOrEmpty()) {
            finish()
            return
        }
        val binding = ActivityDialogBinding.bind(contentView)
        val label = Operation.getLabel(operation)
        binding.title.text = label
        binding.msg.text = "确定要执行「$label」吗？"
        // An unknown command string gets the refresh icon, while the title still comes from
        // Operation.getLabel.
        binding.icon.setImageResource(
            when (operation) {
                Operation.DOOR_LOCK -> R.mipmap.icon_lock_l
                Operation.DOOR_UNLOCK -> R.mipmap.icon_unlock_l
                Operation.CLIMATE_NOW -> R.mipmap.icon_tongfeng_l
                Operation.LIGHT_FLASH -> R.mipmap.icon_deng_l
                Operation.HORN_BLOW -> R.mipmap.icon_laba_l
                else -> R.mipmap.icon_refresh_l
            }
        )
        binding.cancel.setOnClickListener { finish() }
        binding.confirm.setOnClickListener {
            // Turned off at the first tap so repeated taps can't start the command twice while the
            // permission step runs. Nothing here turns it back on.
            binding.confirm.isEnabled = false
            // The screen closes only through this callback, not right after the call.
            Operation.executeWithPermission(this, operation) { finish() }
        }
    }
}
