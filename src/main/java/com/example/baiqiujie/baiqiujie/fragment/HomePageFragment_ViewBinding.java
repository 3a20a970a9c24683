/*
 * Connects a HomePageFragment to the views in its inflated layout, and sends clicks on four of
 * those views to the fragment's click handler. The constructor looks up each view by resource id
 * in source, checks its class and stores it in the matching fragment field. The fragment can rely
 * on those fields only after this object has been built. For the four clickable views this object
 * also keeps its own reference, because unbind needs it to detach the listeners. unbind reverses
 * the constructor: it clears the fields it assigned, removes the four listeners and makes the
 * binding unusable.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private HomePageFragment target;

  /**
   * The click views are held here because unbind clears the fragment's own fields before it
   * removes the listeners, so these are the only references left for that step.
   */
  private View rl2ClickView;

  private View more1ClickView;

  private View more2ClickView;

  private View more3ClickView;

  /**
   * Reads and writes views, so it must run on the main thread. If an id is missing from source or
   * the view has the wrong class, the lookup throws an IllegalStateException that includes the
   * quoted field description. A layout change therefore fails here instead of later with a null
   * field.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Temporary reused for each view that needs both a field and a click listener.
    View view;
    target.homeRl1 = Utils.findRequiredViewAsType(source, R.id.home_rl1, "field 'homeRl1'", AutoRelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.homeWyimg = Utils.findRequiredViewAsType(source, R.id.home_wyimg, "field 'homeWyimg'", ImageView.class);
    target.homeWytv4 = Utils.findRequiredViewAsType(source, R.id.home_wytv4, "field 'homeWytv4'", TextView.class);
    target.homeZuiwuy = Utils.findRequiredViewAsType(source, R.id.home_zuiwuy, "field 'homeZuiwuy'", TextView.class);
    target.homeWytv5 = Utils.findRequiredViewAsType(source, R.id.home_wytv5, "field 'homeWytv5'", TextView.class);
    target.homeWytv6 = Utils.findRequiredViewAsType(source, R.id.home_wytv6, "field 'homeWytv6'", TextView.class);
    target.homeWytv7 = Utils.findRequiredViewAsType(source, R.id.home_wytv7, "field 'homeWytv7'", TextView.class);
    target.homeWytv8 = Utils.findRequiredViewAsType(source, R.id.home_wytv8, "field 'homeWytv8'", TextView.class);
    target.homeHeadicon = Utils.findRequiredViewAsType(source, R.id.home_headicon, "field 'homeHeadicon'", CircleImageView.class);
    target.homePinglun = Utils.findRequiredViewAsType(source, R.id.home_pinglun, "field 'homePinglun'", TextView.class);
    // The view is found once and then type-checked by castView, so the field and the listener
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.home_rl2, "field 'homeRl2' and method 'onViewClicked'");
    target.homeRl2 = Utils.castView(view, R.id.home_rl2, "field 'homeRl2'", AutoRelativeLayout.class);
    rl2ClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onViewClicked once. The tapped view is passed on so the
    // fragment can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeQgtime = Utils.findRequiredViewAsType(source, R.id.home_qgtime, "field 'homeQgtime'", TextView.class);
    target.homeSytime1 = Utils.findRequiredViewAsType(source, R.id.home_sytime1, "field 'homeSytime1'", TextView.class);
    target.homeWytv9 = Utils.findRequiredViewAsType(source, R.id.home_wytv9, "field 'homeWytv9'", TextView.class);
    target.homeSytime2 = Utils.findRequiredViewAsType(source, R.id.home_sytime2, "field 'homeSytime2'", TextView.class);
    target.homeWytv10 = Utils.findRequiredViewAsType(source, R.id.home_wytv10, "field 'homeWytv10'", TextView.class);
    target.homeSytime3 = Utils.findRequiredViewAsType(source, R.id.home_sytime3, "field 'homeSytime3'", TextView.class);
    target.homeRl3 = Utils.findRequiredViewAsType(source, R.id.home_rl3, "field 'homeRl3'", AutoRelativeLayout.class);
    target.homeWytv1 = Utils.findRequiredViewAsType(source, R.id.home_wytv1, "field 'homeWytv1'", TextView.class);
    // Same pattern as homeRl2; all four listeners forward to the one onViewClicked method.
    view = Utils.findRequiredView(source, R.id.home_more1, "field 'homeMore1' and method 'onViewClicked'");
    target.homeMore1 = Utils.castView(view, R.id.home_more1, "field 'homeMore1'", AutoRelativeLayout.class);
    more1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRv1 = Utils.findRequiredViewAsType(source, R.id.home_rv1, "field 'homeRv1'", RecyclerView.class);
    target.homeWytv2 = Utils.findRequiredViewAsType(source, R.id.home_wytv2, "field 'homeWytv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_more2, "field 'homeMore2' and method 'onViewClicked'");
    target.homeMore2 = Utils.castView(view, R.id.home_more2, "field 'homeMore2'", AutoRelativeLayout.class);
    more2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRv2 = Utils.findRequiredViewAsType(source, R.id.home_rv2, "field 'homeRv2'", RecyclerView.class);
    target.homeWytv3 = Utils.findRequiredViewAsType(source, R.id.home_wytv3, "field 'homeWytv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_more3, "field 'homeMore3' and method 'onViewClicked'");
    target.homeMore3 = Utils.castView(view, R.id.home_more3, "field 'homeMore3'", AutoRelativeLayout.class);
    more3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRv3 = Utils.findRequiredViewAsType(source, R.id.home_rv3, "field 'homeRv3'", RecyclerView.class);
    target.homeCf = Utils.findRequiredViewAsType(source, R.id.home_cf, "field 'homeCf'", PullToRefreshLayout.class);
    target.homeStar2 = Utils.findRequiredViewAsType(source, R.id.home_star2, "field 'homeStar2'", RatingBars.class);
    target.homeStar3 = Utils.findRequiredViewAsType(source, R.id.home_star3, "field 'homeStar3'", RatingBars.class);
    target.homeStar1 = Utils.findRequiredViewAsType(source, R.id.home_star1, "field 'homeStar1'", RatingBars.class);
    target.homeStar4 = Utils.findRequiredViewAsType(source, R.id.home_star4, "field 'homeStar4'", RatingBars.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree, and any later
    // use of them fails with a NullPointerException instead of touching a detached view.
    target.homeRl1 = null;
    target.banner = null;
    target.homeWyimg = null;
    target.homeWytv4 = null;
    target.homeZuiwuy = null;
    target.homeWytv5 = null;
    target.homeWytv6 = null;
    target.homeWytv7 = null;
    target.homeWytv8 = null;
    target.homeHeadicon = null;
    target.homePinglun = null;
    target.homeRl2 = null;
    target.homeQgtime = null;
    target.homeSytime1 = null;
    target.homeWytv9 = null;
    target.homeSytime2 = null;
    target.homeWytv10 = null;
    target.homeSytime3 = null;
    target.homeRl3 = null;
    target.homeWytv1 = null;
    target.homeMore1 = null;
    target.homeRv1 = null;
    target.homeWytv2 = null;
    target.homeMore2 = null;
    target.homeRv2 = null;
    target.homeWytv3 = null;
    target.homeMore3 = null;
    target.homeRv3 = null;
    target.homeCf = null;
    target.homeStar2 = null;
    target.homeStar3 = null;
    target.homeStar1 = null;
    target.homeStar4 = null;

    // Removing each listener releases the anonymous class, which captures the fragment, from its
    // view; the stored view reference is then cleared.
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    more1ClickView.setOnClickListener(null);
    more1ClickView = null;
    more2ClickView.setOnClickListener(null);
    more2ClickView = null;
    more3ClickView.setOnClickListener(null);
    more3ClickView = null;
  }
}
