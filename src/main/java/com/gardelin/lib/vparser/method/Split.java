/*
 * Splits the first argument on the second, which String.split treats as a regular expression, so
 * "." matches any character. Trailing empty pieces are dropped, and the result is a fixed-size
 * list.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.Arrays;
import java.util.List;

public class Split implements IMethod {

    private final static String TAG = "Split";

    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 2);

        String arrStr = ParamsUtil.getString(objects, 0);
        String separator = ParamsUtil.getString(objects, 1);
        String[] arr = arrStr.split(separator);
        return Arrays.asList(arr);
    }
}
