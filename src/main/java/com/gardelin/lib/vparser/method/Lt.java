/*
 * Returns "1" when the first argument is strictly less than the second as doubles, else "0". NaN
 * on either side gives "0".
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;

public class Lt implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {


        ParamsUtil.verifySize(objects, 2);

        Number number1 = ParamsUtil.getNumber(objects, 0);
        Number number2 = ParamsUtil.getNumber(objects, 1);

        return number1.doubleValue() < number2.doubleValue()?"1":"0";
    }
}
