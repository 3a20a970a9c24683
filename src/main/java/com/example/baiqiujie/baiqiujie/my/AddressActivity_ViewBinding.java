/*
 * Connects AddressActivity's annotated fields and click handler to its layout. Views are looked up
 * under a root view and cast into the activity's fields. The back and add views get listeners that
 * call onViewClicked. unbind reverses all of this and may run only once.
 */
package com.example.baiqiujie.baiqiujie.my;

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

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View addressGobackView;
  private View addressAddView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.address_goback, "field 'addressGoback' and method 'onViewClicked'");
    target.addressGoback = Utils.castView(view, R.id.address_goback, "field 'addressGoback'", ImageView.class);
    addressGobackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressToolbar = Utils.findRequiredViewAsType(source, R.id.address_toolbar, "field 'addressToolbar'", Toolbar.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_add, "field 'addressAdd' and method 'onViewClicked'");
    target.addressAdd = Utils.castView(view, R.id.address_add, "field 'addressAdd'", TextView.class);
    addressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressGoback = null;
    target.addressToolbar = null;
    target.addressRv = null;
    target.addressAdd = null;

    // Listeners are removed so the views no longer call into the activity.
    addressGobackView.setOnClickListener(null);
    addressGobackView = null;
    addressAddView.setOnClickListener(null);
    addressAddView = null;
  }
}
