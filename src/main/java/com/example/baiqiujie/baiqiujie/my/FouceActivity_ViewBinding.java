/*
 * Binds the views of FouceActivity's layout to the activity's fields, wires the back image's click
 * to onViewClicked, and later releases all of them. The constructor finds each required view by id
 * under a root view, casts it to the field's type and stores it on the target. unbind nulls those
 * fields and removes the click listener. Bindings go one way: construct once, unbind once, and a
 * second unbind throws.
 */
package com.example.baiqiujie.baiqiujie.my;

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

public class FouceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live, so unbind uses it as the flag that they have not
   * been cleared yet.
   */
  private FouceActivity target;

  /**
   * Held apart from target.fouceGoback so unbind can still reach the view and detach its listener
   * after the target's fields are nulled.
   */
  private View fouceGobackView;

  @UiThread
  public FouceActivity_ViewBinding(FouceActivity target) {
    // Searches from the window's decor view, so each bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FouceActivity_ViewBinding(final FouceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method so that a missing id fails
    // with a message pointing at both.
    view = Utils.findRequiredView(source, R.id.fouce_goback, "field 'fouceGoback' and method 'onViewClicked'");
    target.fouceGoback = Utils.castView(view, R.id.fouce_goback, "field 'fouceGoback'", ImageView.class);
    fouceGobackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fouceToolbar = Utils.findRequiredViewAsType(source, R.id.fouce_toolbar, "field 'fouceToolbar'", Toolbar.class);
    target.fouceRv = Utils.findRequiredViewAsType(source, R.id.fouce_rv, "field 'fouceRv'", RecyclerView.class);
    target.fouceTv1 = Utils.findRequiredViewAsType(source, R.id.fouce_tv1, "field 'fouceTv1'", TextView.class);
    target.fouceTv2 = Utils.findRequiredViewAsType(source, R.id.fouce_tv2, "field 'fouceTv2'", TextView.class);
    target.fouceBtn = Utils.findRequiredViewAsType(source, R.id.fouce_btn, "field 'fouceBtn'", TextView.class);
    target.fouceEmptyrl = Utils.findRequiredViewAsType(source, R.id.fouce_emptyrl, "field 'fouceEmptyrl'", AutoRelativeLayout.class);
    target.fouceCf = Utils.findRequiredViewAsType(source, R.id.fouce_cf, "field 'fouceCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FouceActivity target = this.target;
    // Catches a repeated unbind instead of clearing fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fouceGoback = null;
    target.fouceToolbar = null;
    target.fouceRv = null;
    target.fouceTv1 = null;
    target.fouceTv2 = null;
    target.fouceBtn = null;
    target.fouceEmptyrl = null;
    target.fouceCf = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    fouceGobackView.setOnClickListener(null);
    fouceGobackView = null;
  }
}
