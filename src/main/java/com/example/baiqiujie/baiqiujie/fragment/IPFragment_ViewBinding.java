/*
 * Binds an IPFragment's toolbar, list, pull-to-refresh layout and one text view from its layout.
 * Debounced clicks on that text view go to the fragment's no-argument onViewClicked. unbind clears
 * the four fields, removes the listener, and makes any repeated call throw.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class IPFragment_ViewBinding implements Unbinder {
  private IPFragment target;

  private View ipFabuClickView;

  @UiThread
  public IPFragment_ViewBinding(final IPFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ip_fabu, "field 'ipFabu' and method 'onViewClicked'");
    target.ipFabu = Utils.castView(view, R.id.ip_fabu, "field 'ipFabu'", TextView.class);
    ipFabuClickView = view;
    // The handler takes no view argument because this is the only view wired to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ipToolbar = Utils.findRequiredViewAsType(source, R.id.ip_toolbar, "field 'ipToolbar'", Toolbar.class);
    target.ipRv = Utils.findRequiredViewAsType(source, R.id.ip_rv, "field 'ipRv'", RecyclerView.class);
    target.ipCf = Utils.findRequiredViewAsType(source, R.id.ip_cf, "field 'ipCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPFragment target = this.target;
    // A null target means unbind has already run; the exception makes a second call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipFabu = null;
    target.ipToolbar = null;
    target.ipRv = null;
    target.ipCf = null;

    ipFabuClickView.setOnClickListener(null);
    ipFabuClickView = null;
  }
}
