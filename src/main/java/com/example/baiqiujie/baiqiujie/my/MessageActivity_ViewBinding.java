/*
 * Binds MessageActivity's back image, toolbar and RecyclerView from its layout and routes the back
 * image's click to onViewClicked. The constructor looks up each required id under a root view and
 * assigns the typed view to the target's field. unbind clears the fields and the listener and may
 * run only once.
 */
package com.example.baiqiujie.baiqiujie.my;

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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept so unbind can detach the click listener after target.messageGoback has been nulled.
   */
  private View messageGobackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message_goback, "field 'messageGoback' and method 'onViewClicked'");
    target.messageGoback = Utils.castView(view, R.id.message_goback, "field 'messageGoback'", ImageView.class);
    messageGobackView = view;
    // Debouncing ignores a second tap that arrives before the first click is handled, so finish()
    // is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.messageToolbar = Utils.findRequiredViewAsType(source, R.id.message_toolbar, "field 'messageToolbar'", Toolbar.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageGoback = null;
    target.messageToolbar = null;
    target.messageRv = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    messageGobackView.setOnClickListener(null);
    messageGobackView = null;
  }
}
