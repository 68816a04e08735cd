package com.base.reactview.option;

import com.base.reactview.ReactBean;

import java.util.List;
import java.util.Map;

/**
 * An "op" item of a template: reads its params from logic against data and returns the beans it
 * stands for, or null for none. items are the op's children (its react list), bean the op itself.
 */
public interface Option {
    List<ReactBean> doAction(Map logic, Map data, List<ReactBean> items, ReactBean bean);
}
