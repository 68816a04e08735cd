/*
 * Response envelope; success() is true for code 0 or above, so -1 fails.
 */
package com.torvatec.app.bundle.model.net

data class InnerResp<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    fun success(): Boolean = code >= 0
}
