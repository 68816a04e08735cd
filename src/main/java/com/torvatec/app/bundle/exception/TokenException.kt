/*
 * Exception for an abnormal login state, carrying a fixed message.
 */
package com.torvatec.app.bundle.exception

class TokenException:Exception("登录状态异常")
