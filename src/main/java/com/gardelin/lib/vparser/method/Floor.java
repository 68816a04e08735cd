/*
 * Rounds the first argument down to a whole number and returns it as a Double, so -2.1 gives -3.0.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Floor implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 1);

        double number = ParamsUtil.getDouble(objects, 0);
        return Math.floor(number);
    }
}
