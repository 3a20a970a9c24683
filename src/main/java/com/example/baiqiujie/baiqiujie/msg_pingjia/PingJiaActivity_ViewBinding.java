/*
 * Connects PingJiaActivity's nineteen bound fields to views found by id and sends taps on the back
 * image to onViewClicked. The constructors look the views up, so they need the content view to be
 * set first. unbind clears every field and detaches the click listener, and it can run only once.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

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

import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  /**
   * The back view, kept so unbind can remove its listener; it is the only view given a listener
   * here.
   */
  private View gobackView;

  @UiThread
  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in separate steps because the same view object also receives the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.pingjia_goback, "field 'pingjiaGoback' and method 'onViewClicked'");
    target.pingjiaGoback = Utils.castView(view, R.id.pingjia_goback, "field 'pingjiaGoback'", ImageView.class);
    gobackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so the layout and the fields must match.
    target.pingjiaToolbar = Utils.findRequiredViewAsType(source, R.id.pingjia_toolbar, "field 'pingjiaToolbar'", Toolbar.class);
    target.pingjiaWytv4 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv4, "field 'pingjiaWytv4'", TextView.class);
    target.pingjiaZuiwuy = Utils.findRequiredViewAsType(source, R.id.pingjia_zuiwuy, "field 'pingjiaZuiwuy'", TextView.class);
    target.pingjiaWytv5 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv5, "field 'pingjiaWytv5'", TextView.class);
    target.pingjiaWytv6 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv6, "field 'pingjiaWytv6'", TextView.class);
    target.pingjiaStar2 = Utils.findRequiredViewAsType(source, R.id.pingjia_star2, "field 'pingjiaStar2'", RatingBars.class);
    target.pingjiaWytv7 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv7, "field 'pingjiaWytv7'", TextView.class);
    target.pingjiaStar3 = Utils.findRequiredViewAsType(source, R.id.pingjia_star3, "field 'pingjiaStar3'", RatingBars.class);
    target.pingjiaStar1 = Utils.findRequiredViewAsType(source, R.id.pingjia_star1, "field 'pingjiaStar1'", RatingBars.class);
    target.pingjiaWytv8 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv8, "field 'pingjiaWytv8'", TextView.class);
    target.pingjiaStar4 = Utils.findRequiredViewAsType(source, R.id.pingjia_star4, "field 'pingjiaStar4'", RatingBars.class);
    target.pingjiaWyrl = Utils.findRequiredViewAsType(source, R.id.pingjia_wyrl, "field 'pingjiaWyrl'", AutoRelativeLayout.class);
    target.pingjiarv = Utils.findRequiredViewAsType(source, R.id.pingjiarv, "field 'pingjiarv'", RecyclerView.class);
    target.pingjiaTv1 = Utils.findRequiredViewAsType(source, R.id.pingjia_tv1, "field 'pingjiaTv1'", TextView.class);
    target.pingjiaTv2 = Utils.findRequiredViewAsType(source, R.id.pingjia_tv2, "field 'pingjiaTv2'", TextView.class);
    target.pingjiaBtn = Utils.findRequiredViewAsType(source, R.id.pingjia_btn, "field 'pingjiaBtn'", TextView.class);
    target.pingjiaEmptyrl = Utils.findRequiredViewAsType(source, R.id.pingjia_emptyrl, "field 'pingjiaEmptyrl'", AutoRelativeLayout.class);
    // The field name and the id differ here; only the id matters for the lookup.
    target.fouceCf = Utils.findRequiredViewAsType(source, R.id.pingjia_cf, "field 'fouceCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaActivity target = this.target;
    // target is copied to a local and the field nulled first, so a repeated unbind throws here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingjiaGoback = null;
    target.pingjiaToolbar = null;
    target.pingjiaWytv4 = null;
    target.pingjiaZuiwuy = null;
    target.pingjiaWytv5 = null;
    target.pingjiaWytv6 = null;
    target.pingjiaStar2 = null;
    target.pingjiaWytv7 = null;
    target.pingjiaStar3 = null;
    target.pingjiaStar1 = null;
    target.pingjiaWytv8 = null;
    target.pingjiaStar4 = null;
    target.pingjiaWyrl = null;
    target.pingjiarv = null;
    target.pingjiaTv1 = null;
    target.pingjiaTv2 = null;
    target.pingjiaBtn = null;
    target.pingjiaEmptyrl = null;
    target.fouceCf = null;

    // Removing the listener drops the view's reference to target, which the anonymous listener
    // held.
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
