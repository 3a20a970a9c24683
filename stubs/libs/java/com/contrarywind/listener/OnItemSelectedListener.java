// Stand-in for WheelView OnItemSelectedListener (stubs/libs): only the members the app calls, doing the real work.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
