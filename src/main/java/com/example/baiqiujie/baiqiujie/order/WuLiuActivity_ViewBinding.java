/*
 * Connects a WuLiuActivity to its layout views. The constructor looks up each id in the given root
 * view, stores that view in the matching activity field, and wires the back arrow to
 * onViewClicked. unbind nulls those fields, detaches the listener, and throws if the binding was
 * already cleared.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WuLiuActivity_ViewBinding implements Unbinder {
    private WuLiuActivity target;

    /**
     * Held so unbind can remove the back arrow's click listener after the activity field has been
     * nulled.
     */
    private View view2131298018;

    @UiThread
    public WuLiuActivity_ViewBinding(WuLiuActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WuLiuActivity_ViewBinding(final WuLiuActivity target, View source) {
        this.target = target;

        View view;
        // Throws when wuliu_goback is missing, and castView throws when that view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.wuliu_goback, "field 'wuliuGoback' and method 'onViewClicked'");
        target.wuliuGoback = Utils.castView(view, R.id.wuliu_goback, "field 'wuliuGoback'", ImageView.class);
        view2131298018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onViewClicked takes no parameter, so the clicked view p0 is
                // dropped here. The debouncing base class still suppresses a rapid second tap.
                target.onViewClicked();
            }
        });
        target.wuliuToolbar = Utils.findRequiredViewAsType(source, R.id.wuliu_toolbar, "field 'wuliuToolbar'", Toolbar.class);
        // wuliu_img must be a CircleImageView in the layout, otherwise the type check throws at
        // bind time.
        target.wuliuImg = Utils.findRequiredViewAsType(source, R.id.wuliu_img, "field 'wuliuImg'", CircleImageView.class);
        target.wuliuTv1 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv1, "field 'wuliuTv1'", TextView.class);
        target.wuliuTv3 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv3, "field 'wuliuTv3'", TextView.class);
        target.wuliuWytv = Utils.findRequiredViewAsType(source, R.id.wuliu_wytv, "field 'wuliuWytv'", TextView.class);
        target.wuliuWytv2 = Utils.findRequiredViewAsType(source, R.id.wuliu_wytv2, "field 'wuliuWytv2'", TextView.class);
        target.wuliuTime = Utils.findRequiredViewAsType(source, R.id.wuliu_time, "field 'wuliuTime'", TextView.class);
        target.wuliuTime2 = Utils.findRequiredViewAsType(source, R.id.wuliu_time2, "field 'wuliuTime2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WuLiuActivity target = this.target;
        // Clearing target first makes a second call to unbind throw instead of acting on fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wuliuGoback = null;
        target.wuliuToolbar = null;
        target.wuliuImg = null;
        target.wuliuTv1 = null;
        target.wuliuTv3 = null;
        target.wuliuWytv = null;
        target.wuliuWytv2 = null;
        target.wuliuTime = null;
        target.wuliuTime2 = null;

        // Removing the listener breaks the back arrow's reference to the captured activity.
        view2131298018.setOnClickListener(null);
        view2131298018 = null;
    }
}
