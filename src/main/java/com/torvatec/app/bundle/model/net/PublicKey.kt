package com.torvatec.app.bundle.model.net

/**
 * 公用密钥
 */
data class PublicKey(/*密钥过期时间*/
                     var expires: String,
                     /*公共密钥字符串*/
                     var value: String)
