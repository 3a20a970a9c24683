/*
 * Looks up each view of the phone-replacement screen under a root view, stores it in the matching
 * field of a ReplacePhoneActivity, and sends clicks on three of those views to that activity's
 * single onViewClicked method. Butter Knife's Utils lookups throw with the quoted field
 * description when an id is missing or has the wrong view type, so any layout change must keep
 * every id and type listed here. The three clickable views are also kept in this object so unbind
 * can detach their listeners, and unbind may be called only once per binding.
 */
package com.example.baiqiujie.baiqiujie.my;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind, where null marks the bindings
   * as already cleared.
   */
  private ReplacePhoneActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener later.
   */
  private View rpGobackClickedView;

  private View rpGetmessageClickedView;

  private View rpBtnClickedView;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing rp_goback reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.rp_goback, "field 'rpGoback' and method 'onViewClicked'");
    target.rpGoback = Utils.castView(view, R.id.rp_goback, "field 'rpGoback'", ImageView.class);
    rpGobackClickedView = view;
    // The debouncing listener collapses rapid repeat taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.rpToolbar = Utils.findRequiredViewAsType(source, R.id.rp_toolbar, "field 'rpToolbar'", Toolbar.class);
    target.rpWytv = Utils.findRequiredViewAsType(source, R.id.rp_wytv, "field 'rpWytv'", TextView.class);
    target.rpwyimg1 = Utils.findRequiredViewAsType(source, R.id.rpwyimg1, "field 'rpwyimg1'", TextView.class);
    target.rpEdt1 = Utils.findRequiredViewAsType(source, R.id.rp_edt1, "field 'rpEdt1'", EditText.class);
    target.rpWyxian1 = Utils.findRequiredViewAsType(source, R.id.rp_wyxian1, "field 'rpWyxian1'", TextView.class);
    target.rpwyimg2 = Utils.findRequiredViewAsType(source, R.id.rpwyimg2, "field 'rpwyimg2'", TextView.class);
    target.rpEdt2 = Utils.findRequiredViewAsType(source, R.id.rp_edt2, "field 'rpEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rp_getmessage, "field 'rpGetmessage' and method 'onViewClicked'");
    target.rpGetmessage = Utils.castView(view, R.id.rp_getmessage, "field 'rpGetmessage'", TextView.class);
    rpGetmessageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rpWyxian2 = Utils.findRequiredViewAsType(source, R.id.rp_wyxian2, "field 'rpWyxian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rp_btn, "field 'rpBtn' and method 'onViewClicked'");
    target.rpBtn = Utils.castView(view, R.id.rp_btn, "field 'rpBtn'", Button.class);
    rpBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rpBc = Utils.findRequiredViewAsType(source, R.id.rp_bc, "field 'rpBc'", AutoRelativeLayout.class);
    target.replacePhoneTitle = Utils.findRequiredViewAsType(source, R.id.replace_phone_title, "field 'replacePhoneTitle'", TextView.class);
    target.rpwyimgmm = Utils.findRequiredViewAsType(source, R.id.rpwyimgmm, "field 'rpwyimgmm'", TextView.class);
    target.rpEdt3 = Utils.findRequiredViewAsType(source, R.id.rp_edt3, "field 'rpEdt3'", EditText.class);
    target.rpWyxian3 = Utils.findRequiredViewAsType(source, R.id.rp_wyxian3, "field 'rpWyxian3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacePhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpGoback = null;
    target.rpToolbar = null;
    target.rpWytv = null;
    target.rpwyimg1 = null;
    target.rpEdt1 = null;
    target.rpWyxian1 = null;
    target.rpwyimg2 = null;
    target.rpEdt2 = null;
    target.rpGetmessage = null;
    target.rpWyxian2 = null;
    target.rpBtn = null;
    target.rpBc = null;
    target.replacePhoneTitle = null;
    target.rpwyimgmm = null;
    target.rpEdt3 = null;
    target.rpWyxian3 = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    rpGobackClickedView.setOnClickListener(null);
    rpGobackClickedView = null;
    rpGetmessageClickedView.setOnClickListener(null);
    rpGetmessageClickedView = null;
    rpBtnClickedView.setOnClickListener(null);
    rpBtnClickedView = null;
  }
}
