/*
 * Binds the views of a MallFragment layout to the fragment's fields through ButterKnife's Utils
 * lookups, and releases them again. The constructor finds each required view in the source view
 * and casts it to its field type. For three of those views it also installs debouncing click
 * listeners, and all three forward to the one onViewClicked method. Those three views are also
 * held in this binder's own fields so that unbind can detach their listeners. unbind may run once;
 * a second call throws.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as released.
   */
  private MallFragment target;

  /**
   * Kept here because unbind nulls the target's fields before removing listeners, so the clickable
   * views must stay reachable without the target.
   */
  private View view2131296755;

  private View view2131296760;

  private View view2131296753;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.gwc_delete, "field 'gwcDelete' and method 'onViewClicked'");
    target.gwcDelete = Utils.castView(view, R.id.gwc_delete, "field 'gwcDelete'", ImageView.class);
    view2131296755 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one handler can serve all three clickable views.
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one call; used for views that get no click listener.
    target.gwcToolbar = Utils.findRequiredViewAsType(source, R.id.gwc_toolbar, "field 'gwcToolbar'", Toolbar.class);
    target.gwcCheck = Utils.findRequiredViewAsType(source, R.id.gwc_check, "field 'gwcCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gwc_wyrl, "field 'gwcWyrl' and method 'onViewClicked'");
    target.gwcWyrl = Utils.castView(view, R.id.gwc_wyrl, "field 'gwcWyrl'", AutoRelativeLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwc_btn, "field 'gwcBtn' and method 'onViewClicked'");
    target.gwcBtn = Utils.castView(view, R.id.gwc_btn, "field 'gwcBtn'", Button.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gwcPrice = Utils.findRequiredViewAsType(source, R.id.gwc_price, "field 'gwcPrice'", TextView.class);
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.gwcemptyTv1 = Utils.findRequiredViewAsType(source, R.id.gwcempty_tv1, "field 'gwcemptyTv1'", TextView.class);
    target.gwcemptyTv2 = Utils.findRequiredViewAsType(source, R.id.gwcempty_tv2, "field 'gwcemptyTv2'", TextView.class);
    target.gwcemptyBtn = Utils.findRequiredViewAsType(source, R.id.gwcempty_btn, "field 'gwcemptyBtn'", TextView.class);
    target.gwcEmptyrl = Utils.findRequiredViewAsType(source, R.id.gwc_emptyrl, "field 'gwcEmptyrl'", AutoRelativeLayout.class);
    target.gwcWww = Utils.findRequiredViewAsType(source, R.id.gwc_www, "field 'gwcWww'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the guard above.
    this.target = null;

    target.gwcDelete = null;
    target.gwcToolbar = null;
    target.gwcCheck = null;
    target.gwcWyrl = null;
    target.gwcBtn = null;
    target.gwcPrice = null;
    target.elvShoppingCar = null;
    target.gwcemptyTv1 = null;
    target.gwcemptyTv2 = null;
    target.gwcemptyBtn = null;
    target.gwcEmptyrl = null;
    target.gwcWww = null;

    // Removing the listeners drops the anonymous classes' captured reference to target.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
