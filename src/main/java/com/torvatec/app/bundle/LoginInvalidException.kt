package com.torvatec.app.bundle

/**
 * 登录失败异常
 */
class LoginInvalidException : Exception("登录失败，请检查用户名和密码")
