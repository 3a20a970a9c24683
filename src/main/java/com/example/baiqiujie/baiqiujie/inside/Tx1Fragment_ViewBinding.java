/*
 * Finds the three views of a Tx1Fragment layout by id under the given root and stores them in the
 * fragment's fields. A view that is missing or of the wrong type fails with an error naming its
 * field. unbind nulls the fields.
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

public class Tx1Fragment_ViewBinding implements Unbinder {
  private Tx1Fragment target;

  @UiThread
  public Tx1Fragment_ViewBinding(Tx1Fragment target, View source) {
    this.target = target;

    target.txfr1Rv = Utils.findRequiredViewAsType(source, R.id.txfr1_rv, "field 'txfr1Rv'", RecyclerView.class);
    target.txfr1Cf = Utils.findRequiredViewAsType(source, R.id.txfr1_cf, "field 'txfr1Cf'", PullToRefreshLayout.class);
    target.txfr1Emptyrl = Utils.findRequiredViewAsType(source, R.id.txfr1_emptyrl, "field 'txfr1Emptyrl'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tx1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is now null, a second unbind fails at the check above.
    this.target = null;

    target.txfr1Rv = null;
    target.txfr1Cf = null;
    target.txfr1Emptyrl = null;
  }
}
