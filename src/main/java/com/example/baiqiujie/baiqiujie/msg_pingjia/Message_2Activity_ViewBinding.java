/*
 * Binds Message_2Activity's views by ID and routes clicks on both the back arrow and the clear
 * text to the activity's single onViewClicked(View). The clicked view is passed along so the
 * activity can branch on its ID. unbind nulls every field and removes both listeners. The toolbar
 * is looked up under message1_toolbar, so activity_message_2 must include that ID; any missing or
 * wrongly typed view makes the constructor throw.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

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

public class Message_2Activity_ViewBinding implements Unbinder {
  private Message_2Activity target;

  private View view2131297258;

  private View view2131297260;

  @UiThread
  public Message_2Activity_ViewBinding(Message_2Activity target) {
    // Uses the decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_2Activity_ViewBinding(final Message_2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message2_goback, "field 'message2Goback' and method 'onViewClicked'");
    target.message2Goback = Utils.castView(view, R.id.message2_goback, "field 'message2Goback'", ImageView.class);
    // Each clickable view is kept in its own field so unbind can detach its listener.
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.message2Toolbartv = Utils.findRequiredViewAsType(source, R.id.message2_toolbartv, "field 'message2Toolbartv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message2_toolbarclear, "field 'message2Toolbarclear' and method 'onViewClicked'");
    target.message2Toolbarclear = Utils.castView(view, R.id.message2_toolbarclear, "field 'message2Toolbarclear'", TextView.class);
    view2131297260 = view;
    // Same debounced routing as the back arrow, with the clicked view p0 passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.message1Toolbar = Utils.findRequiredViewAsType(source, R.id.message1_toolbar, "field 'message1Toolbar'", Toolbar.class);
    target.message2Rv = Utils.findRequiredViewAsType(source, R.id.message2_rv, "field 'message2Rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Message_2Activity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message2Goback = null;
    target.message2Toolbartv = null;
    target.message2Toolbarclear = null;
    target.message1Toolbar = null;
    target.message2Rv = null;

    // Both listeners are removed so neither view keeps a reference back to the activity.
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
