/*
 * Decodes the first argument as Base64 with Android's DEFAULT flags and builds the result string
 * from the decoded bytes in the platform default charset.
 */
package com.gardelin.lib.vparser.method;

import android.util.Base64;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Base64Decode implements IMethod {

    private static final String TAG = "Base64Decode";

    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 1);

        String str = ParamsUtil.getString(objects, 0);

        return new String(Base64.decode(str, Base64.DEFAULT));
    }
}
