/*
 * Connects PaySuccessActivity's annotated fields to the views in its layout and forwards clicks on
 * the back arrow and both buttons to onViewClicked. The constructor looks up each view by id,
 * checks its class, stores it on the target, and keeps the three clickable views in fields of its
 * own. unbind undoes this once: it clears the target's fields, removes the listeners and drops its
 * own references.
 */
package com.example.baiqiujie.baiqiujie.pay;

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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats an already null value as a repeated
   * call.
   */
  private PaySuccessActivity target;

  /**
   * These three fields exist only so unbind can reach the views whose listeners it must clear.
   */
  private View view2131297538;

  private View view2131297536;

  private View view2131297537;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches from the decor view, which holds the layout set by setContentView before
    // ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes these lookups throw with the field named in
    // the quoted text.
    view = Utils.findRequiredView(source, R.id.paysc_goback, "field 'payscGoback' and method 'onViewClicked'");
    target.payscGoback = Utils.castView(view, R.id.paysc_goback, "field 'payscGoback'", ImageView.class);
    view2131297538 = view;
    // Each listener captures target and passes on the clicked view, so onViewClicked tells the
    // three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payscToolbar = Utils.findRequiredViewAsType(source, R.id.paysc_toolbar, "field 'payscToolbar'", Toolbar.class);
    target.payscImg = Utils.findRequiredViewAsType(source, R.id.paysc_img, "field 'payscImg'", ImageView.class);
    target.payscT1 = Utils.findRequiredViewAsType(source, R.id.paysc_t1, "field 'payscT1'", TextView.class);
    target.payscT2 = Utils.findRequiredViewAsType(source, R.id.paysc_t2, "field 'payscT2'", TextView.class);
    target.payscT3 = Utils.findRequiredViewAsType(source, R.id.paysc_t3, "field 'payscT3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paysc_btn1, "field 'payscBtn1' and method 'onViewClicked'");
    target.payscBtn1 = Utils.castView(view, R.id.paysc_btn1, "field 'payscBtn1'", Button.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.paysc_btn2, "field 'payscBtn2' and method 'onViewClicked'");
    target.payscBtn2 = Utils.castView(view, R.id.paysc_btn2, "field 'payscBtn2'", Button.class);
    view2131297537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payscTitle = Utils.findRequiredViewAsType(source, R.id.paysc_title, "field 'payscTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Fails at once on a repeated unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payscGoback = null;
    target.payscToolbar = null;
    target.payscImg = null;
    target.payscT1 = null;
    target.payscT2 = null;
    target.payscT3 = null;
    target.payscBtn1 = null;
    target.payscBtn2 = null;
    target.payscTitle = null;

    // Clearing the listeners releases the anonymous classes that hold target, so the activity no
    // longer stays reachable through its views.
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
  }
}
