/*
 * Evaluates the first argument as an arithmetic expression with CalcUtil.calc and returns the
 * resulting double as a string formatted by CalcExp.DECIMAL_FORMAT.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.CalcExp;
import com.gardelin.lib.vparser.util.CalcUtil;
import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Calc implements IMethod {
    @Override
    public Object execute(List<Object> params, Context context) {
        ParamsUtil.verifySize(params, 1);
        String exp = ParamsUtil.getString(params, 0);

        double result = CalcUtil.calc(exp.toCharArray(), 1, 1, null);
        return CalcExp.DECIMAL_FORMAT.format(result);
    }
}
