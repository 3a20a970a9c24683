/*
 * Binds the view fields of Inside_TxmxActivity to views found under a source view, and sends
 * clicks on the back image to the activity's no-argument onViewClicked. The constructor looks up
 * each required view by id and assigns it to the activity's field. unbind reverses this: it nulls
 * those fields and removes the click listener. Binding happens once per instance, and a second
 * unbind call throws.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.R;

public class Inside_TxmxActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect that bindings were
     * already cleared.
     */
    private Inside_TxmxActivity target;

    /**
     * Kept separately so unbind can still remove the listener after the activity's own field has
     * been nulled.
     */
    private View txmxsideGobackView;

    @UiThread
    public Inside_TxmxActivity_ViewBinding(Inside_TxmxActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs; findRequiredView throws if an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Inside_TxmxActivity_ViewBinding(final Inside_TxmxActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txmxside_goback, "field 'txmxsideGoback' and method 'onViewClicked'");
        target.txmxsideGoback = Utils.castView(view, R.id.txmxside_goback, "field 'txmxsideGoback'", ImageView.class);
        txmxsideGobackView = view;
        // The debouncing listener ignores a second tap that arrives before the first one's
        // re-enable runs on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.txmxsideToolbar = Utils.findRequiredViewAsType(source, R.id.txmxside_toolbar, "field 'txmxsideToolbar'", Toolbar.class);
        target.txmxsideTab = Utils.findRequiredViewAsType(source, R.id.txmxside_tab, "field 'txmxsideTab'", XTabLayout.class);
        target.txmxsideVp = Utils.findRequiredViewAsType(source, R.id.txmxside_vp, "field 'txmxsideVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Inside_TxmxActivity target = this.target;
        // The field is nulled right after the check, so a second unbind always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txmxsideGoback = null;
        target.txmxsideToolbar = null;
        target.txmxsideTab = null;
        target.txmxsideVp = null;

        txmxsideGobackView.setOnClickListener(null);
        txmxsideGobackView = null;
    }
}
