/*
 * Draws five star shapes and lets touches set a rating in half-star steps, kept in the int field
 * rate. onMeasure asks for a 24dp square per star. cell() turns the laid-out size into one square
 * cell per star, and onDraw and onTouchEvent both measure from that cell, so the stars drawn and
 * the spots touched line up. buildStar refills the single shared Path before each star is drawn,
 * so it must run right before that star's drawPath calls. setRate clamps and redraws without
 * calling the listener; only touches call it.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars that the user sets by tapping or dragging, in half-star steps. The rate runs from 0 to
 * 10 (10 = five full stars); the listener hears each change the user makes and the rate on release.
 */
public class StarRatingView extends View {

    public interface OnRateChangeListener {
        void onRateChange(float rate);
    }

    private static final int STARS = 5;
    private static final int MAX_RATE = STARS * 2;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Counts half stars. setRate clamps it to 0..MAX_RATE, but a touch clamps it to 1..MAX_RATE,
     * so only code, not the user, can set zero stars.
     */
    private int rate;
    private OnRateChangeListener listener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onPaint.setColor(0xFFE8455B);
        offPaint.setColor(0xFFDDDDDD);
        setClickable(true);
    }

    public void setRate(int rate) {
        // For example, setRate(13) stores 10 and setRate(-2) stores 0; invalidate() makes onDraw
        // show the new value.
        this.rate = Math.max(0, Math.min(MAX_RATE, rate));
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each star's square side is the smaller of one fifth of the content width and the full
     * content height. It is kept at least 1 so the division in onTouchEvent never divides by zero
     * before layout or when padding fills the view. For example, a 300x40 content area gives
     * min(60, 40) = 40.
     */
    private float cell() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1f, Math.min(w / STARS, h));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this asks for 48 px per star, so 240 px plus padding in width. resolveSize
        // keeps an exact parent size and caps the request at an AT_MOST limit.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cell();
        // Stars are centred vertically in the content area but laid out from the left padding, so
        // any width beyond five cells stays empty on the right.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + size * i + size / 2f;
            // An outer radius of 0.45 of the cell leaves a small gap between neighbouring stars.
            buildStar(cx, cy, size * 0.45f);
            // The grey star is drawn for every position first, so a half star shows the grey right
            // half under the coloured left half.
            canvas.drawPath(star, offPaint);
            // filled is the number of half steps left for star i. With rate 7, star i=3 gets 7-6=1
            // and is drawn half filled; star i=4 gets -1 and stays grey.
            int filled = rate - i * 2;
            if (filled >= 2) {
                canvas.drawPath(star, onPaint);
            } else if (filled == 1) {
                canvas.save();
                // The clip spans from the cell's left edge to the star's centre x. save/restore
                // confines it to this star, so later stars are drawn unclipped.
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx, cy + size / 2f);
                canvas.drawPath(star, onPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds ten points that alternate between the outer radius and an inner radius of 0.45 of it,
     * 36 degrees apart. reset() clears the previous star's points first, and close() joins the
     * last point back to the top tip.
     */
    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.45f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            // PI/5 is 36 degrees, and the -PI/2 offset starts at k=0 straight up, so point 0 is
            // the top tip and k=1, at -54 degrees, is the first inner corner.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, the event is not consumed and the rate stays unchanged.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over a horizontal drag, so MOVE and UP
                // events keep arriving here.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            // ACTION_DOWN has no break, so a down press runs the same rating code as MOVE and UP
            // and sets the rate at once.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // x is in content coordinates, so x / cell() is the number of stars and times 2
                // gives half steps. ceil rounds up, so any touch in a star's left half counts as
                // that half. With a 40 px cell, x=50 gives 2.5, which rounds up to 3, or 1.5
                // stars. A touch left of the padding gives 0 or less and is clamped to 1; a touch
                // past the fifth star gives 10.
                int newRate = (int) Math.ceil(x / cell() * 2);
                newRate = Math.max(1, Math.min(MAX_RATE, newRate));
                boolean up = event.getAction() == MotionEvent.ACTION_UP;
                // During a drag the listener hears only real changes, but on UP it is always
                // called, even with an unchanged rate, so a release is always reported.
                if (newRate != rate || up) {
                    rate = newRate;
                    invalidate();
                    if (listener != null) {
                        listener.onRateChange(rate);
                    }
                }
                if (up) {
                    performClick();
                }
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, go to View's handling and leave the rate
                // as the last move set it.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
