// Stand-in for XPopup BasePopupView (stubs/libs): only the members the app calls, doing the real work.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public class BasePopupView extends FrameLayout {
    private final FrameLayout container;
    private Context hostContext;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> dismiss());
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxW = BasePopupView.this.getMaxWidth(), maxH = BasePopupView.this.getMaxHeight();
                if (maxW > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxW)
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.getMode(widthMeasureSpec));
                if (maxH > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxH)
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.getMode(heightMeasureSpec));
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected void onCreate() {
    }

    int getContentGravity() {
        return Gravity.CENTER;
    }

    boolean isFullWidth() {
        return false;
    }

    PopupAnimator getDefaultAnimator() {
        return null;
    }

    public void setHostContext(Context context) {
        hostContext = context;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = findActivity(hostContext);
        if (activity == null) activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("A popup needs an Activity context");
        int w = getPopupWidth() > 0 ? getPopupWidth()
                : (isFullWidth() || getMaxWidth() == LayoutParams.MATCH_PARENT) ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        int h = getPopupHeight() > 0 ? getPopupHeight()
                : getMaxHeight() == LayoutParams.MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(new LayoutParams(w, h, getContentGravity()));
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            onCreate();
        }
        ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        PopupAnimator animator = getPopupAnimator();
        if (animator == null) animator = getDefaultAnimator();
        if (animator != null) {
            animator.targetView = container;
            // Only animateShow runs on the animator here, with no initAnimator call first, unlike
            // XPopup, which sets up its animator before playing the show animation.
            animator.animateShow();
        }
        return this;
    }

    /**
     * The popup is removed at once with no closing animation, unlike XPopup, which plays its
     * animator's dismiss animation before taking the popup off the screen.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        View focused = findFocus();
        if (focused != null) focused.clearFocus();
        parent.removeView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
