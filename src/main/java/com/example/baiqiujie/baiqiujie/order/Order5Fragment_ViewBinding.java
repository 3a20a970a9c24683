/*
 * Binds the six views of Order5Fragment's layout to its fields and clears them again. The
 * constructor finds each view by id and assigns it, throwing with the field's name if a view is
 * missing or has the wrong type. unbind nulls every field and can be called only once, because the
 * cleared target marks the binding as spent.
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

public class Order5Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private Order5Fragment target;

  @UiThread
  public Order5Fragment_ViewBinding(Order5Fragment target, View source) {
    this.target = target;

    // Each lookup fails fast if the layout lacks the id or the view is of another class.
    target.frOrder5Rv = Utils.findRequiredViewAsType(source, R.id.fr_order5_rv, "field 'frOrder5Rv'", RecyclerView.class);
    target.order5Tv1 = Utils.findRequiredViewAsType(source, R.id.order5_tv1, "field 'order5Tv1'", TextView.class);
    target.order5Tv2 = Utils.findRequiredViewAsType(source, R.id.order5_tv2, "field 'order5Tv2'", TextView.class);
    target.order5Btn = Utils.findRequiredViewAsType(source, R.id.order5_btn, "field 'order5Btn'", TextView.class);
    target.order5Emptyrl = Utils.findRequiredViewAsType(source, R.id.order5_emptyrl, "field 'order5Emptyrl'", AutoRelativeLayout.class);
    target.order5Cf = Utils.findRequiredViewAsType(source, R.id.order5_cf, "field 'order5Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order5Fragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared.
    this.target = null;

    // From here on, code in the fragment that touches these views must check for null.
    target.frOrder5Rv = null;
    target.order5Tv1 = null;
    target.order5Tv2 = null;
    target.order5Btn = null;
    target.order5Emptyrl = null;
    target.order5Cf = null;
  }
}
