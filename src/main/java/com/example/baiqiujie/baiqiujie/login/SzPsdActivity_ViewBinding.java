/*
 * Binds SzPsdActivity's annotated fields to views found in a source view and routes clicks on the
 * back icon and the submit button to onViewClicked. Each required view is looked up by id and cast
 * to the field's type. unbind() clears the fields and both click listeners, and may run only once.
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

public class SzPsdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private SzPsdActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View gobackView;

  private View submitButtonView;

  @UiThread
  public SzPsdActivity_ViewBinding(SzPsdActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SzPsdActivity_ViewBinding(final SzPsdActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the exception thrown when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.szpsd_goback, "field 'szpsdGoback' and method 'onViewClicked'");
    target.szpsdGoback = Utils.castView(view, R.id.szpsd_goback, "field 'szpsdGoback'", ImageView.class);
    gobackView = view;
    // DebouncingOnClickListener passes clicks on to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.szpsdToolbar = Utils.findRequiredViewAsType(source, R.id.szpsd_toolbar, "field 'szpsdToolbar'", Toolbar.class);
    target.szpsdwyimg1 = Utils.findRequiredViewAsType(source, R.id.szpsdwyimg1, "field 'szpsdwyimg1'", TextView.class);
    target.szpsdEdt1 = Utils.findRequiredViewAsType(source, R.id.szpsd_edt1, "field 'szpsdEdt1'", EditText.class);
    target.szpsdWyxian1 = Utils.findRequiredViewAsType(source, R.id.szpsd_wyxian1, "field 'szpsdWyxian1'", TextView.class);
    target.szpsdwyimg2 = Utils.findRequiredViewAsType(source, R.id.szpsdwyimg2, "field 'szpsdwyimg2'", TextView.class);
    target.szpsdEdt2 = Utils.findRequiredViewAsType(source, R.id.szpsd_edt2, "field 'szpsdEdt2'", EditText.class);
    target.szpsdWyxian2 = Utils.findRequiredViewAsType(source, R.id.szpsd_wyxian2, "field 'szpsdWyxian2'", TextView.class);
    target.szpsdwyimg3 = Utils.findRequiredViewAsType(source, R.id.szpsdwyimg3, "field 'szpsdwyimg3'", TextView.class);
    target.szpsdEdt3 = Utils.findRequiredViewAsType(source, R.id.szpsd_edt3, "field 'szpsdEdt3'", EditText.class);
    target.szpsdWyxian3 = Utils.findRequiredViewAsType(source, R.id.szpsd_wyxian3, "field 'szpsdWyxian3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.szpsd_btn, "field 'szpsdBtn' and method 'onViewClicked'");
    target.szpsdBtn = Utils.castView(view, R.id.szpsd_btn, "field 'szpsdBtn'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.szpsdBc = Utils.findRequiredViewAsType(source, R.id.szpsd_bc, "field 'szpsdBc'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SzPsdActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.szpsdGoback = null;
    target.szpsdToolbar = null;
    target.szpsdwyimg1 = null;
    target.szpsdEdt1 = null;
    target.szpsdWyxian1 = null;
    target.szpsdwyimg2 = null;
    target.szpsdEdt2 = null;
    target.szpsdWyxian2 = null;
    target.szpsdwyimg3 = null;
    target.szpsdEdt3 = null;
    target.szpsdWyxian3 = null;
    target.szpsdBtn = null;
    target.szpsdBc = null;

    // Removes the listeners so the views no longer call back into the activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
