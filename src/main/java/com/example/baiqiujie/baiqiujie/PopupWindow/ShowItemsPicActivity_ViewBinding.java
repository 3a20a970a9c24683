/*
 * Binds ShowItemsPicActivity's annotated fields to views found under a given root and sends the
 * back icon's clicks to onViewClicked; unbind undoes this exactly once.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ShowItemsPicActivity_ViewBinding implements Unbinder {
  private ShowItemsPicActivity target;

  private View view7f09009b;

  @UiThread
  public ShowItemsPicActivity_ViewBinding(ShowItemsPicActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowItemsPicActivity_ViewBinding(final ShowItemsPicActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.chat_show_load_image_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.chat_show_goback, "field 'chatShowGoback' and method 'onViewClicked'");
    target.chatShowGoback = Utils.castView(view, R.id.chat_show_goback, "field 'chatShowGoback'", ImageView.class);
    view7f09009b = view;
    // A debouncing listener is used, so rapid repeated taps are collapsed before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowItemsPicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.chatShowGoback = null;

    // The listener is removed from the stored view so that it can no longer call into the
    // activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
