/*
 * Binds the view fields of Inside_XsActivity to views under a source view. The back and search
 * images both get listeners that pass the tapped view to onViewClicked(View). The constructor
 * fills every field and keeps the two clickable views. unbind nulls the fields and detaches both
 * listeners, and it may run only once.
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

public class Inside_XsActivity_ViewBinding implements Unbinder {
    private Inside_XsActivity target;

    /**
     * Both clickable views are held here so unbind can detach their listeners after the activity
     * fields are cleared.
     */
    private View xssideGobackView;
    private View xssideSearchView;

    @UiThread
    public Inside_XsActivity_ViewBinding(Inside_XsActivity target) {
        // Uses the decor view as the root, so the content layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Inside_XsActivity_ViewBinding(final Inside_XsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.xsside_goback, "field 'xssideGoback' and method 'onViewClicked'");
        target.xssideGoback = Utils.castView(view, R.id.xsside_goback, "field 'xssideGoback'", ImageView.class);
        xssideGobackView = view;
        // The clicked view is forwarded so the activity's switch on its id can tell back from
        // search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.xsside_search, "field 'xssideSearch' and method 'onViewClicked'");
        target.xssideSearch = Utils.castView(view, R.id.xsside_search, "field 'xssideSearch'", ImageView.class);
        xssideSearchView = view;
        // Same handler as the back image; only the view's id passed through distinguishes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.xssideToolbar = Utils.findRequiredViewAsType(source, R.id.xsside_toolbar, "field 'xssideToolbar'", Toolbar.class);
        target.xssideTab = Utils.findRequiredViewAsType(source, R.id.xsside_tab, "field 'xssideTab'", XTabLayout.class);
        target.xssideVp = Utils.findRequiredViewAsType(source, R.id.xsside_vp, "field 'xssideVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Inside_XsActivity target = this.target;
        // Guards against a repeat call, since target becomes null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xssideGoback = null;
        target.xssideSearch = null;
        target.xssideToolbar = null;
        target.xssideTab = null;
        target.xssideVp = null;

        // Removing the listeners drops their references to the activity, which they captured as
        // target.
        xssideGobackView.setOnClickListener(null);
        xssideGobackView = null;
        xssideSearchView.setOnClickListener(null);
        xssideSearchView = null;
    }
}
