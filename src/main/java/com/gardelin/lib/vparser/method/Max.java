/*
 * Returns the largest argument as a double. The start value, -Double.MAX_VALUE, is the lowest
 * finite double, so any finite argument replaces it.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Max implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        double result = -Double.MAX_VALUE;

        for (int i = 0; i < objects.size(); i++) {
            result = Math.max(result, ParamsUtil.getDouble(objects, i));
        }

        return result;
    }
}
