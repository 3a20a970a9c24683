/*
 * Performs ButterKnife's binding for ReturnOrderActivity, filling its annotated view fields and
 * wiring the back-arrow click. The one-argument constructor binds against the activity window's
 * decor view. The two-argument constructor finds each required view by id, casts it to the field's
 * type, and routes go-back clicks to onViewClicked through a debouncing listener. unbind nulls
 * every field, removes that listener, and can run only once.
 */
package com.example.baiqiujie.baiqiujie.order;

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

public class ReturnOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ReturnOrderActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ordreturnGobackView;

  @UiThread
  public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target) {
    // Uses the decor view as the search root, so every view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderActivity_ViewBinding(final ReturnOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ordreturn_goback, "field 'ordreturnGoback' and method 'onViewClicked'");
    target.ordreturnGoback = Utils.castView(view, R.id.ordreturn_goback, "field 'ordreturnGoback'", ImageView.class);
    ordreturnGobackView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ordreturnToolbar = Utils.findRequiredViewAsType(source, R.id.ordreturn_toolbar, "field 'ordreturnToolbar'", Toolbar.class);
    target.ordreturnRv = Utils.findRequiredViewAsType(source, R.id.ordreturn_rv, "field 'ordreturnRv'", RecyclerView.class);
    target.ordreturnTv1 = Utils.findRequiredViewAsType(source, R.id.ordreturn_tv1, "field 'ordreturnTv1'", TextView.class);
    target.ordreturnTv2 = Utils.findRequiredViewAsType(source, R.id.ordreturn_tv2, "field 'ordreturnTv2'", TextView.class);
    target.ordreturnBtn = Utils.findRequiredViewAsType(source, R.id.ordreturn_btn, "field 'ordreturnBtn'", TextView.class);
    target.ordreturnEmptyrl = Utils.findRequiredViewAsType(source, R.id.ordreturn_emptyrl, "field 'ordreturnEmptyrl'", AutoRelativeLayout.class);
    target.ordreturnCf = Utils.findRequiredViewAsType(source, R.id.ordreturn_cf, "field 'ordreturnCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordreturnGoback = null;
    target.ordreturnToolbar = null;
    target.ordreturnRv = null;
    target.ordreturnTv1 = null;
    target.ordreturnTv2 = null;
    target.ordreturnBtn = null;
    target.ordreturnEmptyrl = null;
    target.ordreturnCf = null;

    // Removing the listener leaves the view with no reference back to the activity.
    ordreturnGobackView.setOnClickListener(null);
    ordreturnGobackView = null;
  }
}
