/*
 * Connects HomePageMoreActivity's annotated fields to views in its layout, routes back-arrow
 * clicks to onViewClicked, and undoes both in unbind. The constructor looks up each view by ID and
 * casts it, throwing if a required view is missing or has the wrong type, so the layout must
 * contain all six IDs.
 */
package com.example.baiqiujie.baiqiujie.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomePageMoreActivity_ViewBinding implements Unbinder {
  private HomePageMoreActivity target;

  private View view2131296791;

  @UiThread
  public HomePageMoreActivity_ViewBinding(HomePageMoreActivity target) {
    // Uses the window's decor view as the root, so it only works after setContentView has run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageMoreActivity_ViewBinding(final HomePageMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hgmore_goback, "field 'hgmoreGoback' and method 'onViewClicked'");
    target.hgmoreGoback = Utils.castView(view, R.id.hgmore_goback, "field 'hgmoreGoback'", ImageView.class);
    // The clicked view is kept so unbind can detach its listener later.
    view2131296791 = view;
    // The debouncing listener ignores repeated taps that arrive before the first one has been
    // handled, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.hgmoreTitle = Utils.findRequiredViewAsType(source, R.id.hgmore_title, "field 'hgmoreTitle'", TextView.class);
    target.hgmoreToolbar = Utils.findRequiredViewAsType(source, R.id.hgmore_toolbar, "field 'hgmoreToolbar'", Toolbar.class);
    target.hgmoreRv = Utils.findRequiredViewAsType(source, R.id.hgmore_rv, "field 'hgmoreRv'", RecyclerView.class);
    target.hgmoreEmptyrl = Utils.findRequiredViewAsType(source, R.id.hgmore_emptyrl, "field 'hgmoreEmptyrl'", AutoRelativeLayout.class);
    target.hgmoreCf = Utils.findRequiredViewAsType(source, R.id.hgmore_cf, "field 'hgmoreCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageMoreActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgmoreGoback = null;
    target.hgmoreTitle = null;
    target.hgmoreToolbar = null;
    target.hgmoreRv = null;
    target.hgmoreEmptyrl = null;
    target.hgmoreCf = null;

    // Detaching the listener stops the view from holding a reference back to the activity.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
