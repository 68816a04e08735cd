package unnamed

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Object to provide AES encryption and decryption utilities.
 */
object AESUtil {
    private const val KEY = "AES_KEY_16_BYTES" // Encryption key
    private const val IV = "coredata20210220"  // Initialization vector
    private const val AES_ALGORITHM = "AES/CBC/PKCS5Padding" // AES algorithm
    private const val CHARSET_NAME = "UTF-8"   // Charset name

    /**
     * Encrypts the input data using AES algorithm.
     * @param data The data to be encrypted.
     * @return The encrypted data as a Base64 encoded string.
     */
    fun encrypt(data: String): String {
        // Convert the key and IV strings to ByteArray (UTF-8)
        val keyBytes = KEY.toByteArray(Charset.forName(CHARSET_NAME))
        val keySpec = SecretKeySpec(keyBytes, "AES")
        val ivParameterSpec = IvParameterSpec(IV.toByteArray(Charset.forName(CHARSET_NAME)))

        // Initialize the cipher for encryption
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)

        // Convert the input data to ByteArray (UTF-8)
        val dataBytes = data.toByteArray(Charset.forName(CHARSET_NAME))

        // Encrypt the data and convert the result to Base64 string
        return Base64.encodeToString(cipher.doFinal(dataBytes), Base64.NO_WRAP)
    }

    /**
     * Decrypts the input data using AES algorithm.
     * @param data The data to be decrypted.
     * @return The decrypted data as a string.
     */
    fun decrypt(data: String): String {
        // Convert the key and IV strings to ByteArray (UTF-8)
        val keyBytes = KEY.toByteArray(Charset.forName(CHARSET_NAME))
        val keySpec = SecretKeySpec(keyBytes, "AES")
        val ivParameterSpec = IvParameterSpec(IV.toByteArray(Charset.forName(CHARSET_NAME)))

        // Initialize the cipher for decryption
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)

        // Decrypt the data and convert the result to string
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charset.forName(CHARSET_NAME))
    }
}
