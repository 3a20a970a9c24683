/*
 * Links OrderActivity's five annotated fields to their views and routes clicks on the back and
 * search icons to onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  private OrderActivity target;

  /**
   * Held only so unbind can remove the listener; orderSearchView serves the same purpose.
   */
  private View orderGobackView;

  private View orderSearchView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent, failing at bind time instead of on first
    // use.
    view = Utils.findRequiredView(source, R.id.order_goback, "field 'orderGoback' and method 'onViewClicked'");
    target.orderGoback = Utils.castView(view, R.id.order_goback, "field 'orderGoback'", ImageView.class);
    orderGobackView = view;
    // The debounced listener drops repeat clicks until the main thread re-enables it, then passes
    // the clicked view for onViewClicked to switch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Toolbar, tab strip and pager take no clicks here, so no private reference is kept for them.
    target.orderToolbar = Utils.findRequiredViewAsType(source, R.id.order_toolbar, "field 'orderToolbar'", Toolbar.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", XTabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_search, "field 'orderSearch' and method 'onViewClicked'");
    target.orderSearch = Utils.castView(view, R.id.order_search, "field 'orderSearch'", ImageView.class);
    orderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderGoback = null;
    target.orderToolbar = null;
    target.orderTab = null;
    target.orderVp = null;
    target.orderSearch = null;

    // The listeners captured target, so they are removed to keep the views from holding the
    // activity after unbind.
    orderGobackView.setOnClickListener(null);
    orderGobackView = null;
    orderSearchView.setOnClickListener(null);
    orderSearchView = null;
  }
}
