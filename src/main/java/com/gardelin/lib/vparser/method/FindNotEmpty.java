package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

/**
 * Returns the first argument that is neither null nor empty text, or "" when all are empty.
 */
public class FindNotEmpty implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        for (Object obj : objects) {
            if (obj != null && !"".equals(obj)) {
                return obj;
            }
        }
        return "";
    }
}
