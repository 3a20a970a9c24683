/*
 * Connects Address2Activity's annotated fields to the views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each id under the given root view and checks its type.
 * For the five clickable views, it also keeps the view in a field so that unbind can detach the
 * listener later. unbind nulls the activity's view fields and those listeners, and it may run only
 * once.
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

/**
 * Holds the bound activity until unbind. A null target means the bindings are already cleared.
 */
public class Address2Activity_ViewBinding implements Unbinder {
  private Address2Activity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its click listener.
   */
  private View view2131296308;

  private View view2131296305;

  private View view2131296302;

  private View view2131296301;

  private View view2131296309;

  @UiThread
  public Address2Activity_ViewBinding(Address2Activity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Address2Activity_ViewBinding(final Address2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.address2_goback, "field 'address2Goback' and method 'onViewClicked'");
    target.address2Goback = Utils.castView(view, R.id.address2_goback, "field 'address2Goback'", ImageView.class);
    view2131296308 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable views are only looked up and cast to the declared type, so a mismatched view
    // type in the layout fails here, at bind time.
    target.address2Toolbar = Utils.findRequiredViewAsType(source, R.id.address2_toolbar, "field 'address2Toolbar'", Toolbar.class);
    target.address2Wy1 = Utils.findRequiredViewAsType(source, R.id.address2_wy1, "field 'address2Wy1'", TextView.class);
    target.address2Edt1 = Utils.findRequiredViewAsType(source, R.id.address2_edt1, "field 'address2Edt1'", EditText.class);
    target.address2Wy2 = Utils.findRequiredViewAsType(source, R.id.address2_wy2, "field 'address2Wy2'", TextView.class);
    target.address2Edt2 = Utils.findRequiredViewAsType(source, R.id.address2_edt2, "field 'address2Edt2'", EditText.class);
    target.address2Wy3 = Utils.findRequiredViewAsType(source, R.id.address2_wy3, "field 'address2Wy3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address2_edt3, "field 'address2Edt3' and method 'onViewClicked'");
    target.address2Edt3 = Utils.castView(view, R.id.address2_edt3, "field 'address2Edt3'", TextView.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.registWyxian1 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian1, "field 'registWyxian1'", TextView.class);
    target.address2Wy4 = Utils.findRequiredViewAsType(source, R.id.address2_wy4, "field 'address2Wy4'", TextView.class);
    target.address2Edt4 = Utils.findRequiredViewAsType(source, R.id.address2_edt4, "field 'address2Edt4'", EditText.class);
    target.address2Wy5 = Utils.findRequiredViewAsType(source, R.id.address2_wy5, "field 'address2Wy5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address2_check, "field 'address2Check' and method 'onViewClicked'");
    target.address2Check = Utils.castView(view, R.id.address2_check, "field 'address2Check'", ImageView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.address2_btn, "field 'address2Btn' and method 'onViewClicked'");
    target.address2Btn = Utils.castView(view, R.id.address2_btn, "field 'address2Btn'", Button.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.address2Bc = Utils.findRequiredViewAsType(source, R.id.address2_bc, "field 'address2Bc'", AutoRelativeLayout.class);
    target.address2Edtjson = Utils.findRequiredViewAsType(source, R.id.address2_edtjson, "field 'address2Edtjson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address2_jsonbtn, "field 'address2Jsonbtn' and method 'onViewClicked'");
    target.address2Jsonbtn = Utils.castView(view, R.id.address2_jsonbtn, "field 'address2Jsonbtn'", TextView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.address2Rljson = Utils.findRequiredViewAsType(source, R.id.address2_rljson, "field 'address2Rljson'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Address2Activity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.address2Goback = null;
    target.address2Toolbar = null;
    target.address2Wy1 = null;
    target.address2Edt1 = null;
    target.address2Wy2 = null;
    target.address2Edt2 = null;
    target.address2Wy3 = null;
    target.address2Edt3 = null;
    target.registWyxian1 = null;
    target.address2Wy4 = null;
    target.address2Edt4 = null;
    target.address2Wy5 = null;
    target.address2Check = null;
    target.address2Btn = null;
    target.address2Bc = null;
    target.address2Edtjson = null;
    target.address2Jsonbtn = null;
    target.address2Rljson = null;

    // Each listener is removed before its field is cleared, so the views stop calling back into
    // the activity.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
