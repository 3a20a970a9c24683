/*
 * Looks up each view that OrderXiangQingActivity uses by resource id, casts it to the field's
 * declared type and stores it in that activity field. Two of these views, ordxq_goback and
 * ordxq_fuzhi, also get click listeners that forward to the activity's onViewClicked. unbind
 * undoes all of this: it drops the target, nulls every bound field and detaches both listeners.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderXiangQingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ordxq_goback view.
   */
  private View view2131297489;

  /**
   * Kept only so unbind can remove the click listener from the ordxq_fuzhi view.
   */
  private View view2131297488;

  @UiThread
  public OrderXiangQingActivity_ViewBinding(OrderXiangQingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderXiangQingActivity_ViewBinding(final OrderXiangQingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, an IllegalStateException is thrown. The quoted
    // description exists only to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.ordxq_goback, "field 'ordxqGoback' and method 'onViewClicked'");
    // Fails with an exception if the found view is not an ImageView. Nothing is half-assigned
    // silently.
    target.ordxqGoback = Utils.castView(view, R.id.ordxq_goback, "field 'ordxqGoback'", ImageView.class);
    view2131297489 = view;
    // The debouncing listener drops a further click that arrives before the current main-thread
    // pass finishes. This stops double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same onViewClicked. The activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Lookup and cast happen in one call. A layout missing any of these ids fails here, at bind
    // time, rather than later as a null field.
    target.ordxqToolbar = Utils.findRequiredViewAsType(source, R.id.ordxq_toolbar, "field 'ordxqToolbar'", Toolbar.class);
    target.ordxqTitle = Utils.findRequiredViewAsType(source, R.id.ordxq_title, "field 'ordxqTitle'", TextView.class);
    target.ordxqTitle2 = Utils.findRequiredViewAsType(source, R.id.ordxq_title2, "field 'ordxqTitle2'", TextView.class);
    target.ordxqRv = Utils.findRequiredViewAsType(source, R.id.ordxq_rv, "field 'ordxqRv'", RecyclerView.class);
    target.ordxqTv1 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv1, "field 'ordxqTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ordxq_fuzhi, "field 'ordxqFuzhi' and method 'onViewClicked'");
    target.ordxqFuzhi = Utils.castView(view, R.id.ordxq_fuzhi, "field 'ordxqFuzhi'", TextView.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ordxqTv2 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv2, "field 'ordxqTv2'", TextView.class);
    target.ordxqTv3 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv3, "field 'ordxqTv3'", TextView.class);
    target.ordxqTv4 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv4, "field 'ordxqTv4'", TextView.class);
    target.ordxqTv5 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv5, "field 'ordxqTv5'", TextView.class);
    target.ordxqTv6 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv6, "field 'ordxqTv6'", TextView.class);
    target.ordxqTv7 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv7, "field 'ordxqTv7'", TextView.class);
    target.ordxqTv8 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv8, "field 'ordxqTv8'", TextView.class);
    target.ordxqTv9 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv9, "field 'ordxqTv9'", TextView.class);
    target.ordxqTv10 = Utils.findRequiredViewAsType(source, R.id.ordxq_tv10, "field 'ordxqTv10'", TextView.class);
    target.ordxqWyimg = Utils.findRequiredViewAsType(source, R.id.ordxq_wyimg, "field 'ordxqWyimg'", ImageView.class);
    target.ordxqName = Utils.findRequiredViewAsType(source, R.id.ordxq_name, "field 'ordxqName'", TextView.class);
    target.ordxqPhone = Utils.findRequiredViewAsType(source, R.id.ordxq_phone, "field 'ordxqPhone'", TextView.class);
    target.ordxqDizhi = Utils.findRequiredViewAsType(source, R.id.ordxq_dizhi, "field 'ordxqDizhi'", TextView.class);
    target.ordxqDdzt = Utils.findRequiredViewAsType(source, R.id.ordxq_ddzt, "field 'ordxqDdzt'", TextView.class);
    target.ordxqSc = Utils.findRequiredViewAsType(source, R.id.ordxq_sc, "field 'ordxqSc'", ScrollView.class);
    target.ordxqBtn1 = Utils.findRequiredViewAsType(source, R.id.ordxq_btn1, "field 'ordxqBtn1'", TextView.class);
    target.ordxqBtn2 = Utils.findRequiredViewAsType(source, R.id.ordxq_btn2, "field 'ordxqBtn2'", TextView.class);
    target.ordxqBtn3 = Utils.findRequiredViewAsType(source, R.id.ordxq_btn3, "field 'ordxqBtn3'", TextView.class);
    target.ordxqBottomrl = Utils.findRequiredViewAsType(source, R.id.ordxq_bottomrl, "field 'ordxqBottomrl'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderXiangQingActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the bound state is already marked ended while
    // the rest of the cleanup runs.
    this.target = null;

    target.ordxqGoback = null;
    target.ordxqToolbar = null;
    target.ordxqTitle = null;
    target.ordxqTitle2 = null;
    target.ordxqRv = null;
    target.ordxqTv1 = null;
    target.ordxqFuzhi = null;
    target.ordxqTv2 = null;
    target.ordxqTv3 = null;
    target.ordxqTv4 = null;
    target.ordxqTv5 = null;
    target.ordxqTv6 = null;
    target.ordxqTv7 = null;
    target.ordxqTv8 = null;
    target.ordxqTv9 = null;
    target.ordxqTv10 = null;
    target.ordxqWyimg = null;
    target.ordxqName = null;
    target.ordxqPhone = null;
    target.ordxqDizhi = null;
    target.ordxqDdzt = null;
    target.ordxqSc = null;
    target.ordxqBtn1 = null;
    target.ordxqBtn2 = null;
    target.ordxqBtn3 = null;
    target.ordxqBottomrl = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable after unbinding.
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
  }
}
