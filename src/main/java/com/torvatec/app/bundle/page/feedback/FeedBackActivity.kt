/*
 * Runs a feedback form where the user picks one of four feedback types, writes up to
 * MAX_FEEDBACK_LENGTH characters and an optional contact, and submits them with a vehicle and log
 * snapshot. onCreate wires every listener once. The type chips share selectedType:
 * bindFeedbackType changes it and renderFeedbackType redraws the chips. A global layout listener
 * estimates the keyboard height, hides the bottom bar and pads the scroll view, while the focus
 * and click listeners scroll the active field above the keyboard after a delay. On submit, only
 * the type and text length go to ReportCenter, and the full text goes to AppApi inside a
 * lifecycle-bound coroutine.
 */
package com.torvatec.app.bundle.page.feedback

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.content.Intent

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityFeedBackBinding
import com.torvatec.app.bundle.helper.BMWNoticeHelper
import com.torvatec.app.bundle.manager.FeedLog
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.manager.VehicleProfile
import com.torvatec.app.bundle.manager.VehicleProfileManager
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.page.web.WebActivity
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 反馈问题页面。 */

@UI(R.layout.activity_feed_back, statusBarColor = 0xff191919.toInt(),immersionDark = false)
@ToolBar(bg = R.color.bg_dark,needBack = true, backIcon = R.mipmap.back,title = "问题反馈", txtColor = R.color.white)
class FeedBackActivity : ToolBarActivity() {
    companion object {
        private const val FAQ_URL_ANDROID = "https://www.app-help.example/qa_android"
        /**
         * Enforced by the LengthFilter set in onCreate and shown as the upper bound in the
         * counter, so both follow any change here.
         */
        private const val MAX_FEEDBACK_LENGTH = 1000
        /**
         * Fraction of the root height that must be hidden below the visible frame before the
         * keyboard counts as open; with a 2000 px root, more than 300 px.
         */
        private const val KEYBOARD_VISIBLE_RATIO = 0.15f
        /**
         * Wait before scrollFocusedFieldIntoView measures positions; focus, click and
         * keyboard-state changes all go through this delay.
         */
        private const val KEYBOARD_SCROLL_DELAY_MS = 260L
        private const val KEYBOARD_SCROLL_EXTRA_DP = 24
    }

    /**
     * Read by chip rendering, the analytics event and the submitted text; starts as USAGE, so the
     * first render highlights that chip.
     */
    private var selectedType = FeedbackType.USAGE
    /**
     * Cached by the layout listener; starting at 0 and false means a first layout with no keyboard
     * changes nothing.
     */
    private var lastKeyboardHeight = 0
    private var lastKeyboardVisible = false

