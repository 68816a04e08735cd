/*
 * Writes value at the path key in data through ValExp.set, changing the map in place; nothing is
 * written when value is null or key is empty, and null is returned either way.
 */
package com.base.reactview.option;

import android.text.TextUtils;

import com.base.reactview.ReactBean;
import com.base.reactview.ValExp;
import com.base.reactview.util.ParamsUtil;

import java.util.List;
import java.util.Map;

/**
 * 赋值：把 value 写入 data 的 key（路径），供后面的项使用；不产生项
 */
public class Set implements Option {

    @Override
    public List<ReactBean> doAction(Map logic, Map data, List<ReactBean> items, ReactBean bean) {
        Object value = ParamsUtil.get(logic, data, "value");
        String key = ParamsUtil.getString(logic, data, "key");
        if (value != null && !TextUtils.isEmpty(key)) {
            ValExp.set(key, data, value);
        }
        return null;
    }
}
