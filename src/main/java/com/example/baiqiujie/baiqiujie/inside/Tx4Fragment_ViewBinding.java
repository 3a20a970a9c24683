/*
 * Binder for Tx4Fragment. Its constructor looks up the RecyclerView, the empty layout and the
 * pull-to-refresh layout by id and assigns them to the fragment's fields; unbind sets those fields
 * back to null. target is cleared before the fields are, so unbind works only once.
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

public class Tx4Fragment_ViewBinding implements Unbinder {
  private Tx4Fragment target;

  @UiThread
  public Tx4Fragment_ViewBinding(Tx4Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name if the id is missing or the view is not of
    // the requested class.
    target.txfr4Rv = Utils.findRequiredViewAsType(source, R.id.txfr4_rv, "field 'txfr4Rv'", RecyclerView.class);
    target.txfr4Emptyrl = Utils.findRequiredViewAsType(source, R.id.txfr4_emptyrl, "field 'txfr4Emptyrl'", AutoRelativeLayout.class);
    target.txfr4Cf = Utils.findRequiredViewAsType(source, R.id.txfr4_cf, "field 'txfr4Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tx4Fragment target = this.target;
    // A repeated unbind sees target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txfr4Rv = null;
    target.txfr4Emptyrl = null;
    target.txfr4Cf = null;
  }
}
