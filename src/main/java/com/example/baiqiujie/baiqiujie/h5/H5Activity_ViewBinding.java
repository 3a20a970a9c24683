/*
 * Looks up the h5_web WebView in the activity's window and stores it in H5Activity.h5Web; unbind
 * clears that field and may run only once.
 */
package com.example.baiqiujie.baiqiujie.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.h5Web = Utils.findRequiredViewAsType(source, R.id.h5_web, "field 'h5Web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // target doubles as the already-unbound flag, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h5Web = null;
  }
}
