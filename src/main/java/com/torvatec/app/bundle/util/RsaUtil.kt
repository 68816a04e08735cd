/*
 * Encrypts a string with an RSA public key supplied as Base64 text, optionally wrapped in PEM
 * marker lines, and returns the ciphertext as Base64.
 */
package com.torvatec.app.bundle.util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtil {

    private const val TAG = "RsaUtil"

    /**
     * 公钥加密
     *
     * @param data 需要加密的数据
     * @param publicKey 公钥
     * @return 返回加密数据
     */
    fun encryptByPublicKey(data: String, publicKey: String): String {
        //移除得到的公钥中的无用字符
        val blankKey = publicKey
            .replace("-----BEGIN PUBLIC KEY-----\r\n", "")
            .replace("\r\n-----END PUBLIC KEY-----", "")
        val publicKeyBytes = Base64.decode(blankKey, Base64.DEFAULT)
        val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val generatePublic = keyFactory.generatePublic(x509KeySpec)
        // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, for example
        // 245 bytes for a 2048-bit key, so longer UTF-8 input makes doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, generatePublic)
        return Base64.encodeToString(
            cipher.doFinal(data.toByteArray()),
            Base64.CRLF
        )
    }
}
