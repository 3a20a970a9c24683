/*
 * Binds the views of a ConfirmOrderActivity layout to the activity's fields and sends clicks on
 * seven of them to the activity's single onViewClicked(View) handler, then undoes all of it on
 * request. The constructor finds each view under a given root, casts it to the field's declared
 * type and stores it in the activity. Clickable views are also kept in this object's own fields so
 * their listeners can be removed later. unbind must come after construction and may run only once;
 * a second call throws.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the activity being bound plus the seven views that got click listeners. Views without
 * listeners are reached only through the activity's fields.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks that the bindings are already
   * cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of these seven fields keeps one clicked view so unbind can remove its listener even after
   * the activity's own field has been nulled.
   */
  private View view2131296440;

  private View view2131296452;

  private View view2131296453;

  private View view2131296454;

  private View view2131296455;

  private View view2131296456;

  private View view2131296436;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * window; the content must already be set on the window or the lookups fail.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout order. The first missing id or mismatched type throws
   * IllegalStateException, which leaves the fields assigned so far in place and skips every later
   * one.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, naming the field and method when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.confirmo_goback, "field 'confirmoGoback' and method 'onViewClicked'");
    target.confirmoGoback = Utils.castView(view, R.id.confirmo_goback, "field 'confirmoGoback'", ImageView.class);
    view2131296440 = view;
    // All seven clickable views follow this pattern. A debouncing listener passes on the raw view,
    // so onViewClicked must tell the sources apart by the view's id. A tap that arrives while an
    // earlier one is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not tracked here, so
    // unbind only nulls their activity fields.
    target.confirmoToolbar = Utils.findRequiredViewAsType(source, R.id.confirmo_toolbar, "field 'confirmoToolbar'", Toolbar.class);
    target.confirmoWyimg = Utils.findRequiredViewAsType(source, R.id.confirmo_wyimg, "field 'confirmoWyimg'", ImageView.class);
    target.confirmoName = Utils.findRequiredViewAsType(source, R.id.confirmo_name, "field 'confirmoName'", TextView.class);
    target.confirmoPhone = Utils.findRequiredViewAsType(source, R.id.confirmo_phone, "field 'confirmoPhone'", TextView.class);
    target.confirmoDizhi = Utils.findRequiredViewAsType(source, R.id.confirmo_dizhi, "field 'confirmoDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl1, "field 'confirmoWyrl1' and method 'onViewClicked'");
    target.confirmoWyrl1 = Utils.castView(view, R.id.confirmo_wyrl1, "field 'confirmoWyrl1'", AutoRelativeLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoRv = Utils.findRequiredViewAsType(source, R.id.confirmo_rv, "field 'confirmoRv'", RecyclerView.class);
    target.confirmoWytv2 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv2, "field 'confirmoWytv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl2, "field 'confirmoWyrl2' and method 'onViewClicked'");
    target.confirmoWyrl2 = Utils.castView(view, R.id.confirmo_wyrl2, "field 'confirmoWyrl2'", AutoRelativeLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoWytv3 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv3, "field 'confirmoWytv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl3, "field 'confirmoWyrl3' and method 'onViewClicked'");
    target.confirmoWyrl3 = Utils.castView(view, R.id.confirmo_wyrl3, "field 'confirmoWyrl3'", AutoRelativeLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike wytv2, wytv3 and wytv5, this row's text view is bound as an EditText. The layout must
    // declare an editable view at this id or the cast fails.
    target.confirmoWytv4 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv4, "field 'confirmoWytv4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl4, "field 'confirmoWyrl4' and method 'onViewClicked'");
    target.confirmoWyrl4 = Utils.castView(view, R.id.confirmo_wyrl4, "field 'confirmoWyrl4'", AutoRelativeLayout.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoWytv5 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv5, "field 'confirmoWytv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl5, "field 'confirmoWyrl5' and method 'onViewClicked'");
    target.confirmoWyrl5 = Utils.castView(view, R.id.confirmo_wyrl5, "field 'confirmoWyrl5'", AutoRelativeLayout.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoPrice = Utils.findRequiredViewAsType(source, R.id.confirmo_price, "field 'confirmoPrice'", TextView.class);
    target.confirmoWygongji = Utils.findRequiredViewAsType(source, R.id.confirmo_wygongji, "field 'confirmoWygongji'", TextView.class);
    target.confirmoCount = Utils.findRequiredViewAsType(source, R.id.confirmo_count, "field 'confirmoCount'", TextView.class);
    // The confirm button uses the same shared onViewClicked as the back icon and the five rows.
    view = Utils.findRequiredView(source, R.id.confirmo_btn, "field 'confirmoBtn' and method 'onViewClicked'");
    target.confirmoBtn = Utils.castView(view, R.id.confirmo_btn, "field 'confirmoBtn'", Button.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoZongji = Utils.findRequiredViewAsType(source, R.id.confirmo_zongji, "field 'confirmoZongji'", TextView.class);
    target.confirmoZanwu = Utils.findRequiredViewAsType(source, R.id.confirmo_zanwu, "field 'confirmoZanwu'", TextView.class);
    target.confirmoWygoback = Utils.findRequiredViewAsType(source, R.id.confirmo_wygoback, "field 'confirmoWygoback'", ImageView.class);
    target.confirmoWygoback2 = Utils.findRequiredViewAsType(source, R.id.confirmo_wygoback2, "field 'confirmoWygoback2'", ImageView.class);
    target.confirmoBottomRl = Utils.findRequiredViewAsType(source, R.id.confirmo_bottom_rl, "field 'confirmoBottomRl'", AutoRelativeLayout.class);
    target.confirmoGege = Utils.findRequiredViewAsType(source, R.id.confirmo_gege, "field 'confirmoGege'", TextView.class);
    target.confirmoWygobackfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wygobackfxs, "field 'confirmoWygobackfxs'", ImageView.class);
    target.confirmoWytvfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wytvfxs, "field 'confirmoWytvfxs'", TextView.class);
    target.confirmoWyrfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wyrfxs, "field 'confirmoWyrfxs'", AutoRelativeLayout.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method, so the listeners set here
   * still get removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a double unbind. Without it, a second call would reach the already-nulled
    // view fields below and fail there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the object counts as unbound from this point even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's references lets the views be collected while the activity itself may
    // still be alive.
    target.confirmoGoback = null;
    target.confirmoToolbar = null;
    target.confirmoWyimg = null;
    target.confirmoName = null;
    target.confirmoPhone = null;
    target.confirmoDizhi = null;
    target.confirmoWyrl1 = null;
    target.confirmoRv = null;
    target.confirmoWytv2 = null;
    target.confirmoWyrl2 = null;
    target.confirmoWytv3 = null;
    target.confirmoWyrl3 = null;
    target.confirmoWytv4 = null;
    target.confirmoWyrl4 = null;
    target.confirmoWytv5 = null;
    target.confirmoWyrl5 = null;
    target.confirmoPrice = null;
    target.confirmoWygongji = null;
    target.confirmoCount = null;
    target.confirmoBtn = null;
    target.confirmoZongji = null;
    target.confirmoZanwu = null;
    target.confirmoWygoback = null;
    target.confirmoWygoback2 = null;
    target.confirmoBottomRl = null;
    target.confirmoGege = null;
    target.confirmoWygobackfxs = null;
    target.confirmoWytvfxs = null;
    target.confirmoWyrfxs = null;

    // Removing each listener drops the anonymous listener's hold on the activity; the stored view
    // reference is then released.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
