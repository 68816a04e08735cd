/*
 * Script method that turns form-encoded text back into plain text, reading the first argument and
 * decoding its bytes as UTF-8, so "a+b%21" gives "a b!".
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.net.URLDecoder;
import java.util.List;

/**
 * Inverse of UrlEncode. A malformed % sequence throws IllegalArgumentException.
 */
public class UrlDecode implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        try {
            return URLDecoder.decode(ParamsUtil.getString(objects, 0), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch only satisfies the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
