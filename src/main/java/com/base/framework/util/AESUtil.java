/*
 * Encrypts and decrypts strings with AES under a 16-byte key derived from a rule string, and the
 * one-argument forms use the built-in default key. encode returns the ciphertext as Base64, and
 * decode reverses it only when given the same rule string. encodeBase64 wraps that Base64 text in
 * a second Base64 layer, and decodeBase64 removes the outer layer before calling decode. Failures
 * inside the cipher and encoding steps are caught, their stack trace is printed, and null is
 * returned.
 */
package com.base.framework.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串加密算法
 */
public class AESUtil {
    static final String charset = "utf-8";

    static final String AES = "AES";

    private static final String default_key = "DEFAULT_KEY_PLACEHOLDER";

    static final Base64.Decoder decoder = Base64.getDecoder();

    static final  Base64.Encoder encoder = Base64.getEncoder();

    public static String encodeBase64(String content){
        String str = encode(content);
        // A null from encode means encryption failed, so it is passed on rather than wrapped.
        if(str==null) return null;
        try {
            return  new String(encoder.encode(str.getBytes(charset)),charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String decodeBase64(String content){
        try {
            // Strips the outer Base64 layer added by encodeBase64; text that is not valid Base64
            // throws IllegalArgumentException, which is caught so the method returns null.
            String str = new String(decoder.decode(content),charset);
            return decode(str);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encode(String content){
        return encode(default_key,content);
    }

    public static String decode(String content){
        return decode(default_key,content);
    }

    public static String encode(String encodeRules, String content) {
        try {
            // The key is the first 16 bytes of SHA-1(SHA-1(rules)): what a SHA1PRNG seeded with
            // the rules gives on the JVM. Android's SHA1PRNG ignores the seed.
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // The rule string is turned into bytes with the platform default charset, not the
            // UTF-8 constant, so the key for non-ASCII rules can differ between platforms.
            byte[] raw = Arrays.copyOf(sha.digest(sha.digest(encodeRules.getBytes())), 16);

            SecretKey key = new SecretKeySpec(raw, AES);

            // 根据密钥，对Cipher对象进行初始化，ENCRYPT_MODE表示加密模式
            Cipher cipher = Cipher.getInstance(AES);

            cipher.init(Cipher.ENCRYPT_MODE, key);

            // Plaintext is encoded as UTF-8 before encryption, and decode turns the result back
            // into a string as UTF-8.
            byte[] result = cipher.doFinal(content.getBytes(charset));

            return new String(encoder.encode(result),charset);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decode(String encodeRules, String content) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // This derivation must match encode's exactly: any difference produces another key,
            // and the text will not round-trip.
            byte[] raw = Arrays.copyOf(sha.digest(sha.digest(encodeRules.getBytes())), 16);

            SecretKey key = new SecretKeySpec(raw, AES);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Expects the single-layer Base64 produced by encode, not the double layer from
            // encodeBase64.
            byte[] result = cipher.doFinal(decoder.decode(content));
            return new String(result,charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Round-trip demo: prints the double-Base64 ciphertext of a short string, then the string
     * recovered from it.
     */
    public static void main(String[] args){
        String str = "1236";
        String sss = AESUtil.encodeBase64(str);
        System.out.println(sss);

        String str_result = AESUtil.decodeBase64(sss);
        System.out.println(str_result);
    }

}