    /**
     * Each label resource is used for the chip text, the analytics type field and the type line of
     * the submitted text.
     */
    private enum class FeedbackType(@StringRes val labelRes: Int) {
        USAGE(R.string.feedback_type_usage),
        SUGGESTION(R.string.feedback_type_suggestion),
        DATA(R.string.feedback_type_data),
        UI(R.string.feedback_type_ui)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        val binding = ActivityFeedBackBinding.bind(contentView)
        // Cuts typed or pasted input at MAX_FEEDBACK_LENGTH, so neither the counter nor the
        // submitted content can exceed it.
        binding.text.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_FEEDBACK_LENGTH))
        // Runs before the listeners are attached, so the default chip and a 0 count show before
        // any input.
        renderFeedbackType(binding)
        updateTextCount(binding)
        bindFeedbackType(binding)
        bindTextCount(binding)
        bindFaqEntry(binding)
        bindKeyboardAvoidance(binding)
        bindKeyboardInsets(binding)
        binding.submit.setOnClickListener {
            // Trimmed text is checked, so input of only spaces or newlines gets a warning and
            // nothing is sent.
            val content = normalizedFeedbackText(binding)
            if (content.isBlank()) {
                showWarning(this, getString(R.string.feedback_empty_prompt))
                return@setOnClickListener
            }

            val submittedText = buildSubmittedFeedbackText(binding)
            // 这里只上报类型和长度，不上报用户输入的反馈内容。
            val typeText = getString(selectedType.labelRes)
            // The length is that of the trimmed content, so " hi " reports length=2.
            ReportCenter.up("feedback", "type=$typeText,length=${content.length}")
            val pd = showLoading(this)
            // Runs on lifecycleScope, so leaving the screen cancels the request.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // 车辆档案是可选补充，没有 VIN 时直接跳过。
                    val vin = VehicleManager.status?.vin
                    val profile = vin?.let { VehicleProfileManager.getVehicleProfile(it) }
                    // Falls back from user name to the stored VIN to the session, and to an empty
                    // string when all three are null.
                    val user = UserCenter.userName ?: UserCenter.vin ?: MApplication.session.orEmpty()
                    val vehicleInfo = buildFeedbackVehicleSnapshot(profile)
                    val result = AppApi.service.addFeedback(submittedText, user,vehicleInfo)
                    pd.dismiss()
                    if (result.isSuccess()) {
                        showSuccess(
                            this@FeedBackActivity,
                            getString(R.string.feedback_submit_success)
                        )
                        // The screen closes only on success; on failure the text stays in place
                        // for another try.
                        finish()
                    } else {
                        showError(this@FeedBackActivity, getString(R.string.feedback_submit_failed))
                    }
                } catch (e: CancellationException) {
                    pd.dismiss()
                    // Rethrown after dismissing, so the coroutine ends as cancelled instead of
                    // being reported as an error below.
                    throw e
                } catch (e: Exception) {
                    // Other failures go to crash reporting and show an error message, and the
                    // screen stays open.
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                    pd.dismiss()
                    showError(
                        this@FeedBackActivity,
                        getString(R.string.feedback_submit_exception)
                    )
                }
            }
        }

        // 在 notice 占位上挂载反馈页通知。
        BMWNoticeHelper.attach("feedback",binding.notice)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, and super is always called, so the tap still
        // reaches the view under it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (focusView is EditText && shouldHideKeyboard(focusView, ev)) {
                focusView.clearFocus()
                hideKeyboard(focusView)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun bindKeyboardAvoidance(binding: ActivityFeedBackBinding) {
        // Focus covers a field newly entered; the click listener covers a tap on a field that
        // already has focus, when no focus change fires.
        listOf(binding.text, binding.contact).forEach { input ->
            input.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) scrollFocusedFieldIntoView(binding, view)
            }
            input.setOnClickListener { scrollFocusedFieldIntoView(binding, input) }
        }
    }

    private fun bindKeyboardInsets(binding: ActivityFeedBackBinding) {
        // Runs after every layout pass; the cached state below skips re-rendering when the
        // keyboard has not changed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleFrame = Rect()
            binding.root.getWindowVisibleDisplayFrame(visibleFrame)
            val rootHeight = binding.root.rootView.height
            val estimatedKeyboardHeight =
                (rootHeight - visibleFrame.bottom).coerceAtLeast(0)
            // With rootHeight 2000 and visibleFrame.bottom 1200, the estimate is 800, above 300,
            // so the keyboard counts as visible; a 100 px difference does not.
            val keyboardVisible = estimatedKeyboardHeight > rootHeight * KEYBOARD_VISIBLE_RATIO
            if (keyboardVisible == lastKeyboardVisible &&
                estimatedKeyboardHeight == lastKeyboardHeight
            ) {
                return@addOnGlobalLayoutListener
            }
            lastKeyboardVisible = keyboardVisible
            lastKeyboardHeight = estimatedKeyboardHeight
            renderKeyboardState(binding, keyboardVisible, estimatedKeyboardHeight)
        }
    }

    private fun renderKeyboardState(
        binding: ActivityFeedBackBinding,
        keyboardVisible: Boolean,
        keyboardHeight: Int
    ) {
        val bottomBarVisibility = if (keyboardVisible) View.GONE else View.VISIBLE
        if (binding.bottomBar.visibility != bottomBarVisibility) {
            binding.bottomBar.visibility = bottomBarVisibility
        }
        // 键盘出现时用 ScrollView 底部 padding 预留可滚动位置，让输入框能滚到键盘上方。
        val bottomPadding = if (keyboardVisible) keyboardHeight + dp(KEYBOARD_SCROLL_EXTRA_DP) else 0
        // With keyboardHeight 800 and a 66 px gap, the padding is 866 px; once the keyboard is
        // hidden it returns to 0.
        if (binding.scroll.paddingBottom != bottomPadding) {
            binding.scroll.setPadding(
                binding.scroll.paddingLeft,
                binding.scroll.paddingTop,
                binding.scroll.paddingRight,
                bottomPadding
            )
        }
        // Re-scrolls only when focus is in one of the two form fields.
        if (keyboardVisible) {
            val focusView = currentFocus
            if (focusView is EditText &&
                (focusView == binding.text || focusView == binding.contact)
            ) {
                scrollFocusedFieldIntoView(binding, focusView)
            }
        }
    }

    /**
     * Scrolls only downward, when the field bottom plus the gap falls below the visible area;
     * otherwise scrollY is kept.
     */
    private fun scrollFocusedFieldIntoView(binding: ActivityFeedBackBinding, view: View) {
        binding.scroll.postDelayed({
            val focusRect = Rect(0, 0, view.width, view.height)
            // Converts the field bounds into the scroll view's content coordinates, the same space
            // as scrollY.
            binding.scroll.offsetDescendantRectToMyCoords(view, focusRect)
            val scrollLocation = IntArray(2)
            binding.scroll.getLocationOnScreen(scrollLocation)
            val visibleFrame = Rect()
            binding.root.getWindowVisibleDisplayFrame(visibleFrame)
            // With scrollY 100, frame bottom 1200 and the scroll top at 200 on screen, this gives
            // 1100.
            val visibleBottom = binding.scroll.scrollY + visibleFrame.bottom - scrollLocation[1]
            val extraOffset = dp(KEYBOARD_SCROLL_EXTRA_DP)
            val targetFieldBottom = focusRect.bottom + extraOffset
            // Continuing: a field bottom of 1150 plus 66 is 1216, past 1100, so the target is 100
            // + 116 = 216.
            val targetScrollY = if (targetFieldBottom > visibleBottom) {
                binding.scroll.scrollY + targetFieldBottom - visibleBottom
            } else {
                binding.scroll.scrollY
            }
            binding.scroll.smoothScrollTo(0, targetScrollY.coerceAtLeast(0))
        }, KEYBOARD_SCROLL_DELAY_MS)
    }

    /**
     * Truncates toward zero: 24 dp at density 2.625 gives 63 px.
     */
    private fun dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun shouldHideKeyboard(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        // Edges count as inside: for a field at left 0 and width 500, a tap at x 500 keeps the
        // keyboard.
        return event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom
    }

    private fun hideKeyboard(view: View) {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun bindFeedbackType(binding: ActivityFeedBackBinding) {
        // These pairs must match renderFeedbackType's; each click sets selectedType and redraws
        // all four chips, so only one shows as selected.
        mapOf(
            binding.typeUsage to FeedbackType.USAGE,
            binding.typeSuggestion to FeedbackType.SUGGESTION,
            binding.typeData to FeedbackType.DATA,
            binding.typeUi to FeedbackType.UI
        ).forEach { (button, type) ->
            button.setOnClickListener {
                selectedType = type
                renderFeedbackType(binding)
            }
        }
    }

    private fun renderFeedbackType(binding: ActivityFeedBackBinding) {
        listOf(
            binding.typeUsage to FeedbackType.USAGE,
            binding.typeSuggestion to FeedbackType.SUGGESTION,
            binding.typeData to FeedbackType.DATA,
            binding.typeUi to FeedbackType.UI
        ).forEach { (button, type) ->
            renderTypeChip(button, type)
        }
    }

    private fun renderTypeChip(button: TextView, type: FeedbackType) {
        val selected = selectedType == type
        button.text = if (selected) {
            getString(R.string.feedback_type_selected_format, getString(type.labelRes))
        } else {
            getString(type.labelRes)
        }
        val color = if (selected) R.color.geofence_blue else R.color.content_txt
        button.setTextColor(ContextCompat.getColor(this, color))
        button.setBackgroundResource(
            if (selected) R.drawable.bg_feedback_type_selected else R.drawable.bg_feedback_type_normal
        )
    }

    private fun bindTextCount(binding: ActivityFeedBackBinding) {
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateTextCount(binding)
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Counts raw text, including the surrounding whitespace that the submitted text drops.
     */
    private fun updateTextCount(binding: ActivityFeedBackBinding) {
        // 输入上限由 LengthFilter 处理，这里只展示已输入长度。
        binding.textCount.text = getString(
            R.string.feedback_count_format,
            binding.text.text?.length ?: 0,
            MAX_FEEDBACK_LENGTH
        )
    }

    private fun bindFaqEntry(binding: ActivityFeedBackBinding) {
        binding.faqCard.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("url", FAQ_URL_ANDROID)
            })
        }
    }

    private fun normalizedFeedbackText(binding: ActivityFeedBackBinding): String {
        // Trims both ends and turns a null Editable into an empty string.
        return binding.text.text?.toString()?.trim().orEmpty()
    }

    private fun buildSubmittedFeedbackText(binding: ActivityFeedBackBinding): String {
        // Builds the type line, then a contact line only when the trimmed contact is not empty,
        // then the content with no trailing newline.
        val contact = binding.contact.text?.toString()?.trim().orEmpty()
        return buildString {
            append(getString(R.string.feedback_payload_type))
            append(getString(selectedType.labelRes))
            append('\n')
            if (contact.isNotEmpty()) {
                append(getString(R.string.feedback_payload_contact))
                append(contact)
                append('\n')
            }
            append(getString(R.string.feedback_payload_content))
            append(normalizedFeedbackText(binding))
        }
    }

    /** 反馈上报时一起带上的车辆信息、公共参数、车辆状态和日志。 */
    private fun buildFeedbackVehicleSnapshot(info:VehicleProfile?):String{
        // A null profile prints each field as null instead of failing; the common map, status JSON
        // and FeedLog text follow after a blank line.
        return "vehicleProfile:\n" +
                "model = ${info?.model}\n" +
                "year = ${info?.year}\n" +
                "countryOfOrigin = ${info?.countryOfOrigin}\n" +
                "softwareVersionExFactory = 20${info?.softwareVersionExFactory?.puStep?.year} ${info?.softwareVersionExFactory?.puStep?.month}\n" +
                "hmiVersion = ${info?.hmiVersion}\n\n" +
                ReportCenter.getCommonMap() + "\n" +
                Gson().toJson(VehicleManager.status?.v3Json) + "\n" +
                FeedLog.getTxt()
    }


}
