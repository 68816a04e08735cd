/*
 * Lets the user choose which of five vehicle operations need fingerprint verification. On every
 * resume it checks device fingerprint support and enrolment, sets the info line to match, and
 * rebuilds one switch row per operation, reading each row's initial state from
 * OperationPermissionHelper.getNeedPermissions(). Flipping a switch first runs
 * OperationPermissionHelper.checkPermission. The new state is saved and reported only on success;
 * a failure, an error or unavailable fingerprints put the switch back.
 */
package com.torvatec.app.bundle.page.safe

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivitySafeBinding
import com.torvatec.app.bundle.databinding.ItemSafeOpBinding
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.model.Operation
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter

@UI(R.layout.activity_safe, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
@ToolBar(needBack = true,
    backIcon = R.mipmap.back,
    title = "安全设置",
    bg = R.color.bg_dark,
    txtColor = R.color.white)
class SafeActivity : ToolBarActivity() {

    /**
     * Bound in onCreate and read in onResume, which the activity lifecycle always runs later.
     */
    lateinit var viewBinding: ActivitySafeBinding

    override fun onResume() {
        super.onResume()
        // Stays true only when fingerprints are supported and at least one is enrolled; every
        // switch listener below captures this value and msg.
        var canUserFinger = true
        var msg = "在下面选择哪些操作需要指纹验证"
        if (!OperationPermissionHelper.canUserFinger(this)) {
            msg = "软件未支持该手机或系统版本指纹设置"
            canUserFinger = false
        } else if (!OperationPermissionHelper.hasEnrolledFingerprints(this)) {
            msg = "当前手机没有添加指纹，点击设置"
            canUserFinger = false
            // Attached only when no fingerprint is enrolled; it opens the system Settings app by
            // explicit component so the user can add one.
            viewBinding.info.setOnClickListener {
                val intent = Intent()
                val cm = ComponentName("com.android.settings", "com.android.settings.Settings")
                intent.action = "android.intent.action.VIEW"
                intent.component = cm
                startActivity(intent)
            }
        }
        viewBinding.info.text = msg
        viewBinding.info.setTextColor(if (canUserFinger) Color.WHITE else Color.RED)
        // Rows are rebuilt on every resume, so states reflect changes made elsewhere, such as
        // enrolling a fingerprint in Settings; clearing first prevents duplicate rows.
        viewBinding.content.removeAllViews()
        val opList = ArrayList<String>()
        opList.add("DOOR_LOCK")
        opList.add("DOOR_UNLOCK")
        opList.add("HORN_BLOW")
        opList.add("LIGHT_FLASH")
        opList.add("CLIMATE_NOW")

        opList.forEach { op ->
            val itemViewBinding =
                ItemSafeOpBinding.inflate(layoutInflater,
                    viewBinding.content,
                    false)
            itemViewBinding.title.text = Operation.getLabel(op)
            // Set before the listener is attached, so the initial state never triggers
            // verification.
            itemViewBinding.edit.isChecked =
                OperationPermissionHelper.getNeedPermissions().contains(op)
            itemViewBinding.edit.setOnCheckedChangeListener { buttonView, isChecked ->
                // A true tag marks a programmatic change that must not trigger verification
                if (buttonView.tag is Boolean && (buttonView.tag as Boolean)) return@setOnCheckedChangeListener
                if (!canUserFinger) {
                    showWarning(this@SafeActivity, msg)
                    // The tag is true only around this revert, so the re-entrant listener call
                    // exits at the tag check; resetting it to false lets later user taps be
                    // handled.
                    itemViewBinding.edit.tag = true
                    itemViewBinding.edit.isChecked = !isChecked
                    itemViewBinding.edit.tag = false
                    return@setOnCheckedChangeListener
                }
                // The emitted pair's first value says whether verification passed, and its second
                // value is shown as the failure detail.
                val subject = OperationPermissionHelper.checkPermission(this, op, true)
                subject.subscribe({
                    if (it.first) {
                        showSuccess(this, "设置成功")
                        ReportCenter.up("safeChange", "$op.$isChecked")
                        // Saved only after verification succeeds, so the stored set only changes
                        // through verified toggles.
                        OperationPermissionHelper.setOpNeedPermissions(op, isChecked)
                    } else {
                        showError(this, "指纹验证失败[${it.second}]")
                        itemViewBinding.edit.tag = true
                        itemViewBinding.edit.isChecked = !isChecked
                        itemViewBinding.edit.tag = false
                    }
                }, {
                    // A stream error is handled like a failed verification, with the same guarded
                    // revert.
                    showError(this, "指纹验证失败[${it.message}]")
                    itemViewBinding.edit.tag = true
                    itemViewBinding.edit.isChecked = !isChecked
                    itemViewBinding.edit.tag = false
                })
            }
            // Inflated with attachToParent false and added here, so each row is added exactly
            // once.
            viewBinding.content.addView(itemViewBinding.root)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        // Binds to the existing contentView rather than inflating a new layout.
        viewBinding = ActivitySafeBinding.bind(contentView)
    }

}
