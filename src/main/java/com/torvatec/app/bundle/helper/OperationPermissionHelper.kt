/*
 * Keeps a comma-joined set of command names in ConfigCenter and puts a fingerprint check in front
 * of each listed command. setOpNeedPermissions edits that set. checkPermission reads it and either
 * answers at once or posts a fingerprint prompt to the main thread. It returns an AsyncSubject
 * that emits one (allowed, message) pair when the prompt ends. Build.VERSION_CODES.P and later use
 * BiometricPrompt; older phones use FingerprintManager.
 */
package com.torvatec.app.bundle.helper

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.model.Operation
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

/**
 * The fingerprint gate per remote command: the commands chosen in SafeActivity need the owner's
 * fingerprint before they are sent. checkPermission answers (allowed, reason for a refusal).
 */
object OperationPermissionHelper {
    /**
     * ConfigCenter key for the stored list. The value is command names joined with commas, so a
     * name must not itself contain a comma.
     */
    private const val KEY = "__op_need_permissions"

    /**
     * A missing value gives an empty list, and empty pieces are dropped: ",a,,b" reads as [a, b].
     */
    fun getNeedPermissions(): Collection<String> =
        ConfigCenter.getString(KEY)?.split(",")?.filter { it.isNotEmpty() }.orEmpty()

    fun setOpNeedPermissions(op: String, need: Boolean) {
        // toMutableSet drops duplicates and keeps first-seen order. With "a,b" stored, adding c
        // saves "a,b,c" and then removing a saves "b,c".
        val ops = getNeedPermissions().toMutableSet()
        if (need) ops.add(op) else ops.remove(op)
        ConfigCenter.setString(KEY, ops.joinToString(","))
    }

    private fun fingerprints(context: Context): FingerprintManager? =
        context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

    /** The phone has a fingerprint sensor the app can use. */
    fun canUserFinger(context: Context): Boolean = fingerprints(context)?.isHardwareDetected == true

    fun hasEnrolledFingerprints(context: Context): Boolean = fingerprints(context)?.hasEnrolledFingerprints() == true

    /**
     * A command that needs no fingerprint (and force is false) passes at once; otherwise the
     * fingerprint prompt decides, and a phone that can't ask refuses.
     */
    fun checkPermission(context: Context, op: String, force: Boolean = false): Observable<Pair<Boolean, String>> {
        // force = true skips the list, so even an unlisted command needs a fingerprint.
        if (!force && op !in getNeedPermissions()) {
            return Observable.just(true to "")
        }
        if (!canUserFinger(context)) {
            return Observable.just(false to "需要指纹验证,但手机不支持指纹")
        }
        if (!hasEnrolledFingerprints(context)) {
            return Observable.just(false to "需要指纹验证,但手机未录入指纹")
        }
        // An AsyncSubject hands its one final value to every subscriber once it completes, even to
        // one that subscribes after the prompt has ended. Any answer after completion is ignored.
        val subject = AsyncSubject.create<Pair<Boolean, String>>()
        val answer = { ok: Boolean, msg: String ->
            subject.onNext(ok to msg)
            subject.onComplete()
        }
        // The prompt is built and shown on the main thread, so checkPermission can be called from
        // any thread. Its result arrives later through the subject.
        val main = Handler(Looper.getMainLooper())
        main.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BiometricPrompt.Builder(context)
                    .setTitle("指纹验证")
                    .setDescription(Operation.getLabel(op))
                    .setNegativeButton("取消", { main.post(it) }) { _, _ -> answer(false, "已取消") }
                    .build()
                    .authenticate(CancellationSignal(), { main.post(it) }, object : BiometricPrompt.AuthenticationCallback() {
                        // A finger that doesn't match gives no answer; only success or an error
                        // ends the wait.
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) = answer(true, "")
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) =
                            answer(false, errString?.toString() ?: "指纹验证失败")
                    })
            } else {
                // The !! holds because hasEnrolledFingerprints returned true only with a manager
                // present. Passing main runs these callbacks on the main thread.
                fingerprints(context)!!.authenticate(null, CancellationSignal(), 0, object : FingerprintManager.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) = answer(true, "")
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) =
                        answer(false, errString?.toString() ?: "指纹验证失败")
                }, main)
            }
        }
        return subject
    }
}
