/*
 * Turns Base64 text or plain JSON into a ReactBean. It returns null on any failure, or when the
 * payload's minVersion is above ReactPlatform.version.
 */
package com.base.reactview;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * @Typename  组件数据转换
 */
public class ReactDataUtil {
    private static final Gson gson = new Gson();

    /**
     * Decodes the Base64 input as UTF-8 text first; malformed input is caught and gives null.
     */
    public static ReactBean parseReactBean(String res) {
        try {
            byte[] temp = Base64.decode(res, Base64.DEFAULT);
            String content = new String(temp, StandardCharsets.UTF_8);
            return parseReactBeanWithOutDecode(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ReactBean parseReactBeanWithOutDecode(String content) {
        try {
            ReactCss css = gson.fromJson(content, ReactCss.class);
            // The inner content is turned back into text with toString and parsed a second time as
            // the bean.
            if (css != null && ReactPlatform.support(css.minVersion) && css.content != null) {
                return gson.fromJson(css.content.toString(), ReactBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
