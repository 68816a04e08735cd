/*
 * Returns the first argument as converted to a string by ParamsUtil.getString.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Echo implements IMethod {

    @Override
    public Object execute(List<Object> params, Context context) {

        return ParamsUtil.getString(params,0);
    }
}
