/*
 * Returns the smallest argument as a double. The start value, Double.MAX_VALUE, is the highest
 * finite double, so any finite argument replaces it.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Min implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        double result = Double.MAX_VALUE;

        for (int i = 0; i < objects.size(); i++) {
            result = Math.min(result, ParamsUtil.getDouble(objects, i));
        }

        return result;
    }
}
