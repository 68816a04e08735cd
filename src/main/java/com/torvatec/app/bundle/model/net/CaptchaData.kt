/*
 * Groups three non-null strings: a background image, a cut image and a verify id.
 */
package com.torvatec.app.bundle.model.net

data class CaptchaData (
    var backGroundImg: String,
    var cutImg : String,
    var verifyId: String
)
