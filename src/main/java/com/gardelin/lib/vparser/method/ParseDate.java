/*
 * Parses the first argument with the SimpleDateFormat pattern given as the second and returns
 * epoch milliseconds as a Long. Any failure is printed and yields an empty string instead of a
 * number.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ParseDate implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        String time = ParamsUtil.getString(objects, 0);
        String format = ParamsUtil.getString(objects, 1);
        try {
            return new SimpleDateFormat(format).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
