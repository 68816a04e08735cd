/*
 * Carries a numeric code, an error flag, an optional description and optional CaptchaData, all
 * mutable.
 */
package com.torvatec.app.bundle.model.net

data class Captcha (
    var code: Int,
    var data: CaptchaData?,
    var description: String?,
    var error: Boolean
)
