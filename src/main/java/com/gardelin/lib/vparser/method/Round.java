/*
 * Rounds the first argument half up to a Long, so 2.5 gives 3 and -2.5 gives -2.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Round implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);

        double number = ParamsUtil.getDouble(objects, 0);
        return Math.round(number);
    }
}
