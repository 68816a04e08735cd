/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry here serves: the
 * items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
