/*
 * Computes a logical AND of all arguments as judged by ParamsUtil.isTrue, returning "1" or "0" as
 * strings.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class And implements IMethod {

    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 1);

        // Stops at the first false argument, so later arguments are never checked.
        for (int i = 0; i < objects.size(); i++) {
            if (!ParamsUtil.isTrue(objects, i)) {
                return "0";
            }
        }
        return "1";
    }
}
