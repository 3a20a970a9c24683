/*
 * Connects InXs2Fragment's three @BindView fields to views looked up by ID in its inflated layout.
 * unbind() clears them again, and a second call throws.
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

public class InXs2Fragment_ViewBinding implements Unbinder {
  private InXs2Fragment target;

  @UiThread
  public InXs2Fragment_ViewBinding(InXs2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view is of another type; the quoted
    // field name is used for that failure.
    target.xs2frRv = Utils.findRequiredViewAsType(source, R.id.xs2fr_rv, "field 'xs2frRv'", RecyclerView.class);
    target.xs2frEmptyrl = Utils.findRequiredViewAsType(source, R.id.xs2fr_emptyrl, "field 'xs2frEmptyrl'", AutoRelativeLayout.class);
    target.xs2frCf = Utils.findRequiredViewAsType(source, R.id.xs2fr_cf, "field 'xs2frCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InXs2Fragment target = this.target;
    // target is cleared after the first unbind, so a repeated call is rejected here rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xs2frRv = null;
    target.xs2frEmptyrl = null;
    target.xs2frCf = null;
  }
}
