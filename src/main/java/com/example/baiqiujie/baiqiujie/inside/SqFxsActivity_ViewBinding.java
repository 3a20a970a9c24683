/*
 * Connects the views of an SqFxsActivity layout to that activity's fields, sends clicks on five of
 * them to its onViewClicked method, and undoes both on unbind. The constructor finds each view by
 * resource id under a root view and casts it to the field's type. A missing or wrongly typed view
 * fails at that point, and the error carries the description string that names the field. The five
 * clickable views are also kept in this object's own fields, so unbind can still detach their
 * listeners after it has cleared the activity's fields. Build it once per layout and call unbind
 * at most once.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SqFxsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, and the null value also marks
   * the bindings as cleared.
   */
  private SqFxsActivity target;

  /**
   * Copies of the five clickable views; unbind nulls the activity's matching fields first, so it
   * reaches the listeners through these.
   */
  private View goBackView;
  private View zmrlView;
  private View fmrlView;
  private View btnView;
  private View serviceView;

  @UiThread
  public SqFxsActivity_ViewBinding(SqFxsActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // content, that is, the layout has been set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqFxsActivity_ViewBinding(final SqFxsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are two steps here so that one View both fills the field and gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.fxssq_goback, "field 'fxssqGoback' and method 'onViewClicked'");
    target.fxssqGoback = Utils.castView(view, R.id.fxssq_goback, "field 'fxssqGoback'", ImageView.class);
    goBackView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has run again, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this same method, and v is the only thing that tells them apart.
        target.onViewClicked(v);
      }
    });
    // Views without click handling use the single lookup-and-cast call.
    target.fxssqToolbar = Utils.findRequiredViewAsType(source, R.id.fxssq_toolbar, "field 'fxssqToolbar'", Toolbar.class);
    target.fxssqWyimg1 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg1, "field 'fxssqWyimg1'", ImageView.class);
    target.fxssqWyimg2 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg2, "field 'fxssqWyimg2'", ImageView.class);
    target.fxssqWyimg3 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg3, "field 'fxssqWyimg3'", ImageView.class);
    target.fxssqWyrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyrl1, "field 'fxssqWyrl1'", AutoRelativeLayout.class);
    target.fxssqWyimg4 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg4, "field 'fxssqWyimg4'", ImageView.class);
    target.fxssqWytv1 = Utils.findRequiredViewAsType(source, R.id.fxssq_wytv1, "field 'fxssqWytv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxssq_zmrl, "field 'fxssqZmrl' and method 'onViewClicked'");
    target.fxssqZmrl = Utils.castView(view, R.id.fxssq_zmrl, "field 'fxssqZmrl'", AutoRelativeLayout.class);
    zmrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fxssqWyimg5 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg5, "field 'fxssqWyimg5'", ImageView.class);
    target.fxssqWytv2 = Utils.findRequiredViewAsType(source, R.id.fxssq_wytv2, "field 'fxssqWytv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxssq_fmrl, "field 'fxssqFmrl' and method 'onViewClicked'");
    target.fxssqFmrl = Utils.castView(view, R.id.fxssq_fmrl, "field 'fxssqFmrl'", AutoRelativeLayout.class);
    fmrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fxssqWytv3 = Utils.findRequiredViewAsType(source, R.id.fxssq_wytv3, "field 'fxssqWytv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxssq_btn, "field 'fxssqBtn' and method 'onViewClicked'");
    target.fxssqBtn = Utils.castView(view, R.id.fxssq_btn, "field 'fxssqBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no listener here, so its checked state can only be read through the
    // fxssqCheckbox field.
    target.fxssqCheckbox = Utils.findRequiredViewAsType(source, R.id.fxssq_checkbox, "field 'fxssqCheckbox'", CheckBox.class);
    target.fxssqwytv = Utils.findRequiredViewAsType(source, R.id.fxssqwytv, "field 'fxssqwytv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxssq_service, "field 'fxssqService' and method 'onViewClicked'");
    target.fxssqService = Utils.castView(view, R.id.fxssq_service, "field 'fxssqService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if it fails, the five listeners above have already been attached.
    target.fxssqWyrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyrl2, "field 'fxssqWyrl2'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqFxsActivity target = this.target;
    // A second unbind throws rather than returning quietly, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code that reads these activity fields gets null.
    target.fxssqGoback = null;
    target.fxssqToolbar = null;
    target.fxssqWyimg1 = null;
    target.fxssqWyimg2 = null;
    target.fxssqWyimg3 = null;
    target.fxssqWyrl1 = null;
    target.fxssqWyimg4 = null;
    target.fxssqWytv1 = null;
    target.fxssqZmrl = null;
    target.fxssqWyimg5 = null;
    target.fxssqWytv2 = null;
    target.fxssqFmrl = null;
    target.fxssqWytv3 = null;
    target.fxssqBtn = null;
    target.fxssqCheckbox = null;
    target.fxssqwytv = null;
    target.fxssqService = null;
    target.fxssqWyrl2 = null;

    // Removing each listener drops the anonymous object, which holds the activity through its
    // captured target.
    goBackView.setOnClickListener(null);
    goBackView = null;
    zmrlView.setOnClickListener(null);
    zmrlView = null;
    fmrlView.setOnClickListener(null);
    fmrlView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
