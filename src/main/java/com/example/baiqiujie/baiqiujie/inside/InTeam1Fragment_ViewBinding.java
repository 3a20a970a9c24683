/*
 * Connects InTeam1Fragment's list, empty-state layout and refresh layout fields to views found by
 * id in the inflated view, and unbind clears them again. Each lookup throws if the id is absent or
 * the view has a different type. After unbind, team1frRv is null, which is exactly what
 * InTeam1Fragment's response handler checks before it updates the screen.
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

public class InTeam1Fragment_ViewBinding implements Unbinder {
  private InTeam1Fragment target;

  @UiThread
  public InTeam1Fragment_ViewBinding(InTeam1Fragment target, View source) {
    this.target = target;

    target.team1frRv = Utils.findRequiredViewAsType(source, R.id.team1fr_rv, "field 'team1frRv'", RecyclerView.class);
    target.team1frEmptyrl = Utils.findRequiredViewAsType(source, R.id.team1fr_emptyrl, "field 'team1frEmptyrl'", AutoRelativeLayout.class);
    target.team1frCf = Utils.findRequiredViewAsType(source, R.id.team1fr_cf, "field 'team1frCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InTeam1Fragment target = this.target;
    // Calling unbind again throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets late network callbacks tell that the fragment's view no longer
    // exists.
    target.team1frRv = null;
    target.team1frEmptyrl = null;
    target.team1frCf = null;
  }
}
