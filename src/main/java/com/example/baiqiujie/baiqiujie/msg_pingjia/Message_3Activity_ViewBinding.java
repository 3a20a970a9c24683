/*
 * Connects Message_3Activity's three view fields to the views in its layout and sends taps on the
 * back image to onViewClicked; unbind undoes both, so the activity no longer holds the views.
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

public class Message_3Activity_ViewBinding implements Unbinder {
  private Message_3Activity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View gobackView;

  @UiThread
  public Message_3Activity_ViewBinding(Message_3Activity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_3Activity_ViewBinding(final Message_3Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, with this description in the message; castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.message3_goback, "field 'message3Goback' and method 'onViewClicked'");
    target.message3Goback = Utils.castView(view, R.id.message3_goback, "field 'message3Goback'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.message3Toolbar = Utils.findRequiredViewAsType(source, R.id.message3_toolbar, "field 'message3Toolbar'", Toolbar.class);
    target.message3Rv = Utils.findRequiredViewAsType(source, R.id.message3_rv, "field 'message3Rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Message_3Activity target = this.target;
    // A second unbind fails here, because target is set to null just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message3Goback = null;
    target.message3Toolbar = null;
    target.message3Rv = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
