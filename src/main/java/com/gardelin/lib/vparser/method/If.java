package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

/**
 * if::(condition,a,b) returns a when the condition is true under ParamsUtil.isTrue, else b.
 */
public class If implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 3);
        return ParamsUtil.isTrue(objects, 0) ? objects.get(1) : objects.get(2);
    }
}
