/*
 * Expands a list of template beans once per element of the resolved "items" value, resolving each
 * copy through ReactView.parseReactBean with its own data map. Each copy sees the element position
 * under the index name, and the element itself under key when key is set. It returns null when
 * there are no templates or no items value.
 */
package com.base.reactview.option;

import android.text.TextUtils;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.util.ParamsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 循环
 * key：用于取值items中数据{key}
 * items：用于遍历的数据，List/数组，其他值作为单个元素
 * index：用于表示循环下标{index}，默认为__index
 */
public class ForEach implements Option {

    @Override
    public List<ReactBean> doAction(Map logic, Map data, List<ReactBean> items, ReactBean items2) {
        if (ParamsUtil.isEmpty(items)) {
            return null;
        }
        Object obj = ParamsUtil.get(logic, data, "items");
        if (obj == null) {
            return null;
        }
        String key = ParamsUtil.getString(logic, data, "key");
        String index = ParamsUtil.getString(logic, data, "index", "__index");
        //重新造个数组
        List list = new ArrayList();
        // A List is copied, an array is spread, and any other value becomes a single element.
        if (obj instanceof List) {
            list.addAll((Collection) obj);
        } else if (obj instanceof Object[]) {
            list.addAll(Arrays.asList((Object[]) obj));
        } else {
            list.add(obj);
        }
        List<ReactBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            // A fresh copy for each element keeps each element's index and key out of the caller's
            // map and out of the other iterations.
            Map<String, Object> newData = new HashMap<>(data);
            newData.put(index, i);
            if (!TextUtils.isEmpty(key)) {
                //直接指定新的参数名
                newData.put(key, o);
            }
            // Output is grouped by element: 3 elements and 2 templates give 6 beans in the order
            // e0t0, e0t1, e1t0 and so on.
            for (ReactBean bean : items) {
                result.add(ReactView.parseReactBean(bean, newData));
            }
        }
        return result;
    }
}
