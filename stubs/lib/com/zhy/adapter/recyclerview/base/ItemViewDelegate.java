/*
 * Stand-in for the zhy base-adapter library (com.zhy.adapter.recyclerview), which no registry here
 * serves: one row kind of a MultiItemTypeAdapter, written from the app's callers.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    /** The layout inflated for each row of this kind. */
    int getItemViewLayoutId();

    /** Whether this delegate draws the given item. */
    boolean isForViewType(T item, int position);

    /** Binds the item to a row, at its position in the adapter's own list. */
    void convert(ViewHolder holder, T t, int position);
}
