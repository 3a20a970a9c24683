/*
 * Wires Order3Fragment's annotated view fields: the constructor looks up each view by id in the
 * inflated layout and assigns it, failing if one is missing or has the wrong type. unbind nulls
 * those fields and the stored target, so it works only once.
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

public class Order3Fragment_ViewBinding implements Unbinder {
  private Order3Fragment target;

  @UiThread
  public Order3Fragment_ViewBinding(Order3Fragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view cannot
    // be cast to the given class.
    target.frOrder3Rv = Utils.findRequiredViewAsType(source, R.id.fr_order3_rv, "field 'frOrder3Rv'", RecyclerView.class);
    target.order3Tv1 = Utils.findRequiredViewAsType(source, R.id.order3_tv1, "field 'order3Tv1'", TextView.class);
    target.order3Tv2 = Utils.findRequiredViewAsType(source, R.id.order3_tv2, "field 'order3Tv2'", TextView.class);
    target.order3Btn = Utils.findRequiredViewAsType(source, R.id.order3_btn, "field 'order3Btn'", TextView.class);
    target.order3Emptyrl = Utils.findRequiredViewAsType(source, R.id.order3_emptyrl, "field 'order3Emptyrl'", AutoRelativeLayout.class);
    target.order3Cf = Utils.findRequiredViewAsType(source, R.id.order3_cf, "field 'order3Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order3Fragment target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frOrder3Rv = null;
    target.order3Tv1 = null;
    target.order3Tv2 = null;
    target.order3Btn = null;
    target.order3Emptyrl = null;
    target.order3Cf = null;
  }
}
