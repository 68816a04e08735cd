/*
 * Deletes the path named by key from data through ValExp.remove when key is non-empty; the map
 * changes in place and null is returned, so no items result.
 */
package com.base.reactview.option;

import android.text.TextUtils;

import com.base.reactview.ReactBean;
import com.base.reactview.ValExp;
import com.base.reactview.util.ParamsUtil;

import java.util.List;
import java.util.Map;

/**
 * 删除：从 data 中移除 key（路径）；不产生项
 */
public class Remove implements Option {

    @Override
    public List<ReactBean> doAction(Map logic, Map data, List<ReactBean> items, ReactBean bean) {
        String key = ParamsUtil.getString(logic, data, "key");
        if (!TextUtils.isEmpty(key)) {
            ValExp.remove(key, data);
        }
        return null;
    }
}
