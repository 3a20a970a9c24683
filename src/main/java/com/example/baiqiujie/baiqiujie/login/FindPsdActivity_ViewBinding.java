/*
 * Binds the FindPsdActivity layout into the activity's fields and routes taps on the back icon,
 * the get-code label and the confirm button to the activity's onViewClicked(View). The
 * one-argument constructor searches the activity window's decor view, and the other constructor
 * searches any supplied root. Every lookup is required, so a layout lacking any of these ids fails
 * at construction. unbind() nulls target first, clears every bound field and detaches the three
 * listeners. A second call throws IllegalStateException.
 */
package com.example.baiqiujie.baiqiujie.login;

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

public class FindPsdActivity_ViewBinding implements Unbinder {
  private FindPsdActivity target;

  /**
   * These three clickable views are kept only so unbind() can remove their listeners.
   */
  private View findpsdGobackView;

  private View findpsdGetmessageView;

  private View findpsdBtnView;

  @UiThread
  public FindPsdActivity_ViewBinding(FindPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsdActivity_ViewBinding(final FindPsdActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it is needed both for the cast into the field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.findpsd_goback, "field 'findpsdGoback' and method 'onViewClicked'");
    target.findpsdGoback = Utils.castView(view, R.id.findpsd_goback, "field 'findpsdGoback'", ImageView.class);
    findpsdGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, so the activity can tell which of the three sources
        // fired by its id.
        target.onViewClicked(v);
      }
    });
    // The remaining lookups only assign fields. These views get no listeners here, so they are not
    // retained.
    target.findpsdToolbar = Utils.findRequiredViewAsType(source, R.id.findpsd_toolbar, "field 'findpsdToolbar'", Toolbar.class);
    target.findpsdwyimg1 = Utils.findRequiredViewAsType(source, R.id.findpsdwyimg1, "field 'findpsdwyimg1'", TextView.class);
    target.findpsdEdt1 = Utils.findRequiredViewAsType(source, R.id.findpsd_edt1, "field 'findpsdEdt1'", EditText.class);
    target.findpsdWyxian1 = Utils.findRequiredViewAsType(source, R.id.findpsd_wyxian1, "field 'findpsdWyxian1'", TextView.class);
    target.findpsdwyimg2 = Utils.findRequiredViewAsType(source, R.id.findpsdwyimg2, "field 'findpsdwyimg2'", TextView.class);
    target.findpsdEdt2 = Utils.findRequiredViewAsType(source, R.id.findpsd_edt2, "field 'findpsdEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findpsd_getmessage, "field 'findpsdGetmessage' and method 'onViewClicked'");
    target.findpsdGetmessage = Utils.castView(view, R.id.findpsd_getmessage, "field 'findpsdGetmessage'", TextView.class);
    findpsdGetmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.findpsdWyxian2 = Utils.findRequiredViewAsType(source, R.id.findpsd_wyxian2, "field 'findpsdWyxian2'", TextView.class);
    target.findpsdwyimg3 = Utils.findRequiredViewAsType(source, R.id.findpsdwyimg3, "field 'findpsdwyimg3'", TextView.class);
    target.findpsdEdt3 = Utils.findRequiredViewAsType(source, R.id.findpsd_edt3, "field 'findpsdEdt3'", EditText.class);
    target.findpsdWyxian3 = Utils.findRequiredViewAsType(source, R.id.findpsd_wyxian3, "field 'findpsdWyxian3'", TextView.class);
    target.findpsdwyimg4 = Utils.findRequiredViewAsType(source, R.id.findpsdwyimg4, "field 'findpsdwyimg4'", TextView.class);
    target.findpsdEdt4 = Utils.findRequiredViewAsType(source, R.id.findpsd_edt4, "field 'findpsdEdt4'", EditText.class);
    target.findpsdWyxian4 = Utils.findRequiredViewAsType(source, R.id.findpsd_wyxian4, "field 'findpsdWyxian4'", TextView.class);
    // The confirm button is bound in the same way. Whether it responds to taps also depends on the
    // activity enabling it.
    view = Utils.findRequiredView(source, R.id.findpsd_btn, "field 'findpsdBtn' and method 'onViewClicked'");
    target.findpsdBtn = Utils.castView(view, R.id.findpsd_btn, "field 'findpsdBtn'", Button.class);
    findpsdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.findpsdBc = Utils.findRequiredViewAsType(source, R.id.findpsd_bc, "field 'findpsdBc'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPsdActivity target = this.target;
    // Because target is nulled just below, this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findpsdGoback = null;
    target.findpsdToolbar = null;
    target.findpsdwyimg1 = null;
    target.findpsdEdt1 = null;
    target.findpsdWyxian1 = null;
    target.findpsdwyimg2 = null;
    target.findpsdEdt2 = null;
    target.findpsdGetmessage = null;
    target.findpsdWyxian2 = null;
    target.findpsdwyimg3 = null;
    target.findpsdEdt3 = null;
    target.findpsdWyxian3 = null;
    target.findpsdwyimg4 = null;
    target.findpsdEdt4 = null;
    target.findpsdWyxian4 = null;
    target.findpsdBtn = null;
    target.findpsdBc = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    findpsdGobackView.setOnClickListener(null);
    findpsdGobackView = null;
    findpsdGetmessageView.setOnClickListener(null);
    findpsdGetmessageView = null;
    findpsdBtnView.setOnClickListener(null);
    findpsdBtnView = null;
  }
}
