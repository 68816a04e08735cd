/*
 * Returns "1" or "0" for equality, comparing the first two arguments as doubles. If either numeric
 * conversion throws, it instead compares the raw objects with Objects.equals.
 */
package com.gardelin.lib.vparser.method;

import com.gardelin.lib.vparser.util.ParamsUtil;

import java.util.List;
import java.util.Objects;

public class Eq implements IMethod {
    @Override
    public Object execute(List<Object> objects, Context context) {
        ParamsUtil.verifySize(objects, 2);
        try {
            return ParamsUtil.getNumber(objects, 0).doubleValue() == ParamsUtil.getNumber(objects, 1).doubleValue() ? "1" : "0";
        } catch (Exception ignored) {
            return Objects.equals(objects.get(0), objects.get(1)) ? "1" : "0";
        }
    }
}
