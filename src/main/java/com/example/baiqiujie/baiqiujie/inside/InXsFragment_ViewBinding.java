/*
 * Connects InXsFragment's three @BindView fields to views found by ID in its inflated layout.
 * unbind() nulls them and rejects a second call.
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

public class InXsFragment_ViewBinding implements Unbinder {
  private InXsFragment target;

  @UiThread
  public InXsFragment_ViewBinding(InXsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a wrong view type fails at bind time, with the
    // quoted field name in the message.
    target.xs1frRv = Utils.findRequiredViewAsType(source, R.id.xs1fr_rv, "field 'xs1frRv'", RecyclerView.class);
    target.xs1frEmptyrl = Utils.findRequiredViewAsType(source, R.id.xs1fr_emptyrl, "field 'xs1frEmptyrl'", AutoRelativeLayout.class);
    target.xs1frCf = Utils.findRequiredViewAsType(source, R.id.xs1fr_cf, "field 'xs1frCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InXsFragment target = this.target;
    // target is nulled after the first unbind, so calling it again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xs1frRv = null;
    target.xs1frEmptyrl = null;
    target.xs1frCf = null;
  }
}
