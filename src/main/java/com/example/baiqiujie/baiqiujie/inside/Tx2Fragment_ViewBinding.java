/*
 * Finds the three views of a Tx2Fragment layout by id under the given root and assigns them to the
 * fragment. A missing or wrongly typed view fails with an error naming its field. unbind sets them
 * back to null.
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

public class Tx2Fragment_ViewBinding implements Unbinder {
  private Tx2Fragment target;

  @UiThread
  public Tx2Fragment_ViewBinding(Tx2Fragment target, View source) {
    this.target = target;

    target.txfr2Rv = Utils.findRequiredViewAsType(source, R.id.txfr2_rv, "field 'txfr2Rv'", RecyclerView.class);
    target.txfr2Emptyrl = Utils.findRequiredViewAsType(source, R.id.txfr2_emptyrl, "field 'txfr2Emptyrl'", AutoRelativeLayout.class);
    target.txfr2Cf = Utils.findRequiredViewAsType(source, R.id.txfr2_cf, "field 'txfr2Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tx2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call throw at the check above.
    this.target = null;

    target.txfr2Rv = null;
    target.txfr2Emptyrl = null;
    target.txfr2Cf = null;
  }
}
