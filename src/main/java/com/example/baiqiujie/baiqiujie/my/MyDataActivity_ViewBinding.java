/*
 * Connects MyDataActivity to the views in its layout. The constructor finds each view by id under
 * a root view and stores it in the activity's matching field. For the back image and the eight
 * rows mydataRl1 to mydataRl8, it also keeps a private reference and attaches a click listener
 * that forwards to target.onViewClicked. unbind reverses this: it clears the activity's fields and
 * those listeners, then drops the target, so each binding can be unbound only once. The
 * constructor needs the layout to be set already.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null also marks the binding as already unbound.
   */
  private MyDataActivity target;

  /**
   * Kept only so unbind can detach the listener set on the back view; the eight rlNView fields
   * below exist for the same reason, one per clickable row.
   */
  private View gobackView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View rl7View;

  private View rl8View;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent, so a layout missing any bound id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.mydata_goback, "field 'mydataGoback' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView; the same check applies
    // to each typed lookup below.
    target.mydataGoback = Utils.castView(view, R.id.mydata_goback, "field 'mydataGoback'", ImageView.class);
    gobackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // posts a re-enable, so a quick double tap gives one onViewClicked call. Every listener here
    // passes the clicked view itself, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener, so they need no private reference for unbind.
    target.mydataToolbar = Utils.findRequiredViewAsType(source, R.id.mydata_toolbar, "field 'mydataToolbar'", Toolbar.class);
    target.mydataHeadimg = Utils.findRequiredViewAsType(source, R.id.mydata_headimg, "field 'mydataHeadimg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl1, "field 'mydataRl1' and method 'onViewClicked'");
    target.mydataRl1 = Utils.castView(view, R.id.mydata_rl1, "field 'mydataRl1'", AutoRelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataSjh = Utils.findRequiredViewAsType(source, R.id.mydata_sjh, "field 'mydataSjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl2, "field 'mydataRl2' and method 'onViewClicked'");
    target.mydataRl2 = Utils.castView(view, R.id.mydata_rl2, "field 'mydataRl2'", AutoRelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataName = Utils.findRequiredViewAsType(source, R.id.mydata_name, "field 'mydataName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl3, "field 'mydataRl3' and method 'onViewClicked'");
    target.mydataRl3 = Utils.castView(view, R.id.mydata_rl3, "field 'mydataRl3'", AutoRelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataSex = Utils.findRequiredViewAsType(source, R.id.mydata_sex, "field 'mydataSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl4, "field 'mydataRl4' and method 'onViewClicked'");
    target.mydataRl4 = Utils.castView(view, R.id.mydata_rl4, "field 'mydataRl4'", AutoRelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataBirth = Utils.findRequiredViewAsType(source, R.id.mydata_birth, "field 'mydataBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl5, "field 'mydataRl5' and method 'onViewClicked'");
    target.mydataRl5 = Utils.castView(view, R.id.mydata_rl5, "field 'mydataRl5'", AutoRelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataCity = Utils.findRequiredViewAsType(source, R.id.mydata_city, "field 'mydataCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl6, "field 'mydataRl6' and method 'onViewClicked'");
    target.mydataRl6 = Utils.castView(view, R.id.mydata_rl6, "field 'mydataRl6'", AutoRelativeLayout.class);
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataDlmm = Utils.findRequiredViewAsType(source, R.id.mydata_dlmm, "field 'mydataDlmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl7, "field 'mydataRl7' and method 'onViewClicked'");
    target.mydataRl7 = Utils.castView(view, R.id.mydata_rl7, "field 'mydataRl7'", AutoRelativeLayout.class);
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mydataZfmm = Utils.findRequiredViewAsType(source, R.id.mydata_zfmm, "field 'mydataZfmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mydata_rl8, "field 'mydataRl8' and method 'onViewClicked'");
    target.mydataRl8 = Utils.castView(view, R.id.mydata_rl8, "field 'mydataRl8'", AutoRelativeLayout.class);
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mydataRl is bound as an AutoLinearLayout, unlike the numbered rows, and has no click
    // handler.
    target.mydataRl = Utils.findRequiredViewAsType(source, R.id.mydata_rl, "field 'mydataRl'", AutoLinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind hit the check and throw
    // instead of clearing fields twice.
    MyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views after unbind.
    target.mydataGoback = null;
    target.mydataToolbar = null;
    target.mydataHeadimg = null;
    target.mydataRl1 = null;
    target.mydataSjh = null;
    target.mydataRl2 = null;
    target.mydataName = null;
    target.mydataRl3 = null;
    target.mydataSex = null;
    target.mydataRl4 = null;
    target.mydataBirth = null;
    target.mydataRl5 = null;
    target.mydataCity = null;
    target.mydataRl6 = null;
    target.mydataDlmm = null;
    target.mydataRl7 = null;
    target.mydataZfmm = null;
    target.mydataRl8 = null;
    target.mydataRl = null;

    // Each listener captured target, so a view that outlived the activity would keep it reachable;
    // the listener is removed before the reference is dropped.
    gobackView.setOnClickListener(null);
    gobackView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
  }
}
