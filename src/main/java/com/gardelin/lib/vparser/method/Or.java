/*
 * Computes a logical OR by ParamsUtil.isTrue and returns "1" at the first true argument, so later
 * ones are not read; otherwise it returns "0".
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Or implements IMethod {

    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 1);
        for (int i = 0; i < objects.size(); i++) {
            if (ParamsUtil.isTrue(objects, i)) {
                return "1";
            }
        }
        return "0";
    }
}
