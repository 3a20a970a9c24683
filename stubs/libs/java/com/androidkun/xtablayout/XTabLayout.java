// Stand-in for XTabLayout XTabLayout (stubs/libs): only the members the app calls, doing the real work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XTabLayout extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#E8455B");
    private static final int NORMAL = Color.parseColor("#333333");

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private ViewPager viewPager;
    private int selected;
    private float indicatorPosition;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicatorPosition = position + positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED);
        indicatorHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(pageListener);
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        indicatorPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED : NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) return;
        int left = (int) Math.floor(indicatorPosition);
        if (left < 0 || left >= count) left = Math.max(0, Math.min(selected, count - 1));
        float fraction = indicatorPosition - left;
        float[] a = indicatorBounds(left);
        float[] b = left + 1 < count && fraction > 0 ? indicatorBounds(left + 1) : a;
        float start = a[0] + (b[0] - a[0]) * fraction;
        float end = a[1] + (b[1] - a[1]) * fraction;
        canvas.drawRect(start, getHeight() - indicatorHeight, end, getHeight(), indicatorPaint);
    }

    private float[] indicatorBounds(int index) {
        TextView tab = (TextView) getChildAt(index);
        float textWidth = Math.min(tab.getPaint().measureText(tab.getText().toString()), tab.getWidth());
        float center = tab.getLeft() + tab.getWidth() / 2f;
        return new float[]{center - textWidth / 2, center + textWidth / 2};
    }
}
