/*
 * Binder for Tx5Fragment. Its constructor looks up the list, the empty layout and the refresh
 * layout by id and stores them in the fragment, and unbind sets them back to null. Clearing target
 * first lets unbind run only once.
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

public class Tx5Fragment_ViewBinding implements Unbinder {
  private Tx5Fragment target;

  @UiThread
  public Tx5Fragment_ViewBinding(Tx5Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
    // another class.
    target.txfr5Rv = Utils.findRequiredViewAsType(source, R.id.txfr5_rv, "field 'txfr5Rv'", RecyclerView.class);
    target.txfr5Emptyrl = Utils.findRequiredViewAsType(source, R.id.txfr5_emptyrl, "field 'txfr5Emptyrl'", AutoRelativeLayout.class);
    target.txfr5Cf = Utils.findRequiredViewAsType(source, R.id.txfr5_cf, "field 'txfr5Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tx5Fragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txfr5Rv = null;
    target.txfr5Emptyrl = null;
    target.txfr5Cf = null;
  }
}
