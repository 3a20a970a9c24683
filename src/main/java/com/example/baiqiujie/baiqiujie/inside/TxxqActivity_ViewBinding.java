/*
 * Connects TxxqActivity's annotated fields to views in its layout and routes back-icon clicks to
 * onViewClicked. The constructor looks views up under the window's decor view, so it only works
 * after setContentView. unbind reverses all of it and may be called only once.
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

public class TxxqActivity_ViewBinding implements Unbinder {
  private TxxqActivity target;

  private View goBackView;

  @UiThread
  public TxxqActivity_ViewBinding(TxxqActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxxqActivity_ViewBinding(final TxxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txxq_goback, "field 'txxqGoback' and method 'onViewClicked'");
    target.txxqGoback = Utils.castView(view, R.id.txxq_goback, "field 'txxqGoback'", ImageView.class);
    goBackView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txxqToolbar = Utils.findRequiredViewAsType(source, R.id.txxq_toolbar, "field 'txxqToolbar'", Toolbar.class);
    target.txxqRv = Utils.findRequiredViewAsType(source, R.id.txxq_rv, "field 'txxqRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxxqActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txxqGoback = null;
    target.txxqToolbar = null;
    target.txxqRv = null;

    // goBackView is kept only so its listener can be removed here.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
