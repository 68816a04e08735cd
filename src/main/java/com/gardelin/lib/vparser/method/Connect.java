package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

/**
 * Joins the text of every argument in order: connect::(a,1,b) gives "a1b".
 */
public class Connect implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.size(); i++) {
            sb.append(ParamsUtil.getString(objects, i));
        }
        return sb.toString();
    }
}
