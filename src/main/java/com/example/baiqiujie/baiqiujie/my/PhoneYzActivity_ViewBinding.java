/*
 * Connects PhoneYzActivity's bound view fields and its onViewClicked handler to the inflated
 * layout. The constructor finds each id, casts it to the field's type and stores it on the target.
 * It also attaches click listeners to the back icon, the send-code link and the submit button.
 * unbind reverses all of this and may run only once.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PhoneYzActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PhoneYzActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View gobackView;

  private View getmessageView;

  private View btnView;

  @UiThread
  public PhoneYzActivity_ViewBinding(PhoneYzActivity target) {
    // With only the activity given, views are looked up under the window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneYzActivity_ViewBinding(final PhoneYzActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.phoneyz_goback, "field 'phoneyzGoback' and method 'onViewClicked'");
    target.phoneyzGoback = Utils.castView(view, R.id.phoneyz_goback, "field 'phoneyzGoback'", ImageView.class);
    gobackView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // its re-enable post, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneyzToolbar = Utils.findRequiredViewAsType(source, R.id.phoneyz_toolbar, "field 'phoneyzToolbar'", Toolbar.class);
    target.phoneyzWytv = Utils.findRequiredViewAsType(source, R.id.phoneyz_wytv, "field 'phoneyzWytv'", TextView.class);
    target.phonetzWytv2 = Utils.findRequiredViewAsType(source, R.id.phonetz_wytv2, "field 'phonetzWytv2'", TextView.class);
    target.phoneyzEdt = Utils.findRequiredViewAsType(source, R.id.phoneyz_edt, "field 'phoneyzEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phoneyz_getmessage, "field 'phoneyzGetmessage' and method 'onViewClicked'");
    target.phoneyzGetmessage = Utils.castView(view, R.id.phoneyz_getmessage, "field 'phoneyzGetmessage'", TextView.class);
    getmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneyzWyxian2 = Utils.findRequiredViewAsType(source, R.id.phoneyz_wyxian2, "field 'phoneyzWyxian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneyz_btn, "field 'phoneyzBtn' and method 'onViewClicked'");
    target.phoneyzBtn = Utils.castView(view, R.id.phoneyz_btn, "field 'phoneyzBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneyzBc = Utils.findRequiredViewAsType(source, R.id.phoneyz_bc, "field 'phoneyzBc'", AutoRelativeLayout.class);
    target.phoneyzCheckbox = Utils.findRequiredViewAsType(source, R.id.phoneyz_checkbox, "field 'phoneyzCheckbox'", CheckBox.class);
    target.phoneyzCheckboxwytv = Utils.findRequiredViewAsType(source, R.id.phoneyz_checkboxwytv, "field 'phoneyzCheckboxwytv'", TextView.class);
    target.phoneyzService = Utils.findRequiredViewAsType(source, R.id.phoneyz_service, "field 'phoneyzService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneYzActivity target = this.target;
    // A second call fails here instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneyzGoback = null;
    target.phoneyzToolbar = null;
    target.phoneyzWytv = null;
    target.phonetzWytv2 = null;
    target.phoneyzEdt = null;
    target.phoneyzGetmessage = null;
    target.phoneyzWyxian2 = null;
    target.phoneyzBtn = null;
    target.phoneyzBc = null;
    target.phoneyzCheckbox = null;
    target.phoneyzCheckboxwytv = null;
    target.phoneyzService = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    gobackView.setOnClickListener(null);
    gobackView = null;
    getmessageView.setOnClickListener(null);
    getmessageView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
