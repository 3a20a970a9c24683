/*
 * Binds ShopSearchActivity's views through ButterKnife. The constructor finds each view by id in
 * the source view, stores it in the activity's field, and sends clicks on search_qiehuan and
 * search_goback to onViewClicked. unbind reverses this by clearing the fields and listeners.
 */
package com.example.baiqiujie.baiqiujie.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's fields are nulled.
   */
  private View viewSearchQiehuan;

  private View viewSearchGoback;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.searchSousuo = Utils.findRequiredViewAsType(source, R.id.search_sousuo, "field 'searchSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_qiehuan, "field 'searchQiehuan' and method 'onViewClicked'");
    target.searchQiehuan = Utils.castView(view, R.id.search_qiehuan, "field 'searchQiehuan'", TextView.class);
    viewSearchQiehuan = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchToolbarRl1 = Utils.findRequiredViewAsType(source, R.id.search_toolbar_rl1, "field 'searchToolbarRl1'", AutoRelativeLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_goback, "field 'searchGoback' and method 'onViewClicked'");
    target.searchGoback = Utils.castView(view, R.id.search_goback, "field 'searchGoback'", ImageView.class);
    viewSearchGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSousuo = null;
    target.searchQiehuan = null;
    target.searchToolbarRl1 = null;
    target.searchToolbar = null;
    target.searchRv = null;
    target.searchGoback = null;

    // Listeners are detached so the views no longer call into the released activity.
    viewSearchQiehuan.setOnClickListener(null);
    viewSearchQiehuan = null;
    viewSearchGoback.setOnClickListener(null);
    viewSearchGoback = null;
  }
}
