// Stand-in for AutoLayout's AutoLinearLayout (stubs/libs): a LinearLayout whose children's px sizes are design px,
// scaled to the screen (see AutoUtils).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return AutoUtils.pxAttributes(super.generateLayoutParams(attrs), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AutoUtils.scaleChildren(this);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
