/*
 * Shows a slider captcha for a phone number passed in the launching intent, and is meant to be
 * started for a result. On creation it fetches a captcha whose background and cut-piece images
 * arrive as base64 and displays them. Dragging the seekbar slides the cut piece across the
 * background. Releasing it sends the slider position with the captcha's verifyId, and on success
 * returns RESULT_OK with that verifyId to the caller. Both network calls run in GlobalScope on the
 * main dispatcher, and each shows a loading dialog that is dismissed when its coroutine completes.
 */
package com.torvatec.app.bundle.page.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.SeekBar
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityCaptchaBinding
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.Captcha
import com.torvatec.app.bundle.util.BitmapUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@UI(R.layout.activity_captcha)
class CaptchaActivity : BaseActivity() {

    companion object {
        const val requestCode = 1008
        /**
         * The context is cast to Activity, so it must be one; the result reaches the caller's
         * onActivityResult under requestCode 1008.
         */
        fun captcha(context: Context, phone: String) {
            val intent = Intent(context, CaptchaActivity::class.java)
            intent.putExtra("phone", phone)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

    }

    lateinit var binding: ActivityCaptchaBinding

    /**
     * Written by load and read by verify. It stays null until a load succeeds and is replaced on
     * each refresh.
     */
    var captcha: Captcha? = null

    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptchaBinding.bind(contentView)
        phone = intent.getStringExtra("phone")
        // Without a phone number nothing can be requested, so the screen closes and the return
        // skips wiring the listeners and the first load.
        if (phone.isNullOrEmpty()) {
            finish()
            showWarning(this, "信息有误")
            return
        }
        binding.refresh.setOnClickListener {
            load()
        }
        binding.close.setOnClickListener {
            finish()
        }
        binding.mSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The margin scales progress from 0 to 100 over the background width: a width of
                // 600 at progress 25 gives a left margin of 150.
                val max = binding.bg.width.coerceAtLeast(0)
                val params = binding.front.layoutParams as FrameLayout.LayoutParams;
                params.leftMargin = max * progress / 100;
                binding.front.requestLayout();
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = binding.mSeek.progress;
                // Every release of the slider triggers one verification attempt.
                verify(progress, phone ?: "")
            }
        })
        load()
    }


    private fun verify(progress: Int, phone: String) {
        val verifyId = captcha?.data?.verifyId
        // Covers both the case where no captcha has loaded yet and the case where the last load
        // failed.
        if (verifyId.isNullOrEmpty()) {
            showWarning(this, "无验证码数据，请刷新重试")
            return
        }


        // Progress is sent as a two-decimal fraction: progress 37 becomes "0.37".
        val str = String.format("%.2f", progress / 100f)
        Log.d("CaptchaActivity", "verify: $str")
        val dialog = showLoading(this)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val body = JSONObject()
                    .put("mobile", phone)
                    .put("position", str)
                    .put("verifyId", "${captcha?.data?.verifyId}")
                    .toString()
                    .toRequestBody("application/json".toMediaType())
                val resp = BMWV2Api.service.checkCaptcha(body)
                // A response flagged as an error shows its description and keeps the screen open
                // for another try.
                if (resp.error) {
                    showError(this@CaptchaActivity, resp.description)
                } else {
                    showSuccess(this@CaptchaActivity, "验证成功")
                    // The caller receives tag "success" and the verifyId of the captcha that
                    // passed.
                    val intent = Intent().putExtra("tag", "success")
                    setResult(RESULT_OK, intent.putExtra("verifyId", "${captcha?.data?.verifyId}"))
                    this@CaptchaActivity.finish()

                }
            } catch (e: Exception) {
                showError(this@CaptchaActivity, "验证失败，请稍后重试")
            }
        }.invokeOnCompletion {
            // Runs whether the attempt succeeded, failed or threw, so the slider always returns to
            // the start for a retry.
            binding.mSeek.progress = 0;
            dialog.dismiss()
        }
    }

    private fun load() {
        val dialog = showLoading(this)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val body = JSONObject()
                    .put("mobile", "$phone")
                    .put("brand", "BMW")
                    .toString()
                    .toRequestBody("application/json".toMediaType())
                val result = BMWV2Api.service.sliderCaptcha(body)

                // A null response is turned into an exception so that it takes the same failure
                // path as a network error.
                if (result == null) throw  NullPointerException()
                this@CaptchaActivity.captcha = result

                val bg = BitmapUtil.base64ToBitmap(this@CaptchaActivity.captcha?.data?.backGroundImg)
                val front = BitmapUtil.base64ToBitmap(this@CaptchaActivity.captcha?.data?.cutImg)
                binding.bg.setImageBitmap(
                    bg
                )
                binding.front.setImageBitmap(front)
                // Resets the slider so the new cut piece starts at the left edge, aligned with
                // progress 0.
                binding.mSeek.progress = 0
            } catch (e: Exception) {
                e.printStackTrace()
                showError(this@CaptchaActivity, "数据获取失败，请刷新验证码")
            }
        }.invokeOnCompletion {
            dialog.dismiss()
        }
    }
}
