/*
 * Connects PayActivity's annotated view fields to the views in its layout and routes clicks on the
 * four clickable views to onViewClicked. The constructor looks up each view by id, checks its
 * class, and stores it in the target's field. For clickable views it also keeps its own reference
 * so unbind can later remove the listener. unbind may run only once; it clears the target's fields
 * and detaches the listeners so the views stop pointing back at the activity.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private PayActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach the listener set on
   * it.
   */
  private View view2131297523;

  private View view2131297528;

  private View view2131297527;

  private View view2131297522;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so the content view must already be set; PayActivity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. The quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.pay_goback, "field 'payGoback' and method 'onViewClicked'");
    target.payGoback = Utils.castView(view, R.id.pay_goback, "field 'payGoback'", ImageView.class);
    view2131297523 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click binding are looked up and type-checked in a single call.
    target.payToolbar = Utils.findRequiredViewAsType(source, R.id.pay_toolbar, "field 'payToolbar'", Toolbar.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.paywyImg = Utils.findRequiredViewAsType(source, R.id.paywy_img, "field 'paywyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb, "field 'payZfb' and method 'onViewClicked'");
    target.payZfb = Utils.castView(view, R.id.pay_zfb, "field 'payZfb'", AutoRelativeLayout.class);
    view2131297528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paywy2Img = Utils.findRequiredViewAsType(source, R.id.paywy2_img, "field 'paywy2Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_weixinrl, "field 'payWeixinrl' and method 'onViewClicked'");
    target.payWeixinrl = Utils.castView(view, R.id.pay_weixinrl, "field 'payWeixinrl'", AutoRelativeLayout.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zfbCheck = Utils.findRequiredViewAsType(source, R.id.zfb_check, "field 'zfbCheck'", ImageView.class);
    target.wechatCheck = Utils.findRequiredViewAsType(source, R.id.wechat_check, "field 'wechatCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payGoback = null;
    target.payToolbar = null;
    target.payPrice = null;
    target.payTime = null;
    target.paywyImg = null;
    target.payZfb = null;
    target.paywy2Img = null;
    target.payWeixinrl = null;
    target.payBtn = null;
    target.zfbCheck = null;
    target.wechatCheck = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297528.setOnClickListener(null);
    view2131297528 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
  }
}
