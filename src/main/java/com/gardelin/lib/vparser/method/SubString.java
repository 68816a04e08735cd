/*
 * Returns the part of the first argument between the start and end indexes given as the second and
 * third arguments.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class SubString implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {

        ParamsUtil.verifySize(objects, 3);

        String str = ParamsUtil.getString(objects, 0);
        int start = ParamsUtil.getInt(objects, 1);
        int end = ParamsUtil.getInt(objects, 2);

        // 防止越界
        if(end>str.length()) end = str.length();

        // Only the end index is clamped, so a negative start, or a start greater than the clamped
        // end, throws StringIndexOutOfBoundsException.
        return str.substring(start, end);
    }
}
