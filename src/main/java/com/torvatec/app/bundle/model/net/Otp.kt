/*
 * Holds otpID and validUntil, the latter kept as an unparsed string.
 */
package com.torvatec.app.bundle.model.net

data class Otp(
    var otpID: String,
    var validUntil: String
)
