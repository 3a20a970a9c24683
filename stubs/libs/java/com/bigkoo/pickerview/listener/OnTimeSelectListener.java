// Stand-in for Android-PickerView OnTimeSelectListener (stubs/libs): only the members the app calls, doing the real work.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
