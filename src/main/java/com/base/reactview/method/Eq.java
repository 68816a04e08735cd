/*
 * Compares two parameters and returns the string "1" when equal and "0" otherwise. Both are first
 * read as numbers and compared by double value, so 1 and 1.0 match. If that attempt throws, the
 * parameters are compared as strings instead.
 */
package com.base.reactview.method;

import com.base.reactview.util.ParamsUtil;
import com.gardelin.lib.vparser.method.IMethod;

import java.util.List;
import java.util.Objects;

/**
 * 判断两个数值/String是否相等，支持num（Double）和String
 * 返回1表示相等，0表示不等
 */
public class Eq implements IMethod {
    @Override
    public Object execute(List<Object> params, Context context) {
        ParamsUtil.verifySize(params, 2);
        try {
            Number num1 = ParamsUtil.getNumber(params, 0);
            Number num2 = ParamsUtil.getNumber(params, 1);
            return num1.doubleValue() == num2.doubleValue() ? "1" : "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s1 = ParamsUtil.getString(params, 0);
        String s2 = ParamsUtil.getString(params, 1);
        return Objects.equals(s1, s2) ? "1" : "0";
    }
}
