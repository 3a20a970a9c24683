/*
 * Binds Message_1Activity's back arrow, toolbar and list fields to views in its layout, sends
 * back-arrow clicks to onViewClicked, and clears everything again in unbind. A missing or wrongly
 * typed view makes the constructor throw, so the layout needs all three IDs.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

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

public class Message_1Activity_ViewBinding implements Unbinder {
  private Message_1Activity target;

  private View view2131297255;

  @UiThread
  public Message_1Activity_ViewBinding(Message_1Activity target) {
    // Binds from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_1Activity_ViewBinding(final Message_1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message1_goback, "field 'message1Goback' and method 'onViewClicked'");
    target.message1Goback = Utils.castView(view, R.id.message1_goback, "field 'message1Goback'", ImageView.class);
    // Kept so unbind can remove this listener.
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.message1Toolbar = Utils.findRequiredViewAsType(source, R.id.message1_toolbar, "field 'message1Toolbar'", Toolbar.class);
    target.message1Rv = Utils.findRequiredViewAsType(source, R.id.message1_rv, "field 'message1Rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Message_1Activity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message1Goback = null;
    target.message1Toolbar = null;
    target.message1Rv = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
