/*
 * Checks that the security page decides which car commands need a fingerprint. The fingerprint
 * hardware is reported present and enrolled; turning a command on runs a biometric prompt, whose
 * success or cancel the test drives through ShadowBiometricPrompt. On the main screen a command
 * not chosen, unlock, is sent at once as a started service, while lock waits until the prompt
 * succeeds.
 */
package com.torvatec.app.bundle.page.safe

import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.StandInUser
import com.torvatec.app.bundle.StandInUser.waitFor
import com.torvatec.app.bundle.helper.OperationPermissionHelper
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.page.setting.Setting2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast

/** Security settings: the commands chosen there ask for the owner's fingerprint before they are sent. */
@RunWith(RobolectricTestRunner::class)
class SafeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theChosenCommandsAskForTheFingerprint() {
        StandInUser.signIn()
        // Hardware present and a fingerprint enrolled, so the app can show the prompt at all.
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setHasEnrolledFingerprints(true)
        val settings = Robolectric.buildActivity(Setting2Activity::class.java).setup().get()
        settings.findViewById<View>(R.id.aqsz).performClick()
        val safe = Robolectric.buildActivity(SafeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals("在下面选择哪些操作需要指纹验证", safe.findViewById<TextView>(R.id.info).text.toString())
        val rows = safe.findViewById<LinearLayout>(R.id.content)
        // Rows in page order: index 0 is the lock and 2 the horn.
        fun switch(row: Int) = rows.getChildAt(row).findViewById<CompoundButton>(R.id.edit)

        // the lock needs the fingerprint from now on: choosing it takes the fingerprint too
        switch(0).performClick()
        // Turning the switch on first shows the prompt; the setting is saved only after success,
        // confirmed by the toast.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" }
        // the horn: the prompt is cancelled, so nothing changes
        switch(2).performClick()
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A cancel comes back as an error code with its message, which the page puts in its
        // failure toast.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "已取消")
        waitFor { ShadowToast.getTextOfLatestToast() == "指纹验证失败[已取消]" }
        assertFalse(switch(2).isChecked)
        // Only the lock needs the fingerprint after both attempts.
        assertEquals(listOf("DOOR_LOCK"), OperationPermissionHelper.getNeedPermissions().toList())

        // the main screen's buttons: unlock is sent at once, lock only after the fingerprint
        val main = Robolectric.buildActivity(ControllerV2Activity::class.java).setup().get()
        // Drains every service the main screen started on creation, so the peeks below see only
        // what the buttons start.
        while (shadowOf(app).nextStartedService != null) Unit
        main.findViewById<View>(R.id.unlock).performClick()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        // The command travels as the operation extra of the started service.
        assertEquals("DOOR_UNLOCK", shadowOf(app).nextStartedService.getStringExtra("operation"))
        // No prompt for unlock, since it was not chosen.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        main.findViewById<View>(R.id.lock).performClick()
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // While the prompt is open, nothing has been started.
        assertNull(shadowOf(app).peekNextStartedService())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        assertEquals("DOOR_LOCK", shadowOf(app).nextStartedService.getStringExtra("operation"))
    }
}
