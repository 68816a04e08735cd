package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Tests whether the first argument holds the second: an element of a list or array, or a part of
 * the text. Returns "1" or "0" like the other comparisons.
 */
public class Contains implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        Object obj = objects.get(0);
        if (obj instanceof Object[]) {
            obj = Arrays.asList((Object[]) obj);
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).contains(objects.get(1)) ? "1" : "0";
        }
        String text = ParamsUtil.getString(objects, 0);
        String part = ParamsUtil.getString(objects, 1);
        return text.contains(part) ? "1" : "0";
    }
}
