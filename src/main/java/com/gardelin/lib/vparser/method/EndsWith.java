/*
 * Returns "1" when the first argument ends with the second, else "0"; an empty second argument
 * always gives "1".
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class EndsWith implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);

        String text = ParamsUtil.getString(objects, 0);
        String prefix = ParamsUtil.getString(objects, 1);

        return text.endsWith(prefix)?"1":"0";
    }
}
