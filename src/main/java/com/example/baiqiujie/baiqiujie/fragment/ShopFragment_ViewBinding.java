/*
 * Binds ShopFragment's layout views to its nineteen fields and sends clicks on seven of them to
 * target.onViewClicked through debounced listeners. The constructor looks up every id under
 * source, casts each view and assigns it to the target; the clickable ones are also kept in
 * private fields. unbind, which may run only once, clears all target fields and then detaches the
 * seven listeners through those private fields. Construction must run on the UI thread against a
 * hierarchy that already contains every listed id.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; nulled by unbind, which uses that null to reject a second call.
   */
  private ShopFragment target;

  /**
   * This field and the six view fields below it keep the clickable views only so unbind can remove
   * their listeners.
   */
  private View view2131297754;

  private View view2131297751;

  private View view2131297756;

  private View view2131297757;

  private View view2131297758;

  private View view2131297759;

  private View view2131297760;

  /**
   * A listed id missing from source, or present with a view class that does not match the field
   * type, makes the lookup throw IllegalStateException naming the field, so the layout and these
   * fields must change together.
   */
  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Scratch holder for each clickable view between lookup, cast, storing its private reference
    // and attaching its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.shop_sousuo, "field 'shopSousuo' and method 'onViewClicked'");
    target.shopSousuo = Utils.castView(view, R.id.shop_sousuo, "field 'shopSousuo'", TextView.class);
    view2131297754 = view;
    // The debounced listener passes on only the first of clicks that arrive before the main thread
    // re-enables clicking. It captures the final target parameter, so it keeps its reference to
    // the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_qiehuan, "field 'shopQiehuan' and method 'onViewClicked'");
    target.shopQiehuan = Utils.castView(view, R.id.shop_qiehuan, "field 'shopQiehuan'", ImageView.class);
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast in one call, with no private reference because
    // there is no listener to detach.
    target.shopToolbarRl1 = Utils.findRequiredViewAsType(source, R.id.shop_toolbar_rl1, "field 'shopToolbarRl1'", AutoRelativeLayout.class);
    target.shopToolbarTv1 = Utils.findRequiredViewAsType(source, R.id.shop_toolbar_tv1, "field 'shopToolbarTv1'", TextView.class);
    // Each toolbar button is bound as an AutoRelativeLayout container, so taps anywhere in it that
    // no child consumes reach onViewClicked, which must distinguish the five buttons by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.shop_toolbar_btn1, "field 'shopToolbarBtn1' and method 'onViewClicked'");
    target.shopToolbarBtn1 = Utils.castView(view, R.id.shop_toolbar_btn1, "field 'shopToolbarBtn1'", AutoRelativeLayout.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopToolbarTv2 = Utils.findRequiredViewAsType(source, R.id.shop_toolbar_tv2, "field 'shopToolbarTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_toolbar_btn2, "field 'shopToolbarBtn2' and method 'onViewClicked'");
    target.shopToolbarBtn2 = Utils.castView(view, R.id.shop_toolbar_btn2, "field 'shopToolbarBtn2'", AutoRelativeLayout.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopToolbarTv3 = Utils.findRequiredViewAsType(source, R.id.shop_toolbar_tv3, "field 'shopToolbarTv3'", TextView.class);
    target.shopJiageimg = Utils.findRequiredViewAsType(source, R.id.shop_jiageimg, "field 'shopJiageimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_toolbar_btn3, "field 'shopToolbarBtn3' and method 'onViewClicked'");
    target.shopToolbarBtn3 = Utils.castView(view, R.id.shop_toolbar_btn3, "field 'shopToolbarBtn3'", AutoRelativeLayout.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopToolbarTv4 = Utils.findRequiredViewAsType(source, R.id.shop_toolbar_tv4, "field 'shopToolbarTv4'", TextView.class);
    target.shopShaixuanimg = Utils.findRequiredViewAsType(source, R.id.shop_shaixuanimg, "field 'shopShaixuanimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_toolbar_btn4, "field 'shopToolbarBtn4' and method 'onViewClicked'");
    target.shopToolbarBtn4 = Utils.castView(view, R.id.shop_toolbar_btn4, "field 'shopToolbarBtn4'", AutoRelativeLayout.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopToolbarTv5 = Utils.findRequiredViewAsType(source, R.id.shop_toolbar_tv5, "field 'shopToolbarTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_toolbar_btn5, "field 'shopToolbarBtn5' and method 'onViewClicked'");
    target.shopToolbarBtn5 = Utils.castView(view, R.id.shop_toolbar_btn5, "field 'shopToolbarBtn5'", AutoRelativeLayout.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar, list, empty-state layout and pull-to-refresh layout are only assigned here; no
    // adapter or refresh listener is set in this class.
    target.shopToolbar = Utils.findRequiredViewAsType(source, R.id.shop_toolbar, "field 'shopToolbar'", Toolbar.class);
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.shopEmptyrl = Utils.findRequiredViewAsType(source, R.id.shop_emptyrl, "field 'shopEmptyrl'", AutoRelativeLayout.class);
    target.shopCf = Utils.findRequiredViewAsType(source, R.id.shop_cf, "field 'shopCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view hierarchy be collected if the fragment outlives it; later
    // reads of these fields see null.
    target.shopSousuo = null;
    target.shopQiehuan = null;
    target.shopToolbarRl1 = null;
    target.shopToolbarTv1 = null;
    target.shopToolbarBtn1 = null;
    target.shopToolbarTv2 = null;
    target.shopToolbarBtn2 = null;
    target.shopToolbarTv3 = null;
    target.shopJiageimg = null;
    target.shopToolbarBtn3 = null;
    target.shopToolbarTv4 = null;
    target.shopShaixuanimg = null;
    target.shopToolbarBtn4 = null;
    target.shopToolbarTv5 = null;
    target.shopToolbarBtn5 = null;
    target.shopToolbar = null;
    target.shopRv = null;
    target.shopEmptyrl = null;
    target.shopCf = null;

    // Listeners are removed before the references are dropped; the seven fields are dereferenced
    // unchecked, relying on the constructor having set each one and on the target check above
    // blocking a second pass.
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
  }
}
