/*
 * Assigns FbLbActivity's six annotated view fields from its layout and clears them on unbind. It
 * attaches no listeners, so FbLbActivity wires its clicks itself in onCreate.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FbLbActivity_ViewBinding implements Unbinder {
  private FbLbActivity target;

  @UiThread
  public FbLbActivity_ViewBinding(FbLbActivity target) {
    // Searches under the window's decor view, so it must run after setContentView, as
    // FbLbActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbLbActivity_ViewBinding(FbLbActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, naming
    // the field from the description string.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.fqscpp_wyxx, "field 'xxx'", ImageView.class);
    target.fqscppWyrl1 = Utils.findRequiredViewAsType(source, R.id.fqscpp_wyrl1, "field 'fqscppWyrl1'", AutoRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.fqscpp_rv, "field 'rv'", RecyclerView.class);
    target.fqscpp_emptyrl = Utils.findRequiredViewAsType(source, R.id.fqscpp_emptyrl, "field 'fqscpp_emptyrl'", AutoRelativeLayout.class);
    target.fqscppBtnImg = Utils.findRequiredViewAsType(source, R.id.fqscpp_btn_img, "field 'fqscppBtnImg'", ImageView.class);
    target.pbutton = Utils.findRequiredViewAsType(source, R.id.fqscpp_btn, "field 'pbutton'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbLbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.backButton = null;
    target.fqscppWyrl1 = null;
    target.rv = null;
    target.fqscpp_emptyrl = null;
    target.fqscppBtnImg = null;
    target.pbutton = null;
  }
}
