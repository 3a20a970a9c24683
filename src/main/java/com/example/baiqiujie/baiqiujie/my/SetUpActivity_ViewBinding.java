/*
 * Looks up each view of the settings screen under a root view, stores it in the matching field of
 * a SetUpActivity, and routes clicks on five of them to that activity's onViewClicked method.
 * Butter Knife's Utils lookups throw with the quoted field description when an id is absent or the
 * view has an unexpected type, so the layout must keep all eight ids and types. The clickable
 * views are also held in this object so unbind can later clear their listeners; unbind may be
 * called once only.
 */
package com.example.baiqiujie.baiqiujie.my;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, kept until unbind; a null here means the bindings were cleared.
   */
  private SetUpActivity target;

  /**
   * These five views are stored solely so unbind can set their listeners to null.
   */
  private View setupGobackClickedView;

  private View setupRl1ClickedView;

  private View setupRl2ClickedView;

  private View setupRl3ClickedView;

  private View setupBtnClickedView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The decor view is the search root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.setup_goback, "field 'setupGoback' and method 'onViewClicked'");
    target.setupGoback = Utils.castView(view, R.id.setup_goback, "field 'setupGoback'", ImageView.class);
    setupGobackClickedView = view;
    // Debouncing drops extra taps that arrive in quick succession, so one tap triggers one
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.setupToolbar = Utils.findRequiredViewAsType(source, R.id.setup_toolbar, "field 'setupToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.setup_rl1, "field 'setupRl1' and method 'onViewClicked'");
    target.setupRl1 = Utils.castView(view, R.id.setup_rl1, "field 'setupRl1'", AutoRelativeLayout.class);
    setupRl1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl2, "field 'setupRl2' and method 'onViewClicked'");
    target.setupRl2 = Utils.castView(view, R.id.setup_rl2, "field 'setupRl2'", AutoRelativeLayout.class);
    setupRl2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl3, "field 'setupRl3' and method 'onViewClicked'");
    target.setupRl3 = Utils.castView(view, R.id.setup_rl3, "field 'setupRl3'", AutoRelativeLayout.class);
    setupRl3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn, "field 'setupBtn' and method 'onViewClicked'");
    target.setupBtn = Utils.castView(view, R.id.setup_btn, "field 'setupBtn'", Button.class);
    setupBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setupRl and setupQchc get no listener, so they need no stored view for unbind.
    target.setupRl = Utils.findRequiredViewAsType(source, R.id.setup_rl, "field 'setupRl'", AutoRelativeLayout.class);
    target.setupQchc = Utils.findRequiredViewAsType(source, R.id.setup_qchc, "field 'setupQchc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // Calling unbind twice throws here rather than failing on an already-null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupGoback = null;
    target.setupToolbar = null;
    target.setupRl1 = null;
    target.setupRl2 = null;
    target.setupRl3 = null;
    target.setupBtn = null;
    target.setupRl = null;
    target.setupQchc = null;

    // Listeners are cleared after the fields so these views stop referencing the activity through
    // their anonymous listeners.
    setupGobackClickedView.setOnClickListener(null);
    setupGobackClickedView = null;
    setupRl1ClickedView.setOnClickListener(null);
    setupRl1ClickedView = null;
    setupRl2ClickedView.setOnClickListener(null);
    setupRl2ClickedView = null;
    setupRl3ClickedView.setOnClickListener(null);
    setupRl3ClickedView = null;
    setupBtnClickedView.setOnClickListener(null);
    setupBtnClickedView = null;
  }
}
