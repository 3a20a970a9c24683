/*
 * Keeps three matrices: baseMatrix fits and centres the drawable in the view, suppMatrix holds the
 * user's zoom and pan on top of it, and drawMatrix is their product passed to setImageMatrix.
 * Touches feed a ScaleGestureDetector for pinching and a GestureDetector for dragging and tapping;
 * each gesture changes suppMatrix, then fixBounds corrects the position and apply redraws. A new
 * drawable or view size calls resetMatrix, which drops any zoom.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动、双击放大的ImageView：图片先居中适配，再在1到4倍之间缩放
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private Matrix baseMatrix;
    private Matrix suppMatrix;
    private Matrix drawMatrix;
    /**
     * Scratch array that getScale reads suppMatrix into.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distance is the previous point minus the current one, so it is negated to
                // move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                apply();
                RectF rect = displayRect();
                // The parent may intercept again when the image is not zoomed, or when it already
                // shows its edge on the side the finger moves toward; the 0.5 and 1.01 margins
                // allow for float error.
                boolean atEdge = rect == null || getScale() <= 1.01f
                        || (distanceX < 0 && rect.left >= -0.5f)
                        || (distanceX > 0 && rect.right <= getWidth() + 0.5f);
                if (atEdge && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: when zoomed in it goes back to 1x, otherwise to 2x around the
                // tap point; at scale 3 the factor is 1/3.
                zoomBy((getScale() > 1.01f ? 1f : 2f) / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps become normal clicks, so an OnClickListener still fires.
                return performClick();
            }
        });
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null || scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // The parent is asked not to intercept from the first touch; onScroll hands the
            // gesture back at an edge.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** 当前相对适配大小的缩放倍数 */
    public float getScale() {
        suppMatrix.getValues(values);
        // Only uniform scaling and translation are posted to suppMatrix, so MSCALE_X is the zoom
        // relative to the fitted size.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float current = getScale();
        // Example: at scale 3.5, a factor of 1.5 would give 5.25, which is clamped to 4, so f is
        // 4/3.5, about 1.14.
        float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
        float f = target / current;
        suppMatrix.postScale(f, f, focusX, focusY);
        fixBounds();
        apply();
    }

    private void resetMatrix() {
        // The ImageView constructor can call setImageDrawable before this class's fields are set,
        // so nothing is done until the matrices exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable or a laid-out size, both matrices stay identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // Example: a 1080 by 1920 view and a 2000 by 1000 image give scale min(0.54, 1.92) =
            // 0.54; the image becomes 1080 by 540 and moves down (1920 - 540) / 2 = 690.
            float scale = Math.min(vw / dw, vh / dh);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Builds a fresh matrix so the shown one is left alone, then maps the drawable's intrinsic
        // bounds into view coordinates.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        return rect;
    }

    /** 图片比控件小时居中，比控件大时不留空白边 */
    private void fixBounds() {
        RectF rect = displayRect();
        if (rect == null) {
            return;
        }
        int vw = getWidth();
        int vh = getHeight();
        float dx = 0;
        float dy = 0;
        // Narrower than the view means centring: a rect at left 100 and 800 wide in a 1080 view
        // gives dx = 140 - 100 = 40.
        if (rect.width() <= vw) {
            dx = (vw - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
    }
}
