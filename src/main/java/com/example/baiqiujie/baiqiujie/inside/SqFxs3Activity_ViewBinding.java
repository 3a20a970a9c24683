/*
 * Connects SqFxs3Activity's view fields to the views in its layout and wires up the back arrow.
 * The constructor looks up each required id under the given root, checks the view's type and
 * stores it in the matching field. It attaches a debounced click listener to the back arrow that
 * calls onViewClicked. unbind reverses this by nulling every field, removing that listener and
 * clearing target, so a second call throws.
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

/**
 * Binds SqFxs3Activity's views by id and sends the back arrow's clicks to onViewClicked; unbind()
 * undoes both.
 */
public class SqFxs3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, which is how a repeated unbind is detected.
   */
  private SqFxs3Activity target;

  /**
   * Kept apart from the field so unbind can still remove the listener after target.fxssq3Goback
   * has been nulled.
   */
  private View viewGoback;

  @UiThread
  public SqFxs3Activity_ViewBinding(SqFxs3Activity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqFxs3Activity_ViewBinding(final SqFxs3Activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this field and method named in the message.
    view = Utils.findRequiredView(source, R.id.fxssq3_goback, "field 'fxssq3Goback' and method 'onViewClicked'");
    // castView fails if the view found is not an ImageView.
    target.fxssq3Goback = Utils.castView(view, R.id.fxssq3_goback, "field 'fxssq3Goback'", ImageView.class);
    viewGoback = view;
    // Debounced so that a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listeners; each lookup throws if the id is missing or the view
    // has a different type.
    target.fxssq3Toolbar = Utils.findRequiredViewAsType(source, R.id.fxssq3_toolbar, "field 'fxssq3Toolbar'", Toolbar.class);
    target.fxssq3Wyimg1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg1, "field 'fxssq3Wyimg1'", ImageView.class);
    target.fxssq3Wyrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl1, "field 'fxssq3Wyrl1'", AutoRelativeLayout.class);
    target.fxssq3Tv11 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv11, "field 'fxssq3Tv11'", TextView.class);
    target.fxssq3Tv12 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv12, "field 'fxssq3Tv12'", TextView.class);
    target.fxssq3Tabrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tabrl1, "field 'fxssq3Tabrl1'", AutoRelativeLayout.class);
    target.fxssq3Wyimg2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg2, "field 'fxssq3Wyimg2'", ImageView.class);
    target.fxssq3Wyrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl2, "field 'fxssq3Wyrl2'", AutoRelativeLayout.class);
    target.fxssq3Tv21 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv21, "field 'fxssq3Tv21'", TextView.class);
    target.fxssq3Tv22 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv22, "field 'fxssq3Tv22'", TextView.class);
    target.fxssq3Tabrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tabrl2, "field 'fxssq3Tabrl2'", AutoRelativeLayout.class);
    target.fxssq3Wyimg3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg3, "field 'fxssq3Wyimg3'", ImageView.class);
    target.fxssq3Wyrl3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl3, "field 'fxssq3Wyrl3'", AutoRelativeLayout.class);
    target.fxssq3Tv31 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv31, "field 'fxssq3Tv31'", TextView.class);
    target.fxssq3Tv32 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv32, "field 'fxssq3Tv32'", TextView.class);
    target.fxssq3Tabrl3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tabrl3, "field 'fxssq3Tabrl3'", AutoRelativeLayout.class);
    target.fxssq3Wyimg4 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg4, "field 'fxssq3Wyimg4'", ImageView.class);
    target.fxssq3Wyrl4 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl4, "field 'fxssq3Wyrl4'", AutoRelativeLayout.class);
    target.fxssq3Wyxian1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian1, "field 'fxssq3Wyxian1'", TextView.class);
    target.fxssq3Wyxian2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian2, "field 'fxssq3Wyxian2'", TextView.class);
    target.fxssq3Wyxian3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian3, "field 'fxssq3Wyxian3'", TextView.class);
    target.fxssq3Wyxian4 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian4, "field 'fxssq3Wyxian4'", TextView.class);
    target.fxssq3Btn1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_btn1, "field 'fxssq3Btn1'", Button.class);
    target.fxssq3Btn2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_btn2, "field 'fxssq3Btn2'", Button.class);
    target.fxssq3Btn3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_btn3, "field 'fxssq3Btn3'", Button.class);
    // The button row is an AutoLinearLayout, unlike the AutoRelativeLayout rows above.
    target.fxssq3Btnrl = Utils.findRequiredViewAsType(source, R.id.fxssq3_btnrl, "field 'fxssq3Btnrl'", AutoLinearLayout.class);
    target.fxssq3Wyimg5 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg5, "field 'fxssq3Wyimg5'", ImageView.class);
    target.fxssq3Wyimg6 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg6, "field 'fxssq3Wyimg6'", ImageView.class);
    target.fxssq3Wyxian5 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian5, "field 'fxssq3Wyxian5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqFxs3Activity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the activity object lives on.
    target.fxssq3Goback = null;
    target.fxssq3Toolbar = null;
    target.fxssq3Wyimg1 = null;
    target.fxssq3Wyrl1 = null;
    target.fxssq3Tv11 = null;
    target.fxssq3Tv12 = null;
    target.fxssq3Tabrl1 = null;
    target.fxssq3Wyimg2 = null;
    target.fxssq3Wyrl2 = null;
    target.fxssq3Tv21 = null;
    target.fxssq3Tv22 = null;
    target.fxssq3Tabrl2 = null;
    target.fxssq3Wyimg3 = null;
    target.fxssq3Wyrl3 = null;
    target.fxssq3Tv31 = null;
    target.fxssq3Tv32 = null;
    target.fxssq3Tabrl3 = null;
    target.fxssq3Wyimg4 = null;
    target.fxssq3Wyrl4 = null;
    target.fxssq3Wyxian1 = null;
    target.fxssq3Wyxian2 = null;
    target.fxssq3Wyxian3 = null;
    target.fxssq3Wyxian4 = null;
    target.fxssq3Btn1 = null;
    target.fxssq3Btn2 = null;
    target.fxssq3Btn3 = null;
    target.fxssq3Btnrl = null;
    target.fxssq3Wyimg5 = null;
    target.fxssq3Wyimg6 = null;
    target.fxssq3Wyxian5 = null;

    // Removing the listener drops the reference to target held by the anonymous class.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
