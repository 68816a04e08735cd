/*
 * Drives the sign-in screen. mobile() and agreed() gate both sendCode() and submit(), and every
 * server step goes through request(), which runs it on IO and sends the answer to success, captcha
 * or error. A captcha demand keeps the calling method in afterCaptcha and opens CaptchaActivity.
 * onActivityResult then stores the returned verifyId and calls that method again, so the step is
 * rebuilt from the current fields. SMS login needs the otpId saved by an earlier sendCode(), both
 * logins fetch a nonce for the phone inside their step, and onLogin stores the account and moves
 * on to fetching vehicles.
 */
package com.torvatec.app.bundle.page.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.base.framework.BaseActivity
import com.base.framework.annonation.UI
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityLoginBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.gotoWeb
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.model.net.AuthorV2
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.BMWV2Resp
import com.torvatec.app.bundle.model.net.LoginBody
import com.torvatec.app.bundle.naviToMain
import com.torvatec.app.bundle.page.feedback.FeedBackActivity
import com.torvatec.app.bundle.util.RsaUtil
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.UUID

/**
 * Sign-in against the account server (BMWV2Service): an SMS code (sendOtp, then loginBySms) or a
 * password (publicKey, RsaUtil, loginByPassword). Both logins carry the nonce AppService.encrypt
 * gives for the phone. When the server asks for the slider captcha (code 428), CaptchaActivity
 * runs and the step is sent again with its verifyId. The result is kept by UserCenter.login; the
 * test user of TestUserHelper signs in with its fixed code and no server.
 */
@UI(R.layout.activity_login, immersion = true, statusBarColor = 0xFFFFFF)
class LoginActivity : BaseActivity() {

    companion object {
        private const val CAPTCHA_REQUIRED = 428
        private const val FAQ_URL = "https://www.app-help.example/qa_android"
    }

    lateinit var binding: ActivityLoginBinding

    /**
     * Which form is shown; setLoginType keeps it in step with the visible fields, and submit() and
     * onLogin read it to pick the path and the reported method.
     */
    private var bySms = true
    /**
     * Set only by a successful sendCode(), and each later send replaces it; SMS login is refused
     * while it is null.
     */
    private var otpId: String? = null
    /**
     * Captcha result for the next request only; empty means none, and request() clears it as soon
     * as it reads it.
     */
    private var verifyId = ""
    /** The step to send again once the slider captcha has passed. */
    private var afterCaptcha: (() -> Unit)? = null
    private var countDown: CountDownTimer? = null

