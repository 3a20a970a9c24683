// Stand-in for PullToRefreshLayout PullToRefreshLayout (stubs/libs): only the members the app calls, doing the real work.
package com.jwenfeng.library.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.jwenfeng.library.pulltorefresh.view.HeadView;

public class PullToRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4, RETURNING = 5;

    private final int threshold;
    private final int touchSlop;
    private HeadView headView;
    private FooterView footerView;
    private BaseRefreshListener listener;
    private int state = IDLE;
    private float offset;
    private float downX, downY, pullStartY;
    private boolean decided, vertical;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(HeadView view) {
        if (headView != null) {
            removeView(headView.getView());
        }
        headView = view;
        if (view != null) {
            addEdgeView(view.getView(), Gravity.TOP);
            view.normal();
        }
        applyOffset();
    }

    public void setFooterView(FooterView view) {
        if (footerView != null) {
            removeView(footerView.getView());
        }
        footerView = view;
        if (view != null) {
            addEdgeView(view.getView(), Gravity.BOTTOM);
            view.normal();
        }
        applyOffset();
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            if (headView != null) headView.finishing(offset, threshold);
            returnToIdle();
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            if (footerView != null) footerView.finishing(-offset, threshold);
            returnToIdle();
        }
    }

    private void addEdgeView(View view, int gravity) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headView == null || child != headView.getView()) && (footerView == null || child != footerView.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Whether the content, or a scrolling container inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction, boolean content) {
        if (view.getVisibility() != VISIBLE) return false;
        boolean scroller = content || view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof WebView;
        if (scroller && view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction, false)) return true;
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        if (decided && !vertical) {
            super.requestDisallowInterceptTouchEvent(disallow);
        } else if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return tryStartPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    tryStartPull(ev);
                } else if (state == PULL_DOWN) {
                    offset = Math.max(0, Math.min((ev.getY() - pullStartY) / 2, threshold * 2));
                    applyOffset();
                    headView.progress(offset, threshold);
                } else if (state == PULL_UP) {
                    offset = Math.min(0, Math.max((ev.getY() - pullStartY) / 2, -threshold * 2));
                    applyOffset();
                    footerView.progress(-offset, threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        decided = false;
        vertical = false;
    }

    private boolean tryStartPull(MotionEvent ev) {
        View content = content();
        if (state != IDLE || content == null || !isEnabled()) return false;
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (!decided) {
            if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) return false;
            decided = true;
            vertical = Math.abs(dy) > Math.abs(dx);
        }
        if (!vertical) return false;
        if (dy > 0 && headView != null && !canScroll(content, -1, true)) {
            state = PULL_DOWN;
            headView.begin();
        } else if (dy < 0 && footerView != null && !canScroll(content, 1, true)) {
            state = PULL_UP;
            footerView.begin();
        } else {
            return false;
        }
        pullStartY = ev.getY();
        return true;
    }

    private void release() {
        if (state == PULL_DOWN) {
            if (offset >= threshold) {
                state = REFRESHING;
                headView.loading();
                animateTo(threshold, null);
                if (listener != null) listener.refresh(); else finishRefresh();
            } else {
                returnToIdle();
            }
        } else if (state == PULL_UP) {
            if (-offset >= threshold) {
                state = LOADING;
                footerView.loading();
                animateTo(-threshold, null);
                if (listener != null) listener.loadMore(); else finishLoadMore();
            } else {
                returnToIdle();
            }
        }
    }

    private void returnToIdle() {
        state = RETURNING;
        animateTo(0, () -> {
            state = IDLE;
            if (headView != null) headView.normal();
            if (footerView != null) footerView.normal();
        });
    }

    private void animateTo(float target, final Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            if (end != null) end.run();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                offset = target;
                applyOffset();
                if (end != null) end.run();
            }
        });
        animator.start();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) content.setTranslationY(offset);
        if (headView != null) headView.getView().setTranslationY(offset - threshold);
        if (footerView != null) footerView.getView().setTranslationY(threshold + offset);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
