/*
 * Nullable status code and message, usable as a minimal response envelope.
 */
package com.torvatec.app.bundle.model.net

data class BMWResponseV2Base(
    var code: Int?,
    var message: String?
)
