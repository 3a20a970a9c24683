/*
 * Connects a TuiKuanActivity to the views of its layout. The binding constructor looks up each
 * view by resource id and stores it in the matching activity field. It also attaches click
 * listeners to four of those views, and every one of them calls the activity's onViewClicked with
 * the clicked view. unbind reverses this by nulling every activity field and removing the four
 * listeners, and it may run only once per binding. The binding must be built after the activity's
 * content view is set, because lookup throws for any id missing from the view tree.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TuiKuanActivity_ViewBinding implements Unbinder {
    private TuiKuanActivity target;
    /**
     * Kept only so unbind can detach the back button's click listener after the activity field is
     * nulled. The next three fields play the same role for the reason view and the two buttons.
     */
    private View view2131297883;
    private View view2131297897;
    private View view2131297880;
    private View view2131297881;

    @UiThread
    public TuiKuanActivity_ViewBinding(TuiKuanActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window. The content view must already be set or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuiKuanActivity_ViewBinding(final TuiKuanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent. castView throws when the view is not an ImageView. Either way a layout
        // change surfaces at bind time instead of as a later NullPointerException.
        view = Utils.findRequiredView(source, R.id.tuikuan_goback, "field 'tuikuanGoback' and method 'onViewClicked'");
        target.tuikuanGoback = Utils.castView(view, R.id.tuikuan_goback, "field 'tuikuanGoback'", ImageView.class);
        view2131297883 = view;
        // The debouncing listener ignores further clicks until the re-enable step posted after the
        // first click has run on the main looper, so a rapid double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so one handler can serve all four clickable
                // views; the handler has to tell them apart itself, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding use findRequiredViewAsType, which does the lookup and the
        // type check in one call and throws on the same failures.
        target.tuikuanToolbar = Utils.findRequiredViewAsType(source, R.id.tuikuan_toolbar, "field 'tuikuanToolbar'", Toolbar.class);
        target.tuikuanRv = Utils.findRequiredViewAsType(source, R.id.tuikuan_rv, "field 'tuikuanRv'", RecyclerView.class);
        target.tuikuanAll = Utils.findRequiredViewAsType(source, R.id.tuikuan_all, "field 'tuikuanAll'", TextView.class);
        target.tuikuanQiu1 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiu1, "field 'tuikuanQiu1'", ImageView.class);
        target.tuikuanQiutv1 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiutv1, "field 'tuikuanQiutv1'", TextView.class);
        target.tuikuanQiu2 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiu2, "field 'tuikuanQiu2'", ImageView.class);
        target.tuikuanQiutv2 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiutv2, "field 'tuikuanQiutv2'", TextView.class);
        target.tuikuanPrice = Utils.findRequiredViewAsType(source, R.id.tuikuan_price, "field 'tuikuanPrice'", TextView.class);
        target.tuikuanQiu3 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiu3, "field 'tuikuanQiu3'", ImageView.class);
        target.tuikuanQiutv3 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiutv3, "field 'tuikuanQiutv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tuikuan_tkyy, "field 'tuikuanTkyy' and method 'onViewClicked'");
        target.tuikuanTkyy = Utils.castView(view, R.id.tuikuan_tkyy, "field 'tuikuanTkyy'", TextView.class);
        view2131297897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tuikuanTkyyimg = Utils.findRequiredViewAsType(source, R.id.tuikuan_tkyyimg, "field 'tuikuanTkyyimg'", ImageView.class);
        target.tuikuanQiu4 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiu4, "field 'tuikuanQiu4'", ImageView.class);
        target.tuikuanQiutv4 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiutv4, "field 'tuikuanQiutv4'", TextView.class);
        target.tuikuanEdt = Utils.findRequiredViewAsType(source, R.id.tuikuan_edt, "field 'tuikuanEdt'", EditText.class);
        target.tuikuanQiu5 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiu5, "field 'tuikuanQiu5'", ImageView.class);
        target.tuikuanQiutv5 = Utils.findRequiredViewAsType(source, R.id.tuikuan_qiutv5, "field 'tuikuanQiutv5'", TextView.class);
        // The photo layout with id tuikuan_add_photos is stored in mPhotosSnpl. The field named in
        // this call decides which activity member is set, not the id's spelling.
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.tuikuan_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.tuikuan_btn1, "field 'tuikuanBtn1' and method 'onViewClicked'");
        target.tuikuanBtn1 = Utils.castView(view, R.id.tuikuan_btn1, "field 'tuikuanBtn1'", TextView.class);
        view2131297880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuikuan_btn2, "field 'tuikuanBtn2' and method 'onViewClicked'");
        target.tuikuanBtn2 = Utils.castView(view, R.id.tuikuan_btn2, "field 'tuikuanBtn2'", TextView.class);
        view2131297881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two views are bound as AutoRelativeLayout, so the layout must declare exactly that type
        // at these ids or castView throws.
        target.tuikuanBottomrl = Utils.findRequiredViewAsType(source, R.id.tuikuan_bottomrl, "field 'tuikuanBottomrl'", AutoRelativeLayout.class);
        target.tuikuanTitle = Utils.findRequiredViewAsType(source, R.id.tuikuan_title, "field 'tuikuanTitle'", TextView.class);
        target.tuikuanhuanhuo = Utils.findRequiredViewAsType(source, R.id.tuikuanhuanhuo, "field 'tuikuanhuanhuo'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuiKuanActivity target = this.target;
        // A second unbind finds target already null and throws, which is why the reference is
        // cleared before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the view tree after
        // unbinding.
        target.tuikuanGoback = null;
        target.tuikuanToolbar = null;
        target.tuikuanRv = null;
        target.tuikuanAll = null;
        target.tuikuanQiu1 = null;
        target.tuikuanQiutv1 = null;
        target.tuikuanQiu2 = null;
        target.tuikuanQiutv2 = null;
        target.tuikuanPrice = null;
        target.tuikuanQiu3 = null;
        target.tuikuanQiutv3 = null;
        target.tuikuanTkyy = null;
        target.tuikuanTkyyimg = null;
        target.tuikuanQiu4 = null;
        target.tuikuanQiutv4 = null;
        target.tuikuanEdt = null;
        target.tuikuanQiu5 = null;
        target.tuikuanQiutv5 = null;
        target.mPhotosSnpl = null;
        target.tuikuanBtn1 = null;
        target.tuikuanBtn2 = null;
        target.tuikuanBottomrl = null;
        target.tuikuanTitle = null;
        target.tuikuanhuanhuo = null;

        // Each anonymous listener captured the activity as a final local, so removing it breaks
        // the view-to-activity reference. The saved view fields are used here because the
        // activity's own fields were just nulled.
        view2131297883.setOnClickListener(null);
        view2131297883 = null;
        view2131297897.setOnClickListener(null);
        view2131297897 = null;
        view2131297880.setOnClickListener(null);
        view2131297880 = null;
        view2131297881.setOnClickListener(null);
        view2131297881 = null;
    }
}
