/*
 * Expands its children through ReactView.parseItemsOptions with the unchanged data when val is
 * true; empty children or a false val give null.
 */
package com.base.reactview.option;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.util.ParamsUtil;

import java.util.List;
import java.util.Map;

/**
 * 条件：val 为真时展开子项，否则无
 */
public class If implements Option {

    @Override
    public List<ReactBean> doAction(Map logic, Map data, List<ReactBean> items, ReactBean bean) {
        if (ParamsUtil.isEmpty(items) || !ParamsUtil.isTrue(logic, data, "val")) {
            return null;
        }
        return ReactView.parseItemsOptions(items, data);
    }
}
