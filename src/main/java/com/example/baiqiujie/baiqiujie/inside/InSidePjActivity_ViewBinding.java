/*
 * Connects InSidePjActivity's views. The constructor finds each required view by id under source
 * and stores it in the activity's fields. It also gives the back icon a debounced click listener
 * that calls onViewClicked, and unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as source, so it only works after the content view has been set.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class InSidePjActivity_ViewBinding implements Unbinder {
  private InSidePjActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View sidepjGobackView;

  @UiThread
  public InSidePjActivity_ViewBinding(InSidePjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InSidePjActivity_ViewBinding(final InSidePjActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.sidepj_goback, "field 'sidepjGoback' and method 'onViewClicked'");
    target.sidepjGoback = Utils.castView(view, R.id.sidepj_goback, "field 'sidepjGoback'", ImageView.class);
    sidepjGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sidepjToolbar = Utils.findRequiredViewAsType(source, R.id.sidepj_toolbar, "field 'sidepjToolbar'", Toolbar.class);
    target.sidepjRv = Utils.findRequiredViewAsType(source, R.id.sidepj_rv, "field 'sidepjRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InSidePjActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidepjGoback = null;
    target.sidepjToolbar = null;
    target.sidepjRv = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // callback.
    sidepjGobackView.setOnClickListener(null);
    sidepjGobackView = null;
  }
}
