/*
 * Binds Inside_TxActivity's views for ButterKnife, which ButterKnife.bind(this) in that activity
 * uses. The constructor finds each required view by id, casts it and stores it in the activity's
 * package-private fields. For the four clickable views it also installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses all of this, nulling every field and detaching the
 * listeners. A second unbind throws.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Inside_TxActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeat unbind is detected.
   */
  private Inside_TxActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View goBackView;
  private View serviceView;
  private View btnView;
  private View ggzhView;

  @UiThread
  public Inside_TxActivity_ViewBinding(Inside_TxActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inside_TxActivity_ViewBinding(final Inside_TxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.insidetx_goback, "field 'insidetxGoback' and method 'onViewClicked'");
    target.insidetxGoback = Utils.castView(view, R.id.insidetx_goback, "field 'insidetxGoback'", ImageView.class);
    goBackView = view;
    // A debouncing listener suppresses rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the required lookup and the type cast for views that have no
    // click handler.
    target.insidetxToolbar = Utils.findRequiredViewAsType(source, R.id.insidetx_toolbar, "field 'insidetxToolbar'", Toolbar.class);
    target.insidetxTv = Utils.findRequiredViewAsType(source, R.id.insidetx_tv, "field 'insidetxTv'", TextView.class);
    target.insidetxSma1 = Utils.findRequiredViewAsType(source, R.id.insidetx_sma1, "field 'insidetxSma1'", AutoRelativeLayout.class);
    target.insidetxWyimg = Utils.findRequiredViewAsType(source, R.id.insidetx_wyimg, "field 'insidetxWyimg'", ImageView.class);
    target.insidetxWytv2 = Utils.findRequiredViewAsType(source, R.id.insidetx_wytv2, "field 'insidetxWytv2'", TextView.class);
    target.insidetxPhone = Utils.findRequiredViewAsType(source, R.id.insidetx_phone, "field 'insidetxPhone'", TextView.class);
    target.insidetxWytv3 = Utils.findRequiredViewAsType(source, R.id.insidetx_wytv3, "field 'insidetxWytv3'", TextView.class);
    target.insidetxPrice = Utils.findRequiredViewAsType(source, R.id.insidetx_price, "field 'insidetxPrice'", TextView.class);
    target.insidetxWytv4 = Utils.findRequiredViewAsType(source, R.id.insidetx_wytv4, "field 'insidetxWytv4'", TextView.class);
    target.insidetxSjprice = Utils.findRequiredViewAsType(source, R.id.insidetx_sjprice, "field 'insidetxSjprice'", TextView.class);
    target.insidetxSma2 = Utils.findRequiredViewAsType(source, R.id.insidetx_sma2, "field 'insidetxSma2'", AutoLinearLayout.class);
    target.indextxCheckbox = Utils.findRequiredViewAsType(source, R.id.indextx_checkbox, "field 'indextxCheckbox'", CheckBox.class);
    target.indextxCheckwytv = Utils.findRequiredViewAsType(source, R.id.indextx_checkwytv, "field 'indextxCheckwytv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indextx_service, "field 'indextxService' and method 'onViewClicked'");
    target.indextxService = Utils.castView(view, R.id.indextx_service, "field 'indextxService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indextxAllcheck = Utils.findRequiredViewAsType(source, R.id.indextx_allcheck, "field 'indextxAllcheck'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.insidetx_btn, "field 'insidetxBtn' and method 'onViewClicked'");
    target.insidetxBtn = Utils.castView(view, R.id.insidetx_btn, "field 'insidetxBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insidetx_ggzh, "field 'insidetxGgzh' and method 'onViewClicked'");
    target.insidetxGgzh = Utils.castView(view, R.id.insidetx_ggzh, "field 'insidetxGgzh'", AutoRelativeLayout.class);
    ggzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insidetxHeadimg = Utils.findRequiredViewAsType(source, R.id.insidetx_headimg, "field 'insidetxHeadimg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Inside_TxActivity target = this.target;
    // Guards against a second unbind. The target is cleared first, so the binding already counts
    // as unbound while the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insidetxGoback = null;
    target.insidetxToolbar = null;
    target.insidetxTv = null;
    target.insidetxSma1 = null;
    target.insidetxWyimg = null;
    target.insidetxWytv2 = null;
    target.insidetxPhone = null;
    target.insidetxWytv3 = null;
    target.insidetxPrice = null;
    target.insidetxWytv4 = null;
    target.insidetxSjprice = null;
    target.insidetxSma2 = null;
    target.indextxCheckbox = null;
    target.indextxCheckwytv = null;
    target.indextxService = null;
    target.indextxAllcheck = null;
    target.insidetxBtn = null;
    target.insidetxGgzh = null;
    target.insidetxHeadimg = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the callbacks.
    goBackView.setOnClickListener(null);
    goBackView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    ggzhView.setOnClickListener(null);
    ggzhView = null;
  }
}
