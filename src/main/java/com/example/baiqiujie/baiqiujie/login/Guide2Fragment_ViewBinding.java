package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

/**
 * ButterKnife binding for Guide2Fragment; holds the fragment only until unbind().
 */
public class Guide2Fragment_ViewBinding implements Unbinder {
  private Guide2Fragment target;

  @UiThread
  public Guide2Fragment_ViewBinding(Guide2Fragment target, View source) {
    this.target = target;

    // Throws if the layout has no guide_img2 or that view is not an ImageView.
    target.guideImg2 = Utils.findRequiredViewAsType(source, R.id.guide_img2, "field 'guideImg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide2Fragment target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideImg2 = null;
  }
}
