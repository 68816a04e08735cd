/*
 * Token response fields; code, message, access_token, both expiry values, refresh_token, user_name
 * and gcid may be null.
 */
package com.torvatec.app.bundle.model.net

data class AuthorV2(
    var code: Int?,
    var message: String?,
    var access_token: String?,
    var cid: String,
    var expires_in: Long?,
    var expires_at: Long?,
    var refresh_token: String?,
    var token_type: String,
    var usid: String,
    var user_name: String?,
    var gcid: String?
)
