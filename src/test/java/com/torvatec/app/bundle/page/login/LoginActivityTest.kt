/*
 * Exercises the login page under Robolectric. setUp signs in and then logs out, so each test
 * starts signed out but with an account the server side knows, and builds a fresh LoginActivity.
 * Tests fill the fields through the view binding, then wait for a toast or check the next started
 * activity: the vehicle choice after a normal sign-in, the main screen for the test user, and a
 * captcha page after a wrong code. The captcha test reads the real picture pixels to find where to
 * slide.
 */
package com.torvatec.app.bundle.page.login

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.nextActivity
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityLoginBinding
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Signing in against the stand-in account server: SMS code, password, the test user, the checks and the captcha. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var login: LoginActivity
    /**
     * A getter, since login is only assigned in setUp and may be replaced.
     */
    private val ui: ActivityLoginBinding get() = login.binding

    @Before
    fun setUp() {
        StandInUser.signIn()
        UserCenter.logout()
        login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
    }

    /**
     * Polls until the latest toast has exactly this text.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * agree sets the terms checkbox, which the page checks before sending anything.
     */
    private fun phone(number: String, agree: Boolean = true) {
        ui.edUsername.setText(number)
        ui.agree.isChecked = agree
    }

    @Test
    fun smsCodeSignsInAndGoesToTheVehicleChoice() {
        phone("13800138000")
        ui.sendCode.performClick()
        toast("验证码已发送")
        // auto-login is ticked: the sixth digit signs in
        ui.edCode.setText("246810")
        assertEquals(FetchVehicleActivity::class.java.name, nextActivity().component!!.className)
        // The stored author carries the gcid the server side returns for this account.
        assertEquals("gcid-7f3e2a10-5301", UserCenter.getAuthorV2()!!.gcid)
    }

    @Test
    fun passwordSignsIn() {
        ui.changeLoginType.performClick()
        phone("13800138000")
        // changeLoginType above switched the page to the password field.
        ui.edPassword.setText("Bimmer2024")
        ui.btnSubmit.performClick()
        assertEquals(FetchVehicleActivity::class.java.name, nextActivity().component!!.className)
        // The phone number becomes the user name.
        assertEquals("13800138000", UserCenter.getUserName())
    }

    @Test
    fun theTestUserSignsInWithItsCodeAndSeesTheDemoCar() {
        phone("8610000000000")
        ui.edCode.setText("000001")
        // For the test user a wrong code is refused with a toast, and the right code below opens
        // the main screen directly, not the vehicle choice.
        toast("验证码错误")
        ui.edCode.setText("000000")
        assertEquals(ControllerV2Activity::class.java.name, nextActivity().component!!.className)
        val main = Robolectric.buildActivity(ControllerV2Activity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.total_km).text == "12345km" }
        // The test user's demo car fills the main screen: mileage, remaining range and model.
        assertEquals("494", main.findViewById<TextView>(R.id.remaining_mileage).text)
        assertEquals("530Li", main.findViewById<TextView>(R.id.v_model).text)
    }

    @Test
    fun anEmptyPhoneOrNoAgreementIsRefusedBeforeAnyRequest() {
        // Both refusals come straight from the page, so the toasts are read at once without
        // waiting.
        phone("")
        ui.btnSubmit.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        phone("13800138000", agree = false)
        ui.sendCode.performClick()
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        // No activity started and still logged out: neither refusal reached the server.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(UserCenter.isLogin())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWrongCodeIsRefusedAndTheNextTryAsksForTheSliderCaptcha() {
        phone("13800138000")
        ui.sendCode.performClick()
        toast("验证码已发送")
        ui.edCode.setText("111111")
        toast("验证码错误")
        ui.edCode.setText("246810")
        // After one wrong code, the right code starts the captcha page for a result instead of
        // signing in.
        val asked = nextActivity()
        assertEquals(CaptchaActivity.requestCode, shadowOf(login).nextStartedActivityForResult.requestCode)
        // The page passes the phone with 86 put before it.
        assertEquals("8613800138000", asked.getStringExtra("phone"))

        // the user slides the piece to the gap in the picture
        val captcha = Robolectric.buildActivity(CaptchaActivity::class.java, asked).setup().get()
        // The picture loads after the page opens; until then the drawable is not a BitmapDrawable.
        waitFor { captcha.binding.bg.drawable is BitmapDrawable }
        val picture = (captcha.binding.bg.drawable as BitmapDrawable).bitmap
        // The first column whose pixel on row 75 equals the gap colour constant; first() throws if
        // no column matches.
        val gap = (0 until picture.width).first { picture.getPixel(it, 75) == 0xFF1B2B3C.toInt() }
        // Progress is a percentage of the picture width: a gap at column 150 in a 300-pixel
        // picture gives 50.
        captcha.binding.mSeek.progress = Math.round(gap * 100f / picture.width)
        // Setting progress in code does not call onStopTrackingTouch, so the test calls it to
        // submit the slide.
        shadowOf(captcha.binding.mSeek).onSeekBarChangeListener.onStopTrackingTouch(captcha.binding.mSeek)
        waitFor { captcha.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).resultCode)

        // The captcha's result is handed back to the login page with its request, after which
        // sign-in completes.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(captcha).resultIntent)
        assertEquals(FetchVehicleActivity::class.java.name, nextActivity().component!!.className)
    }
}
