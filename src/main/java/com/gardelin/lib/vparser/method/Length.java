/*
 * Returns the size of the first argument as an Integer: the array length, the collection size, or
 * the string length in UTF-16 code units. Any other type, including null, throws
 * IllegalArgumentException.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.Collection;
import java.util.List;

public class Length implements IMethod {

    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 1);

        Object obj = objects.get(0);

        if (obj instanceof Object[]) {
            return ((Object[]) obj).length;
        } else if (obj instanceof Collection) {
            return ((Collection) obj).size();
        } else if (obj instanceof String) {
            return ((String) obj).length();
        } else {
            throw new IllegalArgumentException("不支持的类型");
        }
    }
}
