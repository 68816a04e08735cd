/*
 * Computes MD5 digests of strings as lowercase hex: m32 gives the full 32 characters and m16 the
 * middle 16. Both return null when hashing fails, including for null input, since getBytes then
 * throws inside the try.
 */
package com.gardelin.lib.vparser.util;

import java.security.MessageDigest;

public class MD5 {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String m32(String data) {
        try {
            // Uses the platform default charset, so non-ASCII text hashes according to that
            // encoding.
            byte[] btInput = data.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(btInput);
            byte[] md = messageDigest.digest();
            char[] str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                // Each byte becomes two hex characters, high nibble first; the 0xf mask drops
                // sign-extended bits, e.g. byte 0xA3 gives 'a' then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String m16(String data) {
        String data32 = m32(data);
        if (data32 == null) {
            return null;
        }
        // Characters 8 to 23 of the hex string, which are digest bytes 4 to 11.
        return data32.substring(8, 24);
    }
}
