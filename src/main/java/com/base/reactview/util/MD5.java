/*
 * Computes the MD5 digest of a string's bytes and returns it as lowercase hexadecimal, either all
 * 32 characters or the middle 16. On any failure, including null input, it prints the stack trace
 * and returns null.
 */
package com.base.reactview.util;

import java.security.MessageDigest;

/**
 * 简易MD5加密
 */
public class MD5 {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 获取32位md5
     *
     * @param data
     * @return String 32位md5
     */
    public static String m32(String data) {
        try {
            byte[] btInput = data.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, so the mask is needed after the shift: for
                // byte -1 (0xff), -1 >>> 4 is 0x0fffffff, and & 0xf leaves 15, giving 'f'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            data = new String(str);
            data = data.toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return data;
    }

    /**
     * md5 16位加密
     *
     * @param url
     * @return
     */
    public static String m16(String url) {
        String temp = m32(url);
        if (temp == null) {
            return null;
        }
        // Takes characters 8 through 23 of the 32-character hex string, which are its middle 16.
        return temp.substring(8, 24);
    }

}
