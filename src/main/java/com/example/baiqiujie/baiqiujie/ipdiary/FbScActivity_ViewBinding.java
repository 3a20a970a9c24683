/*
 * Binds the four views of FbScActivity by id, failing with the given field description if a view
 * is missing or has the wrong type; unbind nulls those fields so the activity keeps no view
 * references afterwards.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

public class FbScActivity_ViewBinding implements Unbinder {
  private FbScActivity target;

  @UiThread
  public FbScActivity_ViewBinding(FbScActivity target) {
    // The one-argument form searches the activity window's decor view, so it only works after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbScActivity_ViewBinding(FbScActivity target, View source) {
    this.target = target;

    target.xxx = Utils.findRequiredViewAsType(source, R.id.fqscpp2_quxiao, "field 'xxx'", TextView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fqscpp2_fabu, "field 'fabu'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.fqscpp2_edt, "field 'editText'", EditText.class);
    target.maskProgressLayout = Utils.findRequiredViewAsType(source, R.id.fqscpp2_mplImageList, "field 'maskProgressLayout'", MaskProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbScActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xxx = null;
    target.fabu = null;
    target.editText = null;
    target.maskProgressLayout = null;
  }
}
