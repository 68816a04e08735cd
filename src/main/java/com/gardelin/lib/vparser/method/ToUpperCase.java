/*
 * Script method that uppercases the first argument's text, read through ParamsUtil.getString.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class ToUpperCase implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);
        // toUpperCase() follows the device's default locale.
        return ParamsUtil.getString(objects, 0).toUpperCase();
    }
}
