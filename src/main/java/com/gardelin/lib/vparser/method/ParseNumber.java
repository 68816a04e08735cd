/*
 * Formats the first argument with the DecimalFormat pattern given as the second argument.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

public class ParseNumber implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        double number = ParamsUtil.getDouble(objects, 0);
        String format = ParamsUtil.getString(objects, 1);
        // The pattern "0" is handled by an int cast, which truncates, so 2.7 gives "2". Other
        // patterns round the way DecimalFormat does, which is half-even by default.
        if (Objects.equals(format, "0")) {
            return "" + (int) number;
        } else {
            return new DecimalFormat(format).format(number);
        }
    }
}
