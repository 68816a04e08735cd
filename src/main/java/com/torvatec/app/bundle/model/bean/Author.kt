/*
 * Token data with expiry, scope and error fields; only scope and token_type must be non-null.
 */
package com.torvatec.app.bundle.model.bean

data class Author(
    val access_token: String?,
    var error: String?,
    var error_description: String?,
    var expires_in: Long?,
    var expires_at: Long?,
    var refresh_token: String?,
    var scope: String,
    var token_type: String,
    var user_name: String?,
)
