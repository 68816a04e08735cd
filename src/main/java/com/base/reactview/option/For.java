/*
 * Repeats its children count times. Each child is parsed with ReactView.parseReactBean against a
 * copy of data whose index key holds the pass number, and the results are kept in order; e.g.
 * count 2 with children A and B gives A0, B0, A1, B1.
 */
package com.base.reactview.option;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 循环 count 次
 * count：次数
 * index：循环下标{index}，默认为__index
 */
public class For implements Option {

    @Override
    public List<ReactBean> doAction(Map logic, Map data, List<ReactBean> items, ReactBean bean) {
        if (ParamsUtil.isEmpty(items)) {
            return null;
        }
        int count = ParamsUtil.getInt(logic, data, "count");
        String index = ParamsUtil.getString(logic, data, "index", "__index");
        List<ReactBean> result = new ArrayList<>();
        // A count of zero or less runs no pass and returns an empty list, not null.
        for (int i = 0; i < count; i++) {
            // As in ForEach, each pass gets its own copy of data.
            Map<String, Object> newData = new HashMap<>(data);
            newData.put(index, i);
            for (ReactBean item : items) {
                result.add(ReactView.parseReactBean(item, newData));
            }
        }
        return result;
    }
}
