/*
 * Binder for Tx3Fragment. Its constructor finds the list, the empty layout and the refresh layout
 * by id in the inflated view and stores them in the fragment's fields, and unbind sets them back
 * to null. Clearing target first makes unbind a one-time call.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Tx3Fragment_ViewBinding implements Unbinder {
  private Tx3Fragment target;

  @UiThread
  public Tx3Fragment_ViewBinding(Tx3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different class.
    target.txfr3Rv = Utils.findRequiredViewAsType(source, R.id.txfr3_rv, "field 'txfr3Rv'", RecyclerView.class);
    target.txfr3Emptyrl = Utils.findRequiredViewAsType(source, R.id.txfr3_emptyrl, "field 'txfr3Emptyrl'", AutoRelativeLayout.class);
    target.txfr3Cf = Utils.findRequiredViewAsType(source, R.id.txfr3_cf, "field 'txfr3Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tx3Fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txfr3Rv = null;
    target.txfr3Emptyrl = null;
    target.txfr3Cf = null;
  }
}
