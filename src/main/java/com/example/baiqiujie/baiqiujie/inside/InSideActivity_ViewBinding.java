/*
 * Connects an InSideActivity to the views of its window. The constructor looks up each id in the
 * source view, casts the view to the declared widget type and stores it in the activity's matching
 * field. Seven of those views also get a click listener that forwards to the activity's
 * onViewClicked. This object keeps those seven views in its own fields so unbind can later detach
 * their listeners. unbind clears every field it set on the activity and may be called only once;
 * until then this object holds the activity.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity in target until unbind, which treats a null target as a sign of a
 * second call.
 */
public class InSideActivity_ViewBinding implements Unbinder {
  private InSideActivity target;

  /**
   * These are the seven views that got a click listener. unbind needs them because it nulls the
   * activity's own fields first. Nulling them afterwards means this object stops holding those
   * views.
   */
  private View gobackClickView;
  private View ktxClickView;
  private View tabrl1ClickView;
  private View tabrl2ClickView;
  private View tabrl3ClickView;
  private View tabrl4ClickView;
  private View pjClickView;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public InSideActivity_ViewBinding(InSideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is absent, or that holds a view of another class, makes the ButterKnife lookup
   * throw, which leaves the activity only partly bound. target is final because each anonymous
   * listener below captures it.
   */
  @UiThread
  public InSideActivity_ViewBinding(final InSideActivity target, View source) {
    this.target = target;

    // view is reused for each clickable element: it is first found untyped, then cast for the
    // activity field, and the same object is kept for listener cleanup.
    View view;
    // The description string only appears in the exception message if the id is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.inside_goback, "field 'insideGoback' and method 'onViewClicked'");
    target.insideGoback = Utils.castView(view, R.id.inside_goback, "field 'insideGoback'", ImageView.class);
    gobackClickView = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts to the main thread
    // has run, so a quick double tap calls onViewClicked once. The clicked view is passed on,
    // which is how the activity can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step; they get no listener, and unbind only nulls them.
    target.insideToolbar = Utils.findRequiredViewAsType(source, R.id.inside_toolbar, "field 'insideToolbar'", Toolbar.class);
    target.insideHeadimg = Utils.findRequiredViewAsType(source, R.id.inside_headimg, "field 'insideHeadimg'", CircleImageView.class);
    target.insideWytv1 = Utils.findRequiredViewAsType(source, R.id.inside_wytv1, "field 'insideWytv1'", TextView.class);
    target.insideTjr = Utils.findRequiredViewAsType(source, R.id.inside_tjr, "field 'insideTjr'", TextView.class);
    target.insideWytv2 = Utils.findRequiredViewAsType(source, R.id.inside_wytv2, "field 'insideWytv2'", TextView.class);
    target.insideDengji = Utils.findRequiredViewAsType(source, R.id.inside_dengji, "field 'insideDengji'", TextView.class);
    target.insideWyimg = Utils.findRequiredViewAsType(source, R.id.inside_wyimg, "field 'insideWyimg'", ImageView.class);
    target.insideYqm = Utils.findRequiredViewAsType(source, R.id.inside_yqm, "field 'insideYqm'", TextView.class);
    target.insideTixianyuan = Utils.findRequiredViewAsType(source, R.id.inside_tixianyuan, "field 'insideTixianyuan'", TextView.class);
    target.insideWytv3 = Utils.findRequiredViewAsType(source, R.id.inside_wytv3, "field 'insideWytv3'", TextView.class);
    target.insideWytvxian = Utils.findRequiredViewAsType(source, R.id.inside_wytvxian, "field 'insideWytvxian'", TextView.class);
    target.insideKetixianyuan = Utils.findRequiredViewAsType(source, R.id.inside_ketixianyuan, "field 'insideKetixianyuan'", TextView.class);
    target.insideWytv4 = Utils.findRequiredViewAsType(source, R.id.inside_wytv4, "field 'insideWytv4'", TextView.class);
    // The ktx element follows the same pattern as the back button: one lookup, a cast to
    // AutoRelativeLayout, a stored reference and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.inside_ktx, "field 'insideKtx' and method 'onViewClicked'");
    target.insideKtx = Utils.castView(view, R.id.inside_ktx, "field 'insideKtx'", AutoRelativeLayout.class);
    ktxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of the four tabs pairs an image field with a clickable container. The listener sits on
    // the container, so onViewClicked receives the container view even when the tap lands on the
    // image inside it.
    target.insideTabimg1 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg1, "field 'insideTabimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl1, "field 'insideTabrl1' and method 'onViewClicked'");
    target.insideTabrl1 = Utils.castView(view, R.id.inside_tabrl1, "field 'insideTabrl1'", AutoRelativeLayout.class);
    tabrl1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tab 2 uses the same image-and-container pairing as tab 1; the view passed to onViewClicked
    // differs for each tab.
    target.insideTabimg2 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg2, "field 'insideTabimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl2, "field 'insideTabrl2' and method 'onViewClicked'");
    target.insideTabrl2 = Utils.castView(view, R.id.inside_tabrl2, "field 'insideTabrl2'", AutoRelativeLayout.class);
    tabrl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.insideTabimg3 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg3, "field 'insideTabimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl3, "field 'insideTabrl3' and method 'onViewClicked'");
    target.insideTabrl3 = Utils.castView(view, R.id.inside_tabrl3, "field 'insideTabrl3'", AutoRelativeLayout.class);
    tabrl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fourth tab container is the last of the tab listeners that unbind later removes.
    target.insideTabimg4 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg4, "field 'insideTabimg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl4, "field 'insideTabrl4' and method 'onViewClicked'");
    target.insideTabrl4 = Utils.castView(view, R.id.inside_tabrl4, "field 'insideTabrl4'", AutoRelativeLayout.class);
    tabrl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of the four rating rows binds a text view, a RatingBars and a count view. RatingBars is
    // this project's own widget, so the layout must declare that class at these ids or the cast
    // throws.
    target.insidepjWytv1 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv1, "field 'insidepjWytv1'", TextView.class);
    target.insidepjStar1 = Utils.findRequiredViewAsType(source, R.id.insidepj_star1, "field 'insidepjStar1'", RatingBars.class);
    target.insidepjCount1 = Utils.findRequiredViewAsType(source, R.id.insidepj_count1, "field 'insidepjCount1'", TextView.class);
    target.insidepjWytv2 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv2, "field 'insidepjWytv2'", TextView.class);
    target.insidepjStar2 = Utils.findRequiredViewAsType(source, R.id.insidepj_star2, "field 'insidepjStar2'", RatingBars.class);
    target.insidepjCount2 = Utils.findRequiredViewAsType(source, R.id.insidepj_count2, "field 'insidepjCount2'", TextView.class);
    target.insidepjWytv3 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv3, "field 'insidepjWytv3'", TextView.class);
    target.insidepjStar3 = Utils.findRequiredViewAsType(source, R.id.insidepj_star3, "field 'insidepjStar3'", RatingBars.class);
    target.insidepjCount3 = Utils.findRequiredViewAsType(source, R.id.insidepj_count3, "field 'insidepjCount3'", TextView.class);
    target.insidepjWytv4 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv4, "field 'insidepjWytv4'", TextView.class);
    target.insidepjStar4 = Utils.findRequiredViewAsType(source, R.id.insidepj_star4, "field 'insidepjStar4'", RatingBars.class);
    target.insidepjCount4 = Utils.findRequiredViewAsType(source, R.id.insidepj_count4, "field 'insidepjCount4'", TextView.class);
    target.insidepjMypj = Utils.findRequiredViewAsType(source, R.id.insidepj_mypj, "field 'insidepjMypj'", TextView.class);
    target.insideWytv5 = Utils.findRequiredViewAsType(source, R.id.inside_wytv5, "field 'insideWytv5'", TextView.class);
    target.insidepjAllpj = Utils.findRequiredViewAsType(source, R.id.insidepj_allpj, "field 'insidepjAllpj'", TextView.class);
    target.insideWytv6 = Utils.findRequiredViewAsType(source, R.id.inside_wytv6, "field 'insideWytv6'", TextView.class);
    target.insideName = Utils.findRequiredViewAsType(source, R.id.inside_name, "field 'insideName'", TextView.class);
    target.insideFxtcy = Utils.findRequiredViewAsType(source, R.id.inside_fxtcy, "field 'insideFxtcy'", TextView.class);
    target.insideTxmxb = Utils.findRequiredViewAsType(source, R.id.inside_txmxb, "field 'insideTxmxb'", TextView.class);
    target.insideXsddb = Utils.findRequiredViewAsType(source, R.id.inside_xsddb, "field 'insideXsddb'", TextView.class);
    target.insideWdtdr = Utils.findRequiredViewAsType(source, R.id.inside_wdtdr, "field 'insideWdtdr'", TextView.class);
    target.insideWytx = Utils.findRequiredViewAsType(source, R.id.inside_wytx, "field 'insideWytx'", ImageView.class);
    // The four insidepj_wyrl containers are bound as AutoRelativeLayout without listeners, unlike
    // insidepj_pj below.
    target.insidepjWyrl = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl, "field 'insidepjWyrl'", AutoRelativeLayout.class);
    target.insidepjWyrl2 = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl2, "field 'insidepjWyrl2'", AutoRelativeLayout.class);
    target.insidepjWyrl3 = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl3, "field 'insidepjWyrl3'", AutoRelativeLayout.class);
    target.insidepjWyrl4 = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl4, "field 'insidepjWyrl4'", AutoRelativeLayout.class);
    target.insidepjHeadicon = Utils.findRequiredViewAsType(source, R.id.insidepj_headicon, "field 'insidepjHeadicon'", CircleImageView.class);
    target.insidepjPinglun = Utils.findRequiredViewAsType(source, R.id.insidepj_pinglun, "field 'insidepjPinglun'", TextView.class);
    // insidepj_pj is the last clickable view; like the other six, it forwards the clicked view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.insidepj_pj, "field 'insidepjPj' and method 'onViewClicked'");
    target.insidepjPj = Utils.castView(view, R.id.insidepj_pj, "field 'insidepjPj'", AutoRelativeLayout.class);
    pjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.insideWytv7 = Utils.findRequiredViewAsType(source, R.id.inside_wytv7, "field 'insideWytv7'", TextView.class);
    // The five star images are bound one by one rather than as a list, so changing their number
    // means editing both this constructor and unbind.
    target.insideStarlow1 = Utils.findRequiredViewAsType(source, R.id.inside_starlow1, "field 'insideStarlow1'", ImageView.class);
    target.insideStarlow2 = Utils.findRequiredViewAsType(source, R.id.inside_starlow2, "field 'insideStarlow2'", ImageView.class);
    target.insideStarlow3 = Utils.findRequiredViewAsType(source, R.id.inside_starlow3, "field 'insideStarlow3'", ImageView.class);
    target.insideStarlow4 = Utils.findRequiredViewAsType(source, R.id.inside_starlow4, "field 'insideStarlow4'", ImageView.class);
    target.insideStarlow5 = Utils.findRequiredViewAsType(source, R.id.inside_starlow5, "field 'insideStarlow5'", ImageView.class);
    // insideGif is bound as a plain ImageView; this binding only checks its type.
    target.insideGif = Utils.findRequiredViewAsType(source, R.id.inside_gif, "field 'insideGif'", ImageView.class);
    // The xsmb group mixes image and text fields. All of them are required, so removing any of
    // these ids from the layout makes construction throw.
    target.insideXsmbImg = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_img, "field 'insideXsmbImg'", ImageView.class);
    target.insideXsmbWyxian1 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wyxian1, "field 'insideXsmbWyxian1'", TextView.class);
    target.insideXsmbWytv1 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv1, "field 'insideXsmbWytv1'", TextView.class);
    target.insideXsmbWytv2 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv2, "field 'insideXsmbWytv2'", TextView.class);
    target.insideXsmbWytv3 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv3, "field 'insideXsmbWytv3'", TextView.class);
    target.insideXsmbWytv4 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv4, "field 'insideXsmbWytv4'", TextView.class);
    target.insideXsmbWyxian2 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wyxian2, "field 'insideXsmbWyxian2'", TextView.class);
    target.insideXsmbWytv5 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv5, "field 'insideXsmbWytv5'", TextView.class);
    target.insideXsmbWytv6 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv6, "field 'insideXsmbWytv6'", TextView.class);
    target.insideXsmbWytv7 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv7, "field 'insideXsmbWytv7'", TextView.class);
    target.insideXsmbWytv8 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv8, "field 'insideXsmbWytv8'", TextView.class);
    // This is the last lookup; the constructor does nothing else, so binding is complete once it
    // returns.
    target.insideXsmbWyxian3 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wyxian3, "field 'insideXsmbWyxian3'", TextView.class);
  }

  /**
   * unbind undoes the constructor's work on both the activity and the clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    InSideActivity target = this.target;
    // A second unbind throws because the first one nulled target; each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so this object no longer keeps the activity
    // reachable; the local copy is used to finish the work.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // lives on. Any activity code that reads these fields after unbind gets null.
    target.insideGoback = null;
    target.insideToolbar = null;
    target.insideHeadimg = null;
    target.insideWytv1 = null;
    target.insideTjr = null;
    target.insideWytv2 = null;
    target.insideDengji = null;
    target.insideWyimg = null;
    target.insideYqm = null;
    target.insideTixianyuan = null;
    target.insideWytv3 = null;
    target.insideWytvxian = null;
    target.insideKetixianyuan = null;
    target.insideWytv4 = null;
    target.insideKtx = null;
    target.insideTabimg1 = null;
    target.insideTabrl1 = null;
    target.insideTabimg2 = null;
    target.insideTabrl2 = null;
    target.insideTabimg3 = null;
    target.insideTabrl3 = null;
    target.insideTabimg4 = null;
    target.insideTabrl4 = null;
    target.insidepjWytv1 = null;
    target.insidepjStar1 = null;
    target.insidepjCount1 = null;
    target.insidepjWytv2 = null;
    target.insidepjStar2 = null;
    target.insidepjCount2 = null;
    target.insidepjWytv3 = null;
    target.insidepjStar3 = null;
    target.insidepjCount3 = null;
    target.insidepjWytv4 = null;
    target.insidepjStar4 = null;
    target.insidepjCount4 = null;
    target.insidepjMypj = null;
    target.insideWytv5 = null;
    target.insidepjAllpj = null;
    target.insideWytv6 = null;
    target.insideName = null;
    target.insideFxtcy = null;
    target.insideTxmxb = null;
    target.insideXsddb = null;
    target.insideWdtdr = null;
    target.insideWytx = null;
    target.insidepjWyrl = null;
    target.insidepjWyrl2 = null;
    target.insidepjWyrl3 = null;
    target.insidepjWyrl4 = null;
    target.insidepjHeadicon = null;
    target.insidepjPinglun = null;
    target.insidepjPj = null;
    target.insideWytv7 = null;
    target.insideStarlow1 = null;
    target.insideStarlow2 = null;
    target.insideStarlow3 = null;
    target.insideStarlow4 = null;
    target.insideStarlow5 = null;
    target.insideGif = null;
    target.insideXsmbImg = null;
    target.insideXsmbWyxian1 = null;
    target.insideXsmbWytv1 = null;
    target.insideXsmbWytv2 = null;
    target.insideXsmbWytv3 = null;
    target.insideXsmbWytv4 = null;
    target.insideXsmbWyxian2 = null;
    target.insideXsmbWytv5 = null;
    target.insideXsmbWytv6 = null;
    target.insideXsmbWytv7 = null;
    target.insideXsmbWytv8 = null;
    target.insideXsmbWyxian3 = null;

    // Each listener is an anonymous class that captures the activity, so removing it breaks the
    // reference from the view back to the activity; the stored click view is then nulled too.
    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
    ktxClickView.setOnClickListener(null);
    ktxClickView = null;
    tabrl1ClickView.setOnClickListener(null);
    tabrl1ClickView = null;
    tabrl2ClickView.setOnClickListener(null);
    tabrl2ClickView = null;
    tabrl3ClickView.setOnClickListener(null);
    tabrl3ClickView = null;
    tabrl4ClickView.setOnClickListener(null);
    tabrl4ClickView = null;
    pjClickView.setOnClickListener(null);
    pjClickView = null;
  }
}
