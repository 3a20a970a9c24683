// Stand-in for WheelView WheelAdapter (stubs/libs): only the members the app calls, doing the real work.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
