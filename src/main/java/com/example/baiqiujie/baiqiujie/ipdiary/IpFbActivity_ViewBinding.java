/*
 * Connects IpFbActivity's bound fields and click handler to views found under a given root view,
 * and releases them in unbind. Required lookups throw when a view is missing or has the wrong
 * type. The three clickable views get debounced listeners that forward to onViewClicked, and are
 * kept in fields so unbind can detach those listeners.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class IpFbActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private IpFbActivity target;

  /**
   * The three clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131297027;

  private View view2131297026;

  private View view2131297024;

  @UiThread
  public IpFbActivity_ViewBinding(IpFbActivity target) {
    // Uses the window's decor view as the root, so it finds the views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpFbActivity_ViewBinding(final IpFbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ipfb_goback, "field 'ipfbGoback' and method 'onViewClicked'");
    target.ipfbGoback = Utils.castView(view, R.id.ipfb_goback, "field 'ipfbGoback'", ImageView.class);
    view2131297027 = view;
    // Debouncing drops a repeat click that arrives right after one already handled, so a double
    // tap on publish does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipfb_fbimg, "field 'ipfbFbimg' and method 'onViewClicked'");
    target.ipfbFbimg = Utils.castView(view, R.id.ipfb_fbimg, "field 'ipfbFbimg'", ImageView.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ipfbToolbar = Utils.findRequiredViewAsType(source, R.id.ipfb_toolbar, "field 'ipfbToolbar'", Toolbar.class);
    target.ipfbEdt = Utils.findRequiredViewAsType(source, R.id.ipfb_edt, "field 'ipfbEdt'", EditText.class);
    target.mplImageList = Utils.findRequiredViewAsType(source, R.id.ip_mplImageList, "field 'mplImageList'", MaskProgressLayout.class);
    target.ipfbCanlookimg = Utils.findRequiredViewAsType(source, R.id.ipfb_canlookimg, "field 'ipfbCanlookimg'", ImageView.class);
    target.ipfbWhocanlooktv = Utils.findRequiredViewAsType(source, R.id.ipfb_whocanlooktv, "field 'ipfbWhocanlooktv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_canlookrl, "field 'ipfbCanlookrl' and method 'onViewClicked'");
    target.ipfbCanlookrl = Utils.castView(view, R.id.ipfb_canlookrl, "field 'ipfbCanlookrl'", AutoRelativeLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IpFbActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipfbGoback = null;
    target.ipfbFbimg = null;
    target.ipfbToolbar = null;
    target.ipfbEdt = null;
    target.mplImageList = null;
    target.ipfbCanlookimg = null;
    target.ipfbWhocanlooktv = null;
    target.ipfbCanlookrl = null;

    // Detaching the listeners drops their references to the activity, which would otherwise be
    // kept alive through the views.
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
  }
}
