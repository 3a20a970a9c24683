/*
 * Connects the first guide page's image view to its fragment field when constructed, and clears
 * that field on unbind. Each binding may be unbound only once, because the target reference is
 * nulled first.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class Guide1Fragment_ViewBinding implements Unbinder {
  private Guide1Fragment target;

  @UiThread
  public Guide1Fragment_ViewBinding(Guide1Fragment target, View source) {
    this.target = target;

    target.guideImg1 = Utils.findRequiredViewAsType(source, R.id.guide_img1, "field 'guideImg1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide1Fragment target = this.target;
    // A second unbind finds the target already null and fails here, rather than silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideImg1 = null;
  }
}
