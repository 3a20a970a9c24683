/*
 * Binds the views of an SqFxs2Activity layout to the activity's fields, routes their clicks to the
 * activity, and releases both through ButterKnife's Unbinder. The constructor looks up each
 * required id under a root view, casts it to the field's type and stores it on the target. Seven
 * clickable views also get a debounced listener that forwards to target.onViewClicked, and they
 * are kept in this object's own fields. unbind() later uses those fields to detach the listeners
 * after nulling every target field. unbind() may succeed only once, because it clears the target
 * and a second call throws.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SqFxs2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null marks the bindings as already cleared.
   */
  private SqFxs2Activity target;

  /**
   * Each viewX field keeps a clickable view so unbind() can still detach its listener after the
   * matching activity field has been set to null.
   */
  private View viewGoback;

  private View viewEdt2;

  private View viewEdt5;

  private View viewEdt6;

  private View viewEdt7;

  private View viewEdt8;

  private View viewBtn;

  /**
   * Searches the whole window by using the decor view as the root, so every id must exist
   * somewhere in the activity's content.
   */
  @UiThread
  public SqFxs2Activity_ViewBinding(SqFxs2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in layout order, and a missing id throws at that point, so fields bound later
   * stay unset on the target.
   */
  @UiThread
  public SqFxs2Activity_ViewBinding(final SqFxs2Activity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same view is stored on the target, kept for
    // unbind() and given a listener; the message names both the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.fxssq2_goback, "field 'fxssq2Goback' and method 'onViewClicked'");
    target.fxssq2Goback = Utils.castView(view, R.id.fxssq2_goback, "field 'fxssq2Goback'", ImageView.class);
    viewGoback = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // handed off, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.fxssq2Toolbar = Utils.findRequiredViewAsType(source, R.id.fxssq2_toolbar, "field 'fxssq2Toolbar'", Toolbar.class);
    target.fxssq2Wyimg1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyimg1, "field 'fxssq2Wyimg1'", ImageView.class);
    target.fxssq2Tabrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_tabrl1, "field 'fxssq2Tabrl1'", AutoRelativeLayout.class);
    target.fxssq2Wyimg2 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyimg2, "field 'fxssq2Wyimg2'", ImageView.class);
    target.fxssq2Tabrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq2_tabrl2, "field 'fxssq2Tabrl2'", AutoRelativeLayout.class);
    target.fxssq2Wyimg3 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyimg3, "field 'fxssq2Wyimg3'", ImageView.class);
    target.fxssq2Tabrl3 = Utils.findRequiredViewAsType(source, R.id.fxssq2_tabrl3, "field 'fxssq2Tabrl3'", AutoRelativeLayout.class);
    target.fxssq2Wyrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyrl1, "field 'fxssq2Wyrl1'", AutoRelativeLayout.class);
    target.fxssq2Edt1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_edt1, "field 'fxssq2Edt1'", EditText.class);
    // Edt2 is cast to TextView, unlike Edt1 and Edt3, and is one of the clickable fields.
    view = Utils.findRequiredView(source, R.id.fxssq2_edt2, "field 'fxssq2Edt2' and method 'onViewClicked'");
    target.fxssq2Edt2 = Utils.castView(view, R.id.fxssq2_edt2, "field 'fxssq2Edt2'", TextView.class);
    viewEdt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fxssq2Edt3 = Utils.findRequiredViewAsType(source, R.id.fxssq2_edt3, "field 'fxssq2Edt3'", EditText.class);
    // Edt4 is also a TextView but gets no listener, so it is not kept in a viewX field.
    target.fxssq2Edt4 = Utils.findRequiredViewAsType(source, R.id.fxssq2_edt4, "field 'fxssq2Edt4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxssq2_edt5, "field 'fxssq2Edt5' and method 'onViewClicked'");
    target.fxssq2Edt5 = Utils.castView(view, R.id.fxssq2_edt5, "field 'fxssq2Edt5'", TextView.class);
    viewEdt5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxssq2_edt6, "field 'fxssq2Edt6' and method 'onViewClicked'");
    target.fxssq2Edt6 = Utils.castView(view, R.id.fxssq2_edt6, "field 'fxssq2Edt6'", TextView.class);
    viewEdt6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxssq2_edt7, "field 'fxssq2Edt7' and method 'onViewClicked'");
    target.fxssq2Edt7 = Utils.castView(view, R.id.fxssq2_edt7, "field 'fxssq2Edt7'", TextView.class);
    viewEdt7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxssq2_edt8, "field 'fxssq2Edt8' and method 'onViewClicked'");
    target.fxssq2Edt8 = Utils.castView(view, R.id.fxssq2_edt8, "field 'fxssq2Edt8'", TextView.class);
    viewEdt8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fxssq2Wyll = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyll, "field 'fxssq2Wyll'", AutoLinearLayout.class);
    // The submit button shares the single onViewClicked entry point, which must tell the views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.fxssq2_btn, "field 'fxssq2Btn' and method 'onViewClicked'");
    target.fxssq2Btn = Utils.castView(view, R.id.fxssq2_btn, "field 'fxssq2Btn'", Button.class);
    viewBtn = view;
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
    SqFxs2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later call fails the null check
    // above.
    this.target = null;

    target.fxssq2Goback = null;
    target.fxssq2Toolbar = null;
    target.fxssq2Wyimg1 = null;
    target.fxssq2Tabrl1 = null;
    target.fxssq2Wyimg2 = null;
    target.fxssq2Tabrl2 = null;
    target.fxssq2Wyimg3 = null;
    target.fxssq2Tabrl3 = null;
    target.fxssq2Wyrl1 = null;
    target.fxssq2Edt1 = null;
    target.fxssq2Edt2 = null;
    target.fxssq2Edt3 = null;
    target.fxssq2Edt4 = null;
    target.fxssq2Edt5 = null;
    target.fxssq2Edt6 = null;
    target.fxssq2Edt7 = null;
    target.fxssq2Edt8 = null;
    target.fxssq2Wyll = null;
    target.fxssq2Btn = null;

    // Removing the listeners ends the views' references to the anonymous listeners, which capture
    // the activity.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewEdt2.setOnClickListener(null);
    viewEdt2 = null;
    viewEdt5.setOnClickListener(null);
    viewEdt5 = null;
    viewEdt6.setOnClickListener(null);
    viewEdt6 = null;
    viewEdt7.setOnClickListener(null);
    viewEdt7 = null;
    viewEdt8.setOnClickListener(null);
    viewEdt8 = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
