/*
 * Binds AllH5Activity's four views from a root view into the activity's fields and sends clicks on
 * the back icon to onViewClicked. It keeps the target and the back icon view so unbind can clear
 * the fields and detach that listener. Unbind works once; the target is nulled on the first call.
 */
package com.example.baiqiujie.baiqiujie.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class AllH5Activity_ViewBinding implements Unbinder {
  private AllH5Activity target;

  private View allh5GobackView;

  @UiThread
  public AllH5Activity_ViewBinding(AllH5Activity target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllH5Activity_ViewBinding(final AllH5Activity target, View source) {
    this.target = target;

    View view;
    target.allH5Web = Utils.findRequiredViewAsType(source, R.id.all_h5_web, "field 'allH5Web'", WebView.class);
    // The required lookup throws if the layout lacks the id, naming the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.allh5_goback, "field 'allh5Goback' and method 'onViewClicked'");
    target.allh5Goback = Utils.castView(view, R.id.allh5_goback, "field 'allh5Goback'", ImageView.class);
    allh5GobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.allH5Title = Utils.findRequiredViewAsType(source, R.id.all_h5_title, "field 'allH5Title'", TextView.class);
    target.allh5Toolbar = Utils.findRequiredViewAsType(source, R.id.allh5_toolbar, "field 'allh5Toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllH5Activity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allH5Web = null;
    target.allh5Goback = null;
    target.allH5Title = null;
    target.allh5Toolbar = null;

    // Dropping the listener releases the anonymous listener's reference to the activity.
    allh5GobackView.setOnClickListener(null);
    allh5GobackView = null;
  }
}
