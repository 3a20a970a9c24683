/*
 * Binds the six annotated view fields of Order2Fragment to the views with matching ids in the
 * inflated layout, and clears them again on unbind. The constructor runs when ButterKnife.bind is
 * called, and unbind sets each field back to null. unbind may succeed only once per binding.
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

public class Order2Fragment_ViewBinding implements Unbinder {
  private Order2Fragment target;

  @UiThread
  public Order2Fragment_ViewBinding(Order2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view has another type, and the quoted
    // field name is used in that error.
    target.frOrder2Rv = Utils.findRequiredViewAsType(source, R.id.fr_order2_rv, "field 'frOrder2Rv'", RecyclerView.class);
    target.order2Tv1 = Utils.findRequiredViewAsType(source, R.id.order2_tv1, "field 'order2Tv1'", TextView.class);
    target.order2Tv2 = Utils.findRequiredViewAsType(source, R.id.order2_tv2, "field 'order2Tv2'", TextView.class);
    target.order2Btn = Utils.findRequiredViewAsType(source, R.id.order2_btn, "field 'order2Btn'", TextView.class);
    target.order2Emptyrl = Utils.findRequiredViewAsType(source, R.id.order2_emptyrl, "field 'order2Emptyrl'", AutoRelativeLayout.class);
    target.order2Cf = Utils.findRequiredViewAsType(source, R.id.order2_cf, "field 'order2Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order2Fragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frOrder2Rv = null;
    target.order2Tv1 = null;
    target.order2Tv2 = null;
    target.order2Btn = null;
    target.order2Emptyrl = null;
    target.order2Cf = null;
  }
}
