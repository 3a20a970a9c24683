package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when a touch lands outside the focused text field.
 */
public class SfyC {

    /** True when v is a text field and the touch point lies outside its bounds on screen. */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        float x = event.getRawX();
        float y = event.getRawY();
        return !(x > left && x < left + v.getWidth() && y > top && y < top + v.getHeight());
    }

    /** Hides the keyboard shown for v (or the activity's focused view); true when it was showing and is now hidden. */
    public static boolean hideInputMethod(Context context, View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View target = v != null ? v : activity.getCurrentFocus();
        if (imm == null || target == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
