// Stand-in for WheelView WheelView (stubs/libs): only the members the app calls, doing the real work.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int NONE = 0, FLING = 1, SNAP = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFlingVelocity, maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int selected;
    private float scrollY;
    private float lastY;
    private float textSize;
    private float itemHeight;
    private int phase = NONE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        scrollY = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScroll();
        selected = 0;
        scrollY = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return Math.max(0, Math.min(selected, count() - 1));
    }

    public void setCurrentItem(int index) {
        stopScroll();
        selected = Math.max(0, Math.min(index, count() - 1));
        scrollY = selected * itemHeight;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void stopScroll() {
        scroller.forceFinished(true);
        phase = NONE;
    }

    private float maxScroll() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize((int) (textSize * 4) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return true;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollY += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) scrollY = Math.max(0, Math.min(scrollY, maxScroll()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxScroll();
                    scroller.fling(0, (int) scrollY, 0, (int) -velocity, 0, 0, min, max);
                    phase = FLING;
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    private void settle() {
        float target = Math.round(scrollY / itemHeight) * itemHeight;
        if (!cyclic) target = Math.max(0, Math.min(target, maxScroll()));
        int distance = (int) (target - scrollY);
        if (distance != 0) {
            scroller.startScroll(0, (int) scrollY, 0, distance, 200);
            phase = SNAP;
            postInvalidateOnAnimation();
        } else {
            scrollY = target;
            finishSelection();
        }
    }

    @Override
    public void computeScroll() {
        if (phase == NONE) return;
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (phase == FLING) {
            phase = NONE;
            settle();
        } else {
            phase = NONE;
            finishSelection();
        }
    }

    private void finishSelection() {
        int count = count();
        if (count == 0) return;
        int index = Math.round(scrollY / itemHeight);
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        scrollY = index * itemHeight;
        invalidate();
        if (index != selected) {
            selected = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }

    /**
     * Draws the items as flat, evenly spaced rows, with the centre row larger and darker, unlike
     * the library's WheelView, which draws its rows on a curved, 3D-looking wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = count();
        if (count == 0) return;
        int base = (int) Math.floor(scrollY / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = base - half; i <= base + half; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float offset = i * itemHeight - scrollY;
            boolean center = Math.abs(offset) < itemHeight / 2;
            Object item = adapter.getItem(index);
            String text = item == null ? "" : String.valueOf(item);
            float size = center ? textSize : textSize * 0.9f;
            textPaint.setTextSize(size);
            float width = textPaint.measureText(text);
            if (available > 0 && width > available) textPaint.setTextSize(size * available / width);
            textPaint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            float y = centerY + offset - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text, centerX, y, textPaint);
        }
    }
}
