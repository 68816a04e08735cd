/*
 * Base64-encodes the first argument's bytes in the platform default charset. The DEFAULT flag
 * wraps lines at 76 characters and ends the output with a newline.
 */
package com.gardelin.lib.vparser.method;

import android.util.Base64;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Base64Encode implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 1);

        String str = ParamsUtil.getString(objects, 0);

        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT));
    }

}
