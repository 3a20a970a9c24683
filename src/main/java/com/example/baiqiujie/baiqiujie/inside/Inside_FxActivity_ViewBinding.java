/*
 * Binds the views of an Inside_FxActivity to its fields, looking up each id under one source view
 * and checking its type. Three of them (fxside_goback, fxside_txmx, fxside_btn) also get a
 * debounced click listener that forwards to the activity's onViewClicked. The constructor must run
 * after the activity's layout is inflated. unbind may run only once: it nulls every bound field
 * and detaches the three listeners through the views saved in the view2131… fields.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Inside_FxActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private Inside_FxActivity target;

  /**
   * Holds the fxside_goback view so unbind can still reach it to remove its listener after the
   * activity's field has been nulled. The other two view2131… fields do the same for fxside_txmx
   * and fxside_btn.
   */
  private View view2131296643;

  private View view2131296652;

  private View view2131296639;

  @UiThread
  public Inside_FxActivity_ViewBinding(Inside_FxActivity target) {
    // Searches every id in the whole window's decor view, so setContentView must already have run
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inside_FxActivity_ViewBinding(final Inside_FxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message includes this description when source
    // has no view with this id. A layout change that drops the id breaks binding here, not later.
    view = Utils.findRequiredView(source, R.id.fxside_goback, "field 'fxsideGoback' and method 'onViewClicked'");
    // The cast is checked, so the layout must declare this id as an ImageView.
    target.fxsideGoback = Utils.castView(view, R.id.fxside_goback, "field 'fxsideGoback'", ImageView.class);
    view2131296643 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable is posted back, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onViewClicked, which has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxside_txmx, "field 'fxsideTxmx' and method 'onViewClicked'");
    target.fxsideTxmx = Utils.castView(view, R.id.fxside_txmx, "field 'fxsideTxmx'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to fxsideRl5 are only bound, with no listener. findRequiredViewAsType
    // does the lookup and the checked cast in one call.
    target.fxsideToolbar = Utils.findRequiredViewAsType(source, R.id.fxside_toolbar, "field 'fxsideToolbar'", Toolbar.class);
    target.fxsideLjtc = Utils.findRequiredViewAsType(source, R.id.fxside_ljtc, "field 'fxsideLjtc'", TextView.class);
    target.fxsideRl1 = Utils.findRequiredViewAsType(source, R.id.fxside_rl1, "field 'fxsideRl1'", AutoRelativeLayout.class);
    target.fxsideKextc = Utils.findRequiredViewAsType(source, R.id.fxside_kextc, "field 'fxsideKextc'", TextView.class);
    target.fxsideRl2 = Utils.findRequiredViewAsType(source, R.id.fxside_rl2, "field 'fxsideRl2'", AutoRelativeLayout.class);
    target.fxsideWytv1 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv1, "field 'fxsideWytv1'", TextView.class);
    target.fxsideYsqtc = Utils.findRequiredViewAsType(source, R.id.fxside_ysqtc, "field 'fxsideYsqtc'", TextView.class);
    target.fxsideWytv2 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv2, "field 'fxsideWytv2'", TextView.class);
    target.fxsideDdktc = Utils.findRequiredViewAsType(source, R.id.fxside_ddktc, "field 'fxsideDdktc'", TextView.class);
    target.fxsideWytv3 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv3, "field 'fxsideWytv3'", TextView.class);
    target.fxsideWxtc = Utils.findRequiredViewAsType(source, R.id.fxside_wxtc, "field 'fxsideWxtc'", TextView.class);
    target.fxsideWytv4 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv4, "field 'fxsideWytv4'", TextView.class);
    target.fxsideCgtxtc = Utils.findRequiredViewAsType(source, R.id.fxside_cgtxtc, "field 'fxsideCgtxtc'", TextView.class);
    target.fxsideRl3 = Utils.findRequiredViewAsType(source, R.id.fxside_rl3, "field 'fxsideRl3'", AutoRelativeLayout.class);
    target.fxsideWytv5 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv5, "field 'fxsideWytv5'", TextView.class);
    target.fxsideDshtc = Utils.findRequiredViewAsType(source, R.id.fxside_dshtc, "field 'fxsideDshtc'", TextView.class);
    target.fxsideWytv6 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv6, "field 'fxsideWytv6'", TextView.class);
    target.fxsideWjstc = Utils.findRequiredViewAsType(source, R.id.fxside_wjstc, "field 'fxsideWjstc'", TextView.class);
    target.fxsideRl4 = Utils.findRequiredViewAsType(source, R.id.fxside_rl4, "field 'fxsideRl4'", AutoRelativeLayout.class);
    // Unlike fxsideRl1 to fxsideRl4, this one is cast to AutoLinearLayout, so the layout must use
    // that type for fxside_rl5.
    target.fxsideRl5 = Utils.findRequiredViewAsType(source, R.id.fxside_rl5, "field 'fxsideRl5'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fxside_btn, "field 'fxsideBtn' and method 'onViewClicked'");
    target.fxsideBtn = Utils.castView(view, R.id.fxside_btn, "field 'fxsideBtn'", Button.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Inside_FxActivity target = this.target;
    // A second unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the activity no longer holds these views once binding is released.
    target.fxsideGoback = null;
    target.fxsideTxmx = null;
    target.fxsideToolbar = null;
    target.fxsideLjtc = null;
    target.fxsideRl1 = null;
    target.fxsideKextc = null;
    target.fxsideRl2 = null;
    target.fxsideWytv1 = null;
    target.fxsideYsqtc = null;
    target.fxsideWytv2 = null;
    target.fxsideDdktc = null;
    target.fxsideWytv3 = null;
    target.fxsideWxtc = null;
    target.fxsideWytv4 = null;
    target.fxsideCgtxtc = null;
    target.fxsideRl3 = null;
    target.fxsideWytv5 = null;
    target.fxsideDshtc = null;
    target.fxsideWytv6 = null;
    target.fxsideWjstc = null;
    target.fxsideRl4 = null;
    target.fxsideRl5 = null;
    target.fxsideBtn = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null. This also drops the anonymous listeners, which capture target.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
