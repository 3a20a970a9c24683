/*
 * onMeasure asks for a 16dp-high row five cells wide. onDraw lays five square cells across the
 * padded area, builds a star path for each with buildStar, paints it grey and then paints it again
 * in the main colour, clipped to the filled fraction.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars, filled from the left up to the value set with setStar, e.g. 3.5
 * fills three and a half stars.
 */
public class RatingBars extends View {
    private static final int COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float star;

    public RatingBars(Context context) {
        this(context, null);
    }

    public RatingBars(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBars(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor(ColorString.colormain));
    }

    /**
     * Sets the filled amount, clamped to 0..5, and redraws.
     */
    public void setStar(float star) {
        // Example: 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0f, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller parent size override the 16dp default; the width
        // asks for five height-sized squares plus horizontal padding.
        int h = resolveSize((int) (getResources().getDisplayMetrics().density * 16), heightMeasureSpec);
        int w = resolveSize(h * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each cell is the largest square that fits five across and within the height: content 200
        // by 60 gives cell 40 and a top offset of 10.
        float cell = Math.min(contentW / (float) COUNT, contentH);
        if (cell <= 0) {
            return;
        }
        float top = getPaddingTop() + (contentH - cell) / 2f;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * cell;
            // A radius of 0.45 of the cell leaves a small margin around each star.
            buildStar(left + cell / 2f, top + cell / 2f, cell * 0.45f);
            canvas.drawPath(path, emptyPaint);
            // This is each star's share of the value: with 3.5, stars 0 to 2 get 1, star 3 gets
            // 0.5 and star 4 gets 0.
            float part = Math.max(0f, Math.min(1f, star - i));
            if (part > 0f) {
                canvas.save();
                // Clipping to the first part of the cell's width fills the star from its left
                // side.
                canvas.clipRect(left, top, left + cell * part, top + cell);
                canvas.drawPath(path, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        path.reset();
        float inner = r * 0.4f;
        // Ten points, 36 degrees apart, alternate between the outer radius and an inner one of 0.4
        // of it, starting at -90 degrees so that the first tip points up.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float rad = k % 2 == 0 ? r : inner;
            float x = cx + (float) (Math.cos(angle) * rad);
            float y = cy + (float) (Math.sin(angle) * rad);
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
