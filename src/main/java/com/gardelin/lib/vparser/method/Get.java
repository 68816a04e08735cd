/*
 * Reads a value from the first argument, taken as a map, at the path given as the second argument,
 * and leaves the lookup itself to ValExp.value.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;
import com.gardelin.lib.vparser.util.ValExp;

import java.util.List;
import java.util.Map;

public class Get implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 2);

        Map json = ParamsUtil.getMap(objects, 0);
        String jsonPath = ParamsUtil.getString(objects, 1);

        return ValExp.value(jsonPath, json);
    }
}
