/*
 * Binds MyFragment's layout views to the fragment's fields and sends clicks on thirteen of them to
 * target.onViewClicked. The constructor looks up each required view under source by id, casts it
 * to the field's declared widget type and assigns it to the target. For each clickable view it
 * also keeps a private reference and installs a debounced listener. unbind undoes both halves,
 * clearing every target field and then detaching every listener, and it may run only once per
 * binding instance. Construction must happen on the UI thread against a hierarchy that already
 * contains every listed id.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyFragment target;

  /**
   * This field and the twelve view fields below it hold the clickable views only so unbind can
   * detach their listeners; each is non-null from construction until unbind.
   */
  private View view2131297300;

  private View view2131297303;

  private View view2131297302;

  private View view2131297304;

  private View view2131297305;

  private View view2131297306;

  private View view2131297307;

  private View view2131297308;

  private View view2131297310;

  private View view2131297309;

  private View view2131297298;

  private View view2131297295;

  private View view2131297327;

  /**
   * Any listed id missing from source makes findRequiredView throw IllegalStateException with the
   * field description in its message, and a view of another class makes castView throw. A layout
   * edit that drops or retypes an id therefore fails here at bind time instead of leaving a null
   * field to fail later.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the lookup result long enough to
    // cast it, store it in the matching private field and attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onViewClicked'");
    target.myMessage = Utils.castView(view, R.id.my_message, "field 'myMessage'", ImageView.class);
    view2131297300 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onViewClicked once. The
    // anonymous class captures the final target parameter, not this.target, so nulling the field
    // in unbind would not stop it; the listener itself has to be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen clickable views call the same method and pass the clicked view, which is
        // the fragment's only way to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sz, "field 'mySz' and method 'onViewClicked'");
    target.mySz = Utils.castView(view, R.id.my_sz, "field 'mySz'", ImageView.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does lookup and cast in one call
    // and keeps no private reference, since there is no listener to remove later.
    target.myHeadimg = Utils.findRequiredViewAsType(source, R.id.my_headimg, "field 'myHeadimg'", CircleImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myWyimg = Utils.findRequiredViewAsType(source, R.id.my_wyimg, "field 'myWyimg'", ImageView.class);
    target.myHuiyuan = Utils.findRequiredViewAsType(source, R.id.my_huiyuan, "field 'myHuiyuan'", TextView.class);
    target.myWytv1 = Utils.findRequiredViewAsType(source, R.id.my_wytv1, "field 'myWytv1'", TextView.class);
    target.myWytv2 = Utils.findRequiredViewAsType(source, R.id.my_wytv2, "field 'myWytv2'", TextView.class);
    target.myWytv3 = Utils.findRequiredViewAsType(source, R.id.my_wytv3, "field 'myWytv3'", TextView.class);
    target.myWyimg2 = Utils.findRequiredViewAsType(source, R.id.my_wyimg2, "field 'myWyimg2'", ImageView.class);
    // Here the click target is the whole AutoRelativeLayout container, so a tap anywhere inside it
    // that no child consumes is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_rlyy1, "field 'myRlyy1' and method 'onViewClicked'");
    target.myRlyy1 = Utils.castView(view, R.id.my_rlyy1, "field 'myRlyy1'", AutoRelativeLayout.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg3 = Utils.findRequiredViewAsType(source, R.id.my_wyimg3, "field 'myWyimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_tab1, "field 'myTab1' and method 'onViewClicked'");
    target.myTab1 = Utils.castView(view, R.id.my_tab1, "field 'myTab1'", AutoRelativeLayout.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg4 = Utils.findRequiredViewAsType(source, R.id.my_wyimg4, "field 'myWyimg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_tab2, "field 'myTab2' and method 'onViewClicked'");
    target.myTab2 = Utils.castView(view, R.id.my_tab2, "field 'myTab2'", AutoRelativeLayout.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg5 = Utils.findRequiredViewAsType(source, R.id.my_wyimg5, "field 'myWyimg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_tab3, "field 'myTab3' and method 'onViewClicked'");
    target.myTab3 = Utils.castView(view, R.id.my_tab3, "field 'myTab3'", AutoRelativeLayout.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg6 = Utils.findRequiredViewAsType(source, R.id.my_wyimg6, "field 'myWyimg6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_tab4, "field 'myTab4' and method 'onViewClicked'");
    target.myTab4 = Utils.castView(view, R.id.my_tab4, "field 'myTab4'", AutoRelativeLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg7 = Utils.findRequiredViewAsType(source, R.id.my_wyimg7, "field 'myWyimg7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_tab5, "field 'myTab5' and method 'onViewClicked'");
    target.myTab5 = Utils.castView(view, R.id.my_tab5, "field 'myTab5'", AutoRelativeLayout.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWybaise = Utils.findRequiredViewAsType(source, R.id.my_wybaise, "field 'myWybaise'", AutoLinearLayout.class);
    target.myWyimg8 = Utils.findRequiredViewAsType(source, R.id.my_wyimg8, "field 'myWyimg8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_wdzl, "field 'myWdzl' and method 'onViewClicked'");
    target.myWdzl = Utils.castView(view, R.id.my_wdzl, "field 'myWdzl'", AutoRelativeLayout.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg9 = Utils.findRequiredViewAsType(source, R.id.my_wyimg9, "field 'myWyimg9'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_wdgz, "field 'myWdgz' and method 'onViewClicked'");
    target.myWdgz = Utils.castView(view, R.id.my_wdgz, "field 'myWdgz'", AutoRelativeLayout.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg10 = Utils.findRequiredViewAsType(source, R.id.my_wyimg10, "field 'myWyimg10'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_inside, "field 'myInside' and method 'onViewClicked'");
    target.myInside = Utils.castView(view, R.id.my_inside, "field 'myInside'", AutoRelativeLayout.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWybaise2 = Utils.findRequiredViewAsType(source, R.id.my_wybaise2, "field 'myWybaise2'", AutoLinearLayout.class);
    target.myWyimg11 = Utils.findRequiredViewAsType(source, R.id.my_wyimg11, "field 'myWyimg11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_dzgl, "field 'myDzgl' and method 'onViewClicked'");
    target.myDzgl = Utils.castView(view, R.id.my_dzgl, "field 'myDzgl'", AutoRelativeLayout.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xiugaikefu, "field 'myXiugaikefu' and method 'onViewClicked'");
    target.myXiugaikefu = Utils.castView(view, R.id.my_xiugaikefu, "field 'myXiugaikefu'", AutoRelativeLayout.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five TextView and AutoRelativeLayout pairs and the final TextView are bound as plain
    // fields with no click handling.
    target.myYuanxing1 = Utils.findRequiredViewAsType(source, R.id.my_yuanxing1, "field 'myYuanxing1'", TextView.class);
    target.myYuanxingrl1 = Utils.findRequiredViewAsType(source, R.id.my_yuanxingrl1, "field 'myYuanxingrl1'", AutoRelativeLayout.class);
    target.myYuanxing2 = Utils.findRequiredViewAsType(source, R.id.my_yuanxing2, "field 'myYuanxing2'", TextView.class);
    target.myYuanxingrl2 = Utils.findRequiredViewAsType(source, R.id.my_yuanxingrl2, "field 'myYuanxingrl2'", AutoRelativeLayout.class);
    target.myYuanxing3 = Utils.findRequiredViewAsType(source, R.id.my_yuanxing3, "field 'myYuanxing3'", TextView.class);
    target.myYuanxingrl3 = Utils.findRequiredViewAsType(source, R.id.my_yuanxingrl3, "field 'myYuanxingrl3'", AutoRelativeLayout.class);
    target.myYuanxing4 = Utils.findRequiredViewAsType(source, R.id.my_yuanxing4, "field 'myYuanxing4'", TextView.class);
    target.myYuanxingrl4 = Utils.findRequiredViewAsType(source, R.id.my_yuanxingrl4, "field 'myYuanxingrl4'", AutoRelativeLayout.class);
    target.myYuanxing5 = Utils.findRequiredViewAsType(source, R.id.my_yuanxing5, "field 'myYuanxing5'", TextView.class);
    target.myYuanxingrl5 = Utils.findRequiredViewAsType(source, R.id.my_yuanxingrl5, "field 'myYuanxingrl5'", AutoRelativeLayout.class);
    target.myInsideTv = Utils.findRequiredViewAsType(source, R.id.my_inside_tv, "field 'myInsideTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be garbage-collected even if the
    // fragment object outlives it; fragment code that reads these fields after unbind sees null.
    target.myMessage = null;
    target.mySz = null;
    target.myHeadimg = null;
    target.myName = null;
    target.myWyimg = null;
    target.myHuiyuan = null;
    target.myWytv1 = null;
    target.myWytv2 = null;
    target.myWytv3 = null;
    target.myWyimg2 = null;
    target.myRlyy1 = null;
    target.myWyimg3 = null;
    target.myTab1 = null;
    target.myWyimg4 = null;
    target.myTab2 = null;
    target.myWyimg5 = null;
    target.myTab3 = null;
    target.myWyimg6 = null;
    target.myTab4 = null;
    target.myWyimg7 = null;
    target.myTab5 = null;
    target.myWybaise = null;
    target.myWyimg8 = null;
    target.myWdzl = null;
    target.myWyimg9 = null;
    target.myWdgz = null;
    target.myWyimg10 = null;
    target.myInside = null;
    target.myWybaise2 = null;
    target.myWyimg11 = null;
    target.myDzgl = null;
    target.myXiugaikefu = null;
    target.myYuanxing1 = null;
    target.myYuanxingrl1 = null;
    target.myYuanxing2 = null;
    target.myYuanxingrl2 = null;
    target.myYuanxing3 = null;
    target.myYuanxingrl3 = null;
    target.myYuanxing4 = null;
    target.myYuanxingrl4 = null;
    target.myYuanxing5 = null;
    target.myYuanxingrl5 = null;
    target.myInsideTv = null;

    // Each listener is removed before its field is cleared, breaking the chain from view to
    // listener to fragment. These fields are dereferenced without null checks; the constructor
    // assigns all thirteen, and the target check above keeps a second call from reaching this
    // point.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
  }
}
