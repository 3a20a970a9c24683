/*
 * Binds Order1Fragment's six view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor finds each view and casts it to its field's type;
 * unbind nulls every field and may run only once.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Order1Fragment_ViewBinding implements Unbinder {
  private Order1Fragment target;

  @UiThread
  public Order1Fragment_ViewBinding(Order1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout and the field types must match; each string only names its field in that error.
    target.frOrder1Rv = Utils.findRequiredViewAsType(source, R.id.fr_order1_rv, "field 'frOrder1Rv'", RecyclerView.class);
    target.order1Tv1 = Utils.findRequiredViewAsType(source, R.id.order1_tv1, "field 'order1Tv1'", TextView.class);
    target.order1Tv2 = Utils.findRequiredViewAsType(source, R.id.order1_tv2, "field 'order1Tv2'", TextView.class);
    target.order1Btn = Utils.findRequiredViewAsType(source, R.id.order1_btn, "field 'order1Btn'", TextView.class);
    target.order1Emptyrl = Utils.findRequiredViewAsType(source, R.id.order1_emptyrl, "field 'order1Emptyrl'", AutoRelativeLayout.class);
    target.order1Cf = Utils.findRequiredViewAsType(source, R.id.order1_cf, "field 'order1Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order1Fragment target = this.target;
    // The first call clears target, so a second unbind throws IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frOrder1Rv = null;
    target.order1Tv1 = null;
    target.order1Tv2 = null;
    target.order1Btn = null;
    target.order1Emptyrl = null;
    target.order1Cf = null;
  }
}
