/*
 * Formats the first argument, read as epoch milliseconds, with the SimpleDateFormat pattern given
 * as the second argument. It uses the device's default locale and time zone.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class FormatDate implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        long millis = ParamsUtil.getLong(objects, 0);
        String format = ParamsUtil.getString(objects, 1);

        return new SimpleDateFormat(format).format(new Date(millis));
    }
}
