/*
 * Connects the last guide page's image and button to the fragment. It routes button clicks to
 * onViewClicked through a debouncing listener, which filters repeated rapid clicks. Unbinding
 * nulls both fields and detaches the listener, and is allowed once only.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class Guide3Fragment_ViewBinding implements Unbinder {
  private Guide3Fragment target;

  /**
   * Kept separately because unbind nulls target.guideBtn but still needs the button to remove its
   * listener.
   */
  private View guideBtnView;

  @UiThread
  public Guide3Fragment_ViewBinding(final Guide3Fragment target, View source) {
    this.target = target;

    target.guideImg3 = Utils.findRequiredViewAsType(source, R.id.guide_img3, "field 'guideImg3'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'guideBtn' and method 'onViewClicked'");
    target.guideBtn = Utils.castView(view, R.id.guide_btn, "field 'guideBtn'", TextView.class);
    guideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideImg3 = null;
    target.guideBtn = null;

    // Detaching stops a late click from reaching a fragment whose bindings were cleared.
    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
