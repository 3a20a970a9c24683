/*
 * Binds the views of an IpXiangqActivity layout into the activity's fields and releases them again
 * in unbind(). The one-argument constructor looks the views up under the activity window's decor
 * view, and the two-argument constructor looks them up under any given root. Only the back button
 * gets a click listener, which forwards to target.onViewClicked(). For that reason only the back
 * button's view is kept, so that unbind() can detach the listener. unbind() nulls target before
 * anything else, so a second call throws IllegalStateException.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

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
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class IpXiangqActivity_ViewBinding implements Unbinder {
  private IpXiangqActivity target;

  /**
   * Kept only so unbind() can remove the click listener set in the constructor.
   */
  private View ipxqGobackView;

  @UiThread
  public IpXiangqActivity_ViewBinding(IpXiangqActivity target) {
    // Delegates with the decor view as root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpXiangqActivity_ViewBinding(final IpXiangqActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the description string
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.ipxq_goback, "field 'ipxqGoback' and method 'onViewClicked'");
    target.ipxqGoback = Utils.castView(view, R.id.ipxq_goback, "field 'ipxqGoback'", ImageView.class);
    ipxqGobackView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so onViewClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ipxqToolbar = Utils.findRequiredViewAsType(source, R.id.ipxq_toolbar, "field 'ipxqToolbar'", Toolbar.class);
    target.ipxqRv = Utils.findRequiredViewAsType(source, R.id.ipxq_rv, "field 'ipxqRv'", RecyclerView.class);
    target.ipxqPls = Utils.findRequiredViewAsType(source, R.id.ipxq_pls, "field 'ipxqPls'", TextView.class);
    target.ipxqRv2 = Utils.findRequiredViewAsType(source, R.id.ipxq_rv2, "field 'ipxqRv2'", RecyclerView.class);
    target.ipxqCf = Utils.findRequiredViewAsType(source, R.id.ipxq_cf, "field 'ipxqCf'", PullToRefreshLayout.class);
    target.ipxqWyrl = Utils.findRequiredViewAsType(source, R.id.ipxq_wyrl, "field 'ipxqWyrl'", AutoRelativeLayout.class);
    target.ipxqEmptyrl = Utils.findRequiredViewAsType(source, R.id.ipxq_emptyrl, "field 'ipxqEmptyrl'", AutoRelativeLayout.class);
    target.ipxqDelete = Utils.findRequiredViewAsType(source, R.id.ipxq_delete, "field 'ipxqDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpXiangqActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipxqGoback = null;
    target.ipxqToolbar = null;
    target.ipxqRv = null;
    target.ipxqPls = null;
    target.ipxqRv2 = null;
    target.ipxqCf = null;
    target.ipxqWyrl = null;
    target.ipxqEmptyrl = null;
    target.ipxqDelete = null;

    // Detaches the listener so the view no longer holds a reference to the activity through the
    // anonymous class.
    ipxqGobackView.setOnClickListener(null);
    ipxqGobackView = null;
  }
}
