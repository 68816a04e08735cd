/*
 * Holds seven non-null String fields. The overridden toString prints every field, sign included,
 * with values in single quotes and the package label in backticks.
 */
package com.torvatec.app.bundle.model.bean

data class WxPayInfo(
        val appid: String,
        val partnerid: String,
        val prepayid: String,
        val `package`: String,
        val noncestr: String,
        val timestamp: String,
        val sign: String
) {
    override fun toString(): String {
        return "WxPayInfo(appid='$appid', partnerid='$partnerid', prepayid='$prepayid', `package`='${`package`}', noncestr='$noncestr', timestamp='$timestamp', sign='$sign')"
    }
}
