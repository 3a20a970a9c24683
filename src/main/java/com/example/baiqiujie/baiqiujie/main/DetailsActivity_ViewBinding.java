/*
 * Binds DetailsActivity's views from a root view into the activity's fields and attaches click
 * listeners to eleven of them, each of which calls the same target.onViewClicked(View). Because
 * every listener passes the clicked view, onViewClicked has to tell the sources apart by id. The
 * binder holds the target and the eleven clickable views so unbind can null all thirty-six fields
 * and detach every listener. Unbind works once; the first call nulls the target and a later call
 * throws.
 */
package com.example.baiqiujie.baiqiujie.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * One field per view that gets a listener below, kept only so unbind can remove that listener;
   * views bound without a listener are not stored here.
   */
  private View detailsGobackView;
  private View detailsFenxiangView;
  private View detailsGuanzhuView;
  private View detailsWytv2View;
  private View detailsBtn1View;
  private View detailsBtn2View;
  private View detailsBtn3View;
  private View detailsSppjrlView;
  private View detailsKefuimgView;
  private View detailsFqscrlView;
  private View detailsBtn4View;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // With no root given, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    // The target is kept for unbind; it is also what the listeners call into, through the final
    // parameter.
    this.target = target;

    // The shared local view holds the raw result of each lookup that also gets a listener, so the
    // same object can be cast into the field, saved in the binder and given a listener.
    View view;
    // A required lookup throws if the id is missing, and castView throws if the view is not of the
    // named class; either way the message carries the field description given here.
    view = Utils.findRequiredView(source, R.id.details_goback, "field 'detailsGoback' and method 'onViewClicked'");
    target.detailsGoback = Utils.castView(view, R.id.details_goback, "field 'detailsGoback'", ImageView.class);
    detailsGobackView = view;
    // The debouncing listener filters out a click that arrives while a previous click is still
    // being handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, which is how onViewClicked learns which of the eleven
        // sources fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_fenxiang, "field 'detailsFenxiang' and method 'onViewClicked'");
    target.detailsFenxiang = Utils.castView(view, R.id.details_fenxiang, "field 'detailsFenxiang'", ImageView.class);
    detailsFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill the activity field; they get no listener
    // and so need no field in the binder.
    target.detailsToolbar = Utils.findRequiredViewAsType(source, R.id.details_toolbar, "field 'detailsToolbar'", Toolbar.class);
    target.detailsWytv1 = Utils.findRequiredViewAsType(source, R.id.details_wytv1, "field 'detailsWytv1'", TextView.class);
    target.detailsPrice = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'detailsPrice'", TextView.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_guanzhu, "field 'detailsGuanzhu' and method 'onViewClicked'");
    target.detailsGuanzhu = Utils.castView(view, R.id.details_guanzhu, "field 'detailsGuanzhu'", TextView.class);
    detailsGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsTv1 = Utils.findRequiredViewAsType(source, R.id.details_tv1, "field 'detailsTv1'", TextView.class);
    target.detailsTv2 = Utils.findRequiredViewAsType(source, R.id.details_tv2, "field 'detailsTv2'", TextView.class);
    target.detailsTv3 = Utils.findRequiredViewAsType(source, R.id.details_tv3, "field 'detailsTv3'", TextView.class);
    target.detailsRv = Utils.findRequiredViewAsType(source, R.id.details_rv, "field 'detailsRv'", RecyclerView.class);
    target.detailsPinglunshu = Utils.findRequiredViewAsType(source, R.id.details_pinglunshu, "field 'detailsPinglunshu'", TextView.class);
    target.detailsHeadimg = Utils.findRequiredViewAsType(source, R.id.details_headimg, "field 'detailsHeadimg'", CircleImageView.class);
    target.detailsHeadtv = Utils.findRequiredViewAsType(source, R.id.details_headtv, "field 'detailsHeadtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_wytv2, "field 'detailsWytv2' and method 'onViewClicked'");
    // This field holds an AutoRelativeLayout, so the clickable area is a whole layout rather than
    // a single text view.
    target.detailsWytv2 = Utils.castView(view, R.id.details_wytv2, "field 'detailsWytv2'", AutoRelativeLayout.class);
    detailsWytv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsRv2 = Utils.findRequiredViewAsType(source, R.id.details_rv2, "field 'detailsRv2'", RecyclerView.class);
    target.detailsRv3 = Utils.findRequiredViewAsType(source, R.id.details_rv3, "field 'detailsRv3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.details_btn1, "field 'detailsBtn1' and method 'onViewClicked'");
    // Like wytv2, btn1 is a layout; btn2 and btn3 below are Button views, yet all reach the same
    // handler.
    target.detailsBtn1 = Utils.castView(view, R.id.details_btn1, "field 'detailsBtn1'", AutoRelativeLayout.class);
    detailsBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_btn2, "field 'detailsBtn2' and method 'onViewClicked'");
    target.detailsBtn2 = Utils.castView(view, R.id.details_btn2, "field 'detailsBtn2'", Button.class);
    detailsBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_btn3, "field 'detailsBtn3' and method 'onViewClicked'");
    target.detailsBtn3 = Utils.castView(view, R.id.details_btn3, "field 'detailsBtn3'", Button.class);
    detailsBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two AutoLinearLayout fields, xisheng and xisheng2, are plain bindings with no click
    // handling in this binder.
    target.detailsXisheng = Utils.findRequiredViewAsType(source, R.id.details_xisheng, "field 'detailsXisheng'", AutoLinearLayout.class);
    target.detailsHeadtv2 = Utils.findRequiredViewAsType(source, R.id.details_headtv2, "field 'detailsHeadtv2'", TextView.class);
    target.detailsWytv3 = Utils.findRequiredViewAsType(source, R.id.details_wytv3, "field 'detailsWytv3'", TextView.class);
    target.detailsSc = Utils.findRequiredViewAsType(source, R.id.details_sc, "field 'detailsSc'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.details_sppjrl, "field 'detailsSppjrl' and method 'onViewClicked'");
    target.detailsSppjrl = Utils.castView(view, R.id.details_sppjrl, "field 'detailsSppjrl'", AutoRelativeLayout.class);
    detailsSppjrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_kefuimg, "field 'detailsKefuimg' and method 'onViewClicked'");
    target.detailsKefuimg = Utils.castView(view, R.id.details_kefuimg, "field 'detailsKefuimg'", ImageView.class);
    detailsKefuimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is typed as BGABanner, so the layout must use that class at banner_guide_content
    // or castView fails.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.detailsYouhui = Utils.findRequiredViewAsType(source, R.id.details_youhui, "field 'detailsYouhui'", TextView.class);
    target.detailsFqscshu = Utils.findRequiredViewAsType(source, R.id.details_fqscshu, "field 'detailsFqscshu'", TextView.class);
    target.detailsFqscimg = Utils.findRequiredViewAsType(source, R.id.details_fqscimg, "field 'detailsFqscimg'", CircleImageView.class);
    target.detailsFqsctv = Utils.findRequiredViewAsType(source, R.id.details_fqsctv, "field 'detailsFqsctv'", TextView.class);
    target.detailsFqsctv2 = Utils.findRequiredViewAsType(source, R.id.details_fqsctv2, "field 'detailsFqsctv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_fqscrl, "field 'detailsFqscrl' and method 'onViewClicked'");
    target.detailsFqscrl = Utils.castView(view, R.id.details_fqscrl, "field 'detailsFqscrl'", AutoRelativeLayout.class);
    detailsFqscrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_btn4, "field 'detailsBtn4' and method 'onViewClicked'");
    target.detailsBtn4 = Utils.castView(view, R.id.details_btn4, "field 'detailsBtn4'", AutoRelativeLayout.class);
    detailsBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn5 is a Button bound as a field only; any click handling for it has to be set up by the
    // activity, not here.
    target.detailsBtn5 = Utils.findRequiredViewAsType(source, R.id.details_btn5, "field 'detailsBtn5'", Button.class);
    target.detailsXisheng2 = Utils.findRequiredViewAsType(source, R.id.details_xisheng2, "field 'detailsXisheng2'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated call stops at the check above.
    this.target = null;

    // Nulling every bound field, including those with listeners, drops the activity's references
    // to the views of the layout.
    target.detailsGoback = null;
    target.detailsFenxiang = null;
    target.detailsToolbar = null;
    target.detailsWytv1 = null;
    target.detailsPrice = null;
    target.detailsName = null;
    target.detailsGuanzhu = null;
    target.detailsTv1 = null;
    target.detailsTv2 = null;
    target.detailsTv3 = null;
    target.detailsRv = null;
    target.detailsPinglunshu = null;
    target.detailsHeadimg = null;
    target.detailsHeadtv = null;
    target.detailsWytv2 = null;
    target.detailsRv2 = null;
    target.detailsRv3 = null;
    target.detailsBtn1 = null;
    target.detailsBtn2 = null;
    target.detailsBtn3 = null;
    target.detailsXisheng = null;
    target.detailsHeadtv2 = null;
    target.detailsWytv3 = null;
    target.detailsSc = null;
    target.detailsSppjrl = null;
    target.detailsKefuimg = null;
    target.bannerGuideContent = null;
    target.detailsYouhui = null;
    target.detailsFqscshu = null;
    target.detailsFqscimg = null;
    target.detailsFqsctv = null;
    target.detailsFqsctv2 = null;
    target.detailsFqscrl = null;
    target.detailsBtn4 = null;
    target.detailsBtn5 = null;
    target.detailsXisheng2 = null;

    // Each listener is removed before its field is nulled; the anonymous listeners hold the
    // activity, so leaving them on the views would keep it reachable. The order must pair each
    // setOnClickListener(null) with the field it clears.
    detailsGobackView.setOnClickListener(null);
    detailsGobackView = null;
    detailsFenxiangView.setOnClickListener(null);
    detailsFenxiangView = null;
    detailsGuanzhuView.setOnClickListener(null);
    detailsGuanzhuView = null;
    detailsWytv2View.setOnClickListener(null);
    detailsWytv2View = null;
    detailsBtn1View.setOnClickListener(null);
    detailsBtn1View = null;
    detailsBtn2View.setOnClickListener(null);
    detailsBtn2View = null;
    detailsBtn3View.setOnClickListener(null);
    detailsBtn3View = null;
    detailsSppjrlView.setOnClickListener(null);
    detailsSppjrlView = null;
    detailsKefuimgView.setOnClickListener(null);
    detailsKefuimgView = null;
    detailsFqscrlView.setOnClickListener(null);
    detailsFqscrlView = null;
    detailsBtn4View.setOnClickListener(null);
    detailsBtn4View = null;
  }
}
