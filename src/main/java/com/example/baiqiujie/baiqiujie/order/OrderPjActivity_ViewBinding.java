/*
 * Binds OrderPjActivity's annotated view fields to views in the layout and routes clicks on the
 * back and submit views to its onViewClicked. The one-argument constructor looks views up under
 * the window's decor view, and the two-argument one under any given root. unbind reverses this: it
 * nulls every field, detaches both click listeners, and refuses a second call.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.MyUtils.StarRatingView;
import com.example.baiqiujie.baiqiujie.R;

public class OrderPjActivity_ViewBinding implements Unbinder {
  private OrderPjActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View view2131297406;

  /**
   * Kept only so unbind can detach the submit view's click listener.
   */
  private View view2131297405;

  @UiThread
  public OrderPjActivity_ViewBinding(OrderPjActivity target) {
    // The decor view is the window's root, so the content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPjActivity_ViewBinding(final OrderPjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.orderpj_goback, "field 'orderpjGoback' and method 'onViewClicked'");
    target.orderpjGoback = Utils.castView(view, R.id.orderpj_goback, "field 'orderpjGoback'", ImageView.class);
    view2131297406 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on submit triggers a
    // single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderpj_fabu, "field 'orderpjFabu' and method 'onViewClicked'");
    target.orderpjFabu = Utils.castView(view, R.id.orderpj_fabu, "field 'orderpjFabu'", TextView.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup both finds and casts, failing when the view is missing or of another type.
    target.orderpjToolbar = Utils.findRequiredViewAsType(source, R.id.orderpj_toolbar, "field 'orderpjToolbar'", Toolbar.class);
    target.orderpjWytv1 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv1, "field 'orderpjWytv1'", TextView.class);
    target.orderpjWytv2 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv2, "field 'orderpjWytv2'", TextView.class);
    target.ordpjStar1 = Utils.findRequiredViewAsType(source, R.id.ordpj_star1, "field 'ordpjStar1'", StarRatingView.class);
    target.orderpjWytv3 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv3, "field 'orderpjWytv3'", TextView.class);
    target.ordpjStar2 = Utils.findRequiredViewAsType(source, R.id.ordpj_star2, "field 'ordpjStar2'", StarRatingView.class);
    target.orderpjWytv4 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv4, "field 'orderpjWytv4'", TextView.class);
    target.ordpjStar3 = Utils.findRequiredViewAsType(source, R.id.ordpj_star3, "field 'ordpjStar3'", StarRatingView.class);
    target.orderpjWytv5 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv5, "field 'orderpjWytv5'", TextView.class);
    target.ordpjStar4 = Utils.findRequiredViewAsType(source, R.id.ordpj_star4, "field 'ordpjStar4'", StarRatingView.class);
    target.orderpjEdt = Utils.findRequiredViewAsType(source, R.id.orderpj_edt, "field 'orderpjEdt'", EditText.class);
    // The grid field's name differs from its id orderpj_add_photos.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.orderpj_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.orderpjWytv6 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv6, "field 'orderpjWytv6'", TextView.class);
    target.orderpjWytv7 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv7, "field 'orderpjWytv7'", TextView.class);
    // The star bars run 1 to 4 and then 6 to 9; there is no ordpjStar5.
    target.ordpjStar6 = Utils.findRequiredViewAsType(source, R.id.ordpj_star6, "field 'ordpjStar6'", StarRatingView.class);
    target.orderpjWytv8 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv8, "field 'orderpjWytv8'", TextView.class);
    target.ordpjStar7 = Utils.findRequiredViewAsType(source, R.id.ordpj_star7, "field 'ordpjStar7'", StarRatingView.class);
    target.orderpjWytv9 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv9, "field 'orderpjWytv9'", TextView.class);
    target.ordpjStar8 = Utils.findRequiredViewAsType(source, R.id.ordpj_star8, "field 'ordpjStar8'", StarRatingView.class);
    target.orderpjWytv10 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv10, "field 'orderpjWytv10'", TextView.class);
    target.ordpjStar9 = Utils.findRequiredViewAsType(source, R.id.ordpj_star9, "field 'ordpjStar9'", StarRatingView.class);
    target.orderpjEdt2 = Utils.findRequiredViewAsType(source, R.id.orderpj_edt2, "field 'orderpjEdt2'", EditText.class);
    target.ordpjKefuimg = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuimg, "field 'ordpjKefuimg'", ImageView.class);
    target.ordpjKefuname = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuname, "field 'ordpjKefuname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPjActivity target = this.target;
    // target is the marker of a live binding; once it is null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state reads as unbound even if a later line fails.
    this.target = null;

    target.orderpjGoback = null;
    target.orderpjFabu = null;
    target.orderpjToolbar = null;
    target.orderpjWytv1 = null;
    target.orderpjWytv2 = null;
    target.ordpjStar1 = null;
    target.orderpjWytv3 = null;
    target.ordpjStar2 = null;
    target.orderpjWytv4 = null;
    target.ordpjStar3 = null;
    target.orderpjWytv5 = null;
    target.ordpjStar4 = null;
    target.orderpjEdt = null;
    target.mPhotosSnpl = null;
    target.orderpjWytv6 = null;
    target.orderpjWytv7 = null;
    target.ordpjStar6 = null;
    target.orderpjWytv8 = null;
    target.ordpjStar7 = null;
    target.orderpjWytv9 = null;
    target.ordpjStar8 = null;
    target.orderpjWytv10 = null;
    target.ordpjStar9 = null;
    target.orderpjEdt2 = null;
    target.ordpjKefuimg = null;
    target.ordpjKefuname = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
  }
}
