/*
 * Connects InTeam2Fragment's list, empty-state layout and refresh layout fields to views found by
 * id in the inflated view, and unbind sets them back to null. Each lookup throws if the id is
 * missing or the view is of another type. After unbind, team2frEmptyrl is null, which is the state
 * InTeam2Fragment's response handler checks before it touches any view.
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

public class InTeam2Fragment_ViewBinding implements Unbinder {
  private InTeam2Fragment target;

  @UiThread
  public InTeam2Fragment_ViewBinding(InTeam2Fragment target, View source) {
    this.target = target;

    target.team2frRv = Utils.findRequiredViewAsType(source, R.id.team2fr_rv, "field 'team2frRv'", RecyclerView.class);
    target.team2frEmptyrl = Utils.findRequiredViewAsType(source, R.id.team2fr_emptyrl, "field 'team2frEmptyrl'", AutoRelativeLayout.class);
    target.team2frCf = Utils.findRequiredViewAsType(source, R.id.team2fr_cf, "field 'team2frCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InTeam2Fragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what InTeam2Fragment's callbacks see once its view is gone.
    target.team2frRv = null;
    target.team2frEmptyrl = null;
    target.team2frCf = null;
  }
}