    /**
     * Made once per install: the first read stores a random UUID under the config key, and later
     * reads return that same value, so every request carries one device id across launches.
     */
    private val deviceId: String
        get() = ConfigCenter.getString("__device_id")
            ?: UUID.randomUUID().toString().also { ConfigCenter.setString("__device_id", it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.bind(contentView)
        binding.changeLoginType.setOnClickListener { setLoginType(!bySms) }
        binding.forgetPassword.setOnClickListener {
            setLoginType(true)
            showWarning("忘记密码可使用验证码登录")
        }
        binding.sendCode.setOnClickListener { sendCode() }
        binding.btnSubmit.setOnClickListener { submit() }
        binding.feedback.setOnClickListener { startActivity(Intent(this, FeedBackActivity::class.java)) }
        binding.wenti.setOnClickListener { gotoWeb(FAQ_URL) }
        // With auto-login ticked, a complete six-digit code signs in without the button.
        binding.edCode.doAfterTextChanged {
            if (bySms && binding.agreeAutoLogin.isChecked && it?.length == 6) submit()
        }
        val text = "我已阅读并同意《用户协议》和《隐私政策》"
        binding.agreeContent.text = SpannableString(text).apply {
            // Each span covers the first place its label appears in text, so the label must appear
            // in text exactly as written.
            link(text, "《用户协议》", "https://www.app-docs.example/bmw/api/paper/104")
            link(text, "《隐私政策》", "https://www.app-docs.example/bmw/api/paper/100")
        }
        binding.agreeContent.movementMethod = LinkMovementMethod.getInstance()
        // SMS is the starting mode; this call also sets the switch label and which fields are
        // visible.
        setLoginType(true)
    }

    private fun SpannableString.link(text: String, part: String, url: String) {
        val start = text.indexOf(part)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = gotoWeb(url)
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setLoginType(sms: Boolean) {
        bySms = sms
        binding.codeWrapper.visibility = if (sms) View.VISIBLE else View.GONE
        binding.autologinWrapper.visibility = if (sms) View.VISIBLE else View.GONE
        binding.passwordWrapper.visibility = if (sms) View.GONE else View.VISIBLE
        binding.forgetPassword.visibility = if (sms) View.GONE else View.VISIBLE
        binding.changeLoginType.text = if (sms) "密码登录" else "验证码登录"
    }

    /** The phone as the server takes it, with the 86 country code; null (and a warning) when empty. */
    private fun mobile(): String? {
        val phone = binding.edUsername.text.toString().trim().removePrefix("+")
        if (phone.isEmpty()) {
            showWarning("请输入手机号")
            return null
        }
        // For example "+8613812345678" loses the plus and, being 13 digits led by 86, is kept as
        // is, while "13812345678" becomes "8613812345678".
        return if (phone.length == 13 && phone.startsWith("86")) phone else "86$phone"
    }

    private fun agreed(): Boolean {
        if (!binding.agree.isChecked) showWarning("请先阅读并同意《用户协议》和《隐私政策》")
        return binding.agree.isChecked
    }

    private fun sendCode() {
        val mobile = mobile() ?: return
        if (!agreed()) return
        // sendCode itself is the retry, so a passed captcha sends the code again with the fresh
        // verifyId.
        request(mobile, { sendCode() }, {
            val body = JSONObject().put("mobile", mobile).put("deviceId", deviceId).put("verifyId", it)
            BMWV2Api.service.sendOtp(body.toString().toRequestBody("application/json".toMediaType()))
        }) { otp ->
            otpId = otp.otpID
            showSuccess("验证码已发送")
            // The send button stays disabled for 60 s after a successful send.
            startCountDown()
        }
    }

    private fun submit() {
        val mobile = mobile() ?: return
        if (!agreed()) return
        val code = binding.edCode.text.toString().trim()
        val password = binding.edPassword.text.toString()
        // The test account never reaches the server: only the fixed code is checked, and a session
        // built locally with a random UUID is stored.
        if (bySms && TestUserHelper.isTestUserName(mobile)) {
            if (code != TestUserHelper.code) {
                showError("验证码错误")
                return
            }
            UserCenter.login(AuthorV2(200, "", UUID.randomUUID().toString(), "", null, null, null, "Bearer", "",
                mobile, "test-$mobile"))
            ReportCenter.up("login.test")
            naviToMain(this)
            finish()
            return
        }
        when {
            bySms && code.isEmpty() -> showWarning("请输入验证码")
            bySms && otpId == null -> showWarning("请先获取验证码")
            !bySms && password.isEmpty() -> showWarning("请输入密码")
            bySms -> request(mobile, { submit() }, {
                val body = JSONObject().put("mobile", mobile).put("otpId", otpId).put("otpMsg", code)
                    .put("deviceId", deviceId).put("verifyId", it)
                BMWV2Api.service.loginBySms(nonce(mobile), body.toString().toRequestBody("application/json".toMediaType()))
            }) { onLogin(mobile, it) }
            else -> request(mobile, { submit() }, {
                // The key is fetched on every password login; a refused key throws with its
                // description, which request() shows.
                val key = BMWV2Api.service.publicKey()
                if (!key.isSuccess()) throw Exception(key.description)
                val body = LoginBody(mobile, RsaUtil.encryptByPublicKey(password, key.data.value), deviceId, it)
                BMWV2Api.service.loginByPassword(nonce(mobile), body)
            }) { onLogin(mobile, it) }
        }
    }

    /** The login nonce the app backend signs for the phone. */
    private fun nonce(mobile: String): String {
        // A blocking call, so it has to run off the main thread; both logins call it inside their
        // step, which request() runs on IO.
        val resp = AppApi.service.encryptCall(UUID.randomUUID().toString(), ConfigCenter.BMW_X_UA_REAL, mobile).execute().body()
        val nonce = resp?.data
        // A failed answer or an empty nonce throws, so the login step ends in request()'s catch,
        // showing the server message or the default text.
        if (resp?.isSuccess() != true || nonce.isNullOrEmpty()) throw Exception(resp?.msg?.takeIf { it.isNotEmpty() } ?: "请求校验失败")
        return nonce
    }

    /**
     * Runs one sign-in step on IO with the captcha's verifyId, which is good for one request. A
     * 428 opens the captcha and keeps retry for its result; another failure shows the server's
     * description.
     */
    private fun <T> request(mobile: String, retry: () -> Unit, step: suspend (String) -> BMWV2Resp<T>, onOk: (T) -> Unit) {
        val dialog = showLoading(this)
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Reading and then clearing means a verifyId is sent at most once; a retry without
                // a new captcha sends an empty one.
                val id = verifyId
                verifyId = ""
                val resp = withContext(Dispatchers.IO) { step(id) }
                when {
                    resp.isSuccess() -> onOk(resp.data)
                    resp.code == CAPTCHA_REQUIRED -> {
                        // Only the latest demand is kept; onActivityResult runs it once, after the
                        // captcha succeeds.
                        afterCaptcha = retry
                        CaptchaActivity.captcha(this@LoginActivity, mobile)
                    }
                    else -> showError(resp.description)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showError(e.getErrorMsg())
            } finally {
                // Reached after success, captcha launch, error and exception alike, so the loading
                // dialog is closed on every branch.
                dialog.dismiss()
            }
        }
    }

    private fun onLogin(mobile: String, author: AuthorV2) {
        // The server's user name is kept; the phone is used only when that name is null.
        UserCenter.login(author.copy(user_name = author.user_name ?: mobile))
        ReportCenter.up("login.success", if (bySms) "sms" else "password")
        UserCenter.updateVipInfo()
        startActivity(Intent(this, FetchVehicleActivity::class.java))
        // Finishing takes the login screen off the back stack.
        finish()
    }

    private fun startCountDown() {
        binding.sendCode.isEnabled = false
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 59,400 ms left shows "60s" and 400 ms shows "1s".
                binding.sendCode.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                binding.sendCode.isEnabled = true
                binding.sendCode.text = "获取验证码"
            }
        }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pending retry is cleared on every result, so a cancelled captcha drops it and the
        // user has to tap again.
        val retry = afterCaptcha
        afterCaptcha = null
        if (requestCode == CaptchaActivity.requestCode && resultCode == RESULT_OK) {
            verifyId = data?.getStringExtra("verifyId").orEmpty()
            retry?.invoke()
        }
    }

    override fun onDestroy() {
        // Stops the timer so that no tick writes to the binding after the screen is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }
}
