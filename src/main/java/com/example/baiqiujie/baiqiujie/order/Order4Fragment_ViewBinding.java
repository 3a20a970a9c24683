/*
 * Binds the six views of Order4Fragment's layout to its fields and clears them again. The
 * constructor looks up each view by id and assigns it to the fragment, failing with an exception
 * that names the field if a view is missing or of the wrong type. unbind sets each field back to
 * null and may run only once.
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

public class Order4Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value marks the binding as already cleared.
   */
  private Order4Fragment target;

  @UiThread
  public Order4Fragment_ViewBinding(Order4Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // RecyclerView.
    target.frOrder4Rv = Utils.findRequiredViewAsType(source, R.id.fr_order4_rv, "field 'frOrder4Rv'", RecyclerView.class);
    target.order4Tv1 = Utils.findRequiredViewAsType(source, R.id.order4_tv1, "field 'order4Tv1'", TextView.class);
    target.order4Tv2 = Utils.findRequiredViewAsType(source, R.id.order4_tv2, "field 'order4Tv2'", TextView.class);
    target.order4Btn = Utils.findRequiredViewAsType(source, R.id.order4_btn, "field 'order4Btn'", TextView.class);
    target.order4Emptyrl = Utils.findRequiredViewAsType(source, R.id.order4_emptyrl, "field 'order4Emptyrl'", AutoRelativeLayout.class);
    target.order4Cf = Utils.findRequiredViewAsType(source, R.id.order4_cf, "field 'order4Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order4Fragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment.
    this.target = null;

    // After this the fragment's callbacks must null-check views before using them.
    target.frOrder4Rv = null;
    target.order4Tv1 = null;
    target.order4Tv2 = null;
    target.order4Btn = null;
    target.order4Emptyrl = null;
    target.order4Cf = null;
  }
}
