package com.torvatec.app.bundle.model.net

/**
 * 登录请求
 */
data class LoginBody(
    var mobile: String,
    var password: String,
    var deviceId: String,
    var verifyId: String = ""
)
