/*
 * Binds TuiHuanActivity's annotated fields and its click handler. The constructor finds each view
 * by id under the source view, type-checks it and stores it in the activity's field. For the four
 * clickable views it also keeps the view and attaches a listener that forwards to onViewClicked.
 * unbind reverses all of this and may run only once. The one-argument constructor searches the
 * window's decor view, so it needs setContentView to have run first.
 */
package com.example.baiqiujie.baiqiujie.order;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class TuiHuanActivity_ViewBinding implements Unbinder {
  private TuiHuanActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners.
   */
  private View lxxzGobackView;

  private View lxxzRl1View;

  private View lxxzRl2View;

  private View lxxzRl3View;

  @UiThread
  public TuiHuanActivity_ViewBinding(TuiHuanActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiHuanActivity_ViewBinding(final TuiHuanActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent. The description string names the field and
    // method so the error message points to what is missing.
    view = Utils.findRequiredView(source, R.id.lxxz_goback, "field 'lxxzGoback' and method 'onViewClicked'");
    // Checks the found view against ImageView and fails, naming the field, if it has another type.
    target.lxxzGoback = Utils.castView(view, R.id.lxxz_goback, "field 'lxxzGoback'", ImageView.class);
    lxxzGobackView = view;
    // A debouncing listener drops a second click that arrives before the first is handled, so one
    // tap cannot start TuiKuanActivity twice. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler only need the lookup and type check, done in one call.
    target.lxxzToolbar = Utils.findRequiredViewAsType(source, R.id.lxxz_toolbar, "field 'lxxzToolbar'", Toolbar.class);
    target.lxxzRv = Utils.findRequiredViewAsType(source, R.id.lxxz_rv, "field 'lxxzRv'", RecyclerView.class);
    target.lxxzAll = Utils.findRequiredViewAsType(source, R.id.lxxz_all, "field 'lxxzAll'", TextView.class);
    target.tuihuanT1img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1img, "field 'tuihuanT1img'", ImageView.class);
    target.tuihuanT1tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1tv, "field 'tuihuanT1tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lxxz_rl1, "field 'lxxzRl1' and method 'onViewClicked'");
    target.lxxzRl1 = Utils.castView(view, R.id.lxxz_rl1, "field 'lxxzRl1'", AutoRelativeLayout.class);
    lxxzRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tuihuanT2img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2img, "field 'tuihuanT2img'", ImageView.class);
    target.tuihuanT2tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2tv, "field 'tuihuanT2tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lxxz_rl2, "field 'lxxzRl2' and method 'onViewClicked'");
    target.lxxzRl2 = Utils.castView(view, R.id.lxxz_rl2, "field 'lxxzRl2'", AutoRelativeLayout.class);
    lxxzRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tuihuanT3img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3img, "field 'tuihuanT3img'", ImageView.class);
    target.tuihuanT3tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3tv, "field 'tuihuanT3tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lxxz_rl3, "field 'lxxzRl3' and method 'onViewClicked'");
    target.lxxzRl3 = Utils.castView(view, R.id.lxxz_rl3, "field 'lxxzRl3'", AutoRelativeLayout.class);
    lxxzRl3View = view;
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
    // Copies target before clearing it. A second unbind finds null and throws instead of nulling
    // fields twice.
    TuiHuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lxxzGoback = null;
    target.lxxzToolbar = null;
    target.lxxzRv = null;
    target.lxxzAll = null;
    target.tuihuanT1img = null;
    target.tuihuanT1tv = null;
    target.lxxzRl1 = null;
    target.tuihuanT2img = null;
    target.tuihuanT2tv = null;
    target.lxxzRl2 = null;
    target.tuihuanT3img = null;
    target.tuihuanT3tv = null;
    target.lxxzRl3 = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer hold a reference to it.
    lxxzGobackView.setOnClickListener(null);
    lxxzGobackView = null;
    lxxzRl1View.setOnClickListener(null);
    lxxzRl1View = null;
    lxxzRl2View.setOnClickListener(null);
    lxxzRl2View = null;
    lxxzRl3View.setOnClickListener(null);
    lxxzRl3View = null;
  }
}
