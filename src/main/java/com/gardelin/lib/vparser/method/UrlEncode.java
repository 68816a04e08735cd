/*
 * Script method that form-encodes the first argument for a query string, with UTF-8 bytes, so "a
 * b&c" gives "a+b%26c".
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.net.URLEncoder;
import java.util.List;

/**
 * Form-encodes the text as UTF-8, so a space becomes "+".
 */
public class UrlEncode implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        try {
            return URLEncoder.encode(ParamsUtil.getString(objects, 0), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch only satisfies the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
