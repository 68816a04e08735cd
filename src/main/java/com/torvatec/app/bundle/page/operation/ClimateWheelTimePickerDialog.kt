/*
 * Shows a full-screen dialog with two cyclic wheels, hours 00–23 and minutes 00–59, and passes the
 * chosen values to a callback. show builds the binding, sets up each wheel through configureWheel,
 * wires the buttons and the overlay, then displays the dialog. The confirm callback runs before
 * the dialog is dismissed. Dark navigation-bar styling is applied again before, during and after
 * showing, so both the host activity and the dialog window receive it.
 */
package com.torvatec.app.bundle.page.operation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.DialogClimateWheelTimePickerBinding
import com.torvatec.app.bundle.util.SystemNavigationBarUtil
import com.contrarywind.view.WheelView
import java.util.Locale

class ClimateWheelTimePickerDialog(
    private val context: Context
) {

    fun show(
        initialHour: Int,
        initialMinute: Int,
        title: String = "选择时间",
        onConfirm: (hour: Int, minute: Int) -> Unit
    ) {
        // A context that is not an Activity yields null here, and that null is passed on to
        // applyDark.
        val activity = context as? Activity
        val dialog: Dialog = Dialog(context, R.style.custom_dialog)
        val binding = DialogClimateWheelTimePickerBinding.inflate(LayoutInflater.from(context))

        SystemNavigationBarUtil.applyDark(activity)

        binding.pickerTitle.text = title
        // Each wheel index equals the number it shows, so currentItem is the hour or minute
        // itself, for example index 7 shows "07".
        configureWheel(binding.hourWheel, (0..23).map(::formatNumber), initialHour)
        configureWheel(binding.minuteWheel, (0..59).map(::formatNumber), initialMinute)

        binding.overlay.setOnClickListener { dialog.dismiss() }
        // The empty handler on the card absorbs taps, so only taps outside the card reach the
        // overlay and dismiss the dialog.
        binding.dialogCard.setOnClickListener { }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.confirmButton.setOnClickListener {
            onConfirm(binding.hourWheel.currentItem, binding.minuteWheel.currentItem)
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        
        // Styling is applied once the dialog is shown and again from a posted runnable, after the
        // root view's queued work has run.
        dialog.setOnShowListener {
            SystemNavigationBarUtil.applyDark(activity)
            SystemNavigationBarUtil.applyDark(dialog.window)
            binding.root.post {
                SystemNavigationBarUtil.applyDark(activity)
                SystemNavigationBarUtil.applyDark(dialog.window)
            }
        }
        
        dialog.show()
        // The layout is set after show so the window fills the screen and the overlay covers all
        // of it.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        SystemNavigationBarUtil.applyDark(activity)
        SystemNavigationBarUtil.applyDark(dialog.window)
    }

    private fun configureWheel(wheelView: WheelView, items: List<String>, initialIndex: Int) {
        wheelView.setAdapter(ArrayWheelAdapter(items))
        // Cyclic wheels wrap around, so scrolling past 59 continues at 00.
        wheelView.setCyclic(true)
        wheelView.setItemsVisibleCount(5)
        wheelView.setAlphaGradient(true)
        wheelView.setLineSpacingMultiplier(2.5f)
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setTextColorOut(Color.parseColor("#7D7D84"))
        wheelView.setDividerColor(Color.parseColor("#3E464E"))
        wheelView.setDividerWidth(1)
        // A negative start value is clamped to 0, but a value above the last index is passed
        // through unchanged.
        wheelView.setCurrentItem(initialIndex.coerceAtLeast(0))
        wheelView.setTextXOffset(0)
        wheelView.setDividerType(WheelView.DividerType.FILL)
    }

    private fun formatNumber(value: Int): String = String.format(Locale.getDefault(), "%02d", value)
}
