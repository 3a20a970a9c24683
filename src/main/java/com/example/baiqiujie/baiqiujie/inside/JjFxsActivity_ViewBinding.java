/*
 * Binds all seventeen view fields of JjFxsActivity to views found under a source view, and sends
 * back-image taps to onViewClicked(View). The constructor resolves the back image first because it
 * also needs a listener, then resolves the toolbar, text views, lines and the two relative-layout
 * rows by id and type. unbind nulls every field and detaches the one listener, and throws if
 * called again.
 */
package com.example.baiqiujie.baiqiujie.inside;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class JjFxsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are gone.
     */
    private JjFxsActivity target;

    /**
     * Held so the listener can be removed after the activity's jjfxsGoback field is nulled.
     */
    private View jjfxsGobackView;

    @UiThread
    public JjFxsActivity_ViewBinding(JjFxsActivity target) {
        // The decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JjFxsActivity_ViewBinding(final JjFxsActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message when the id is missing, naming
        // both the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.jjfxs_goback, "field 'jjfxsGoback' and method 'onViewClicked'");
        target.jjfxsGoback = Utils.castView(view, R.id.jjfxs_goback, "field 'jjfxsGoback'", ImageView.class);
        jjfxsGobackView = view;
        // Debounced so a quick double tap triggers one onViewClicked call; that call finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each of the remaining sixteen lookups throws if the id is absent or the view is not of
        // the given class, so a layout change to any of them fails at bind time.
        target.jjfxsToolbar = Utils.findRequiredViewAsType(source, R.id.jjfxs_toolbar, "field 'jjfxsToolbar'", Toolbar.class);
        target.jjfxsTv1 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv1, "field 'jjfxsTv1'", TextView.class);
        target.jjfxsTv2 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv2, "field 'jjfxsTv2'", TextView.class);
        target.jjfxsTv3 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv3, "field 'jjfxsTv3'", TextView.class);
        target.jjfxsRl1 = Utils.findRequiredViewAsType(source, R.id.jjfxs_rl1, "field 'jjfxsRl1'", AutoRelativeLayout.class);
        target.jjfxsXian = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian, "field 'jjfxsXian'", TextView.class);
        target.jjfxsTv4 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv4, "field 'jjfxsTv4'", TextView.class);
        target.jjfxsTv5 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv5, "field 'jjfxsTv5'", TextView.class);
        target.jjfxsXian2 = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian2, "field 'jjfxsXian2'", TextView.class);
        target.jjfxsTv6 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv6, "field 'jjfxsTv6'", TextView.class);
        target.jjfxsTv7 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv7, "field 'jjfxsTv7'", TextView.class);
        target.jjfxsXian3 = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian3, "field 'jjfxsXian3'", TextView.class);
        target.jjfxsTv8 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv8, "field 'jjfxsTv8'", TextView.class);
        target.jjfxsRl2 = Utils.findRequiredViewAsType(source, R.id.jjfxs_rl2, "field 'jjfxsRl2'", AutoRelativeLayout.class);
        target.jjfxsXian4 = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian4, "field 'jjfxsXian4'", TextView.class);
        target.jjfxsTime = Utils.findRequiredViewAsType(source, R.id.jjfxs_time, "field 'jjfxsTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JjFxsActivity target = this.target;
        // A second unbind reaches this throw because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its references to the view tree after
        // unbinding.
        target.jjfxsGoback = null;
        target.jjfxsToolbar = null;
        target.jjfxsTv1 = null;
        target.jjfxsTv2 = null;
        target.jjfxsTv3 = null;
        target.jjfxsRl1 = null;
        target.jjfxsXian = null;
        target.jjfxsTv4 = null;
        target.jjfxsTv5 = null;
        target.jjfxsXian2 = null;
        target.jjfxsTv6 = null;
        target.jjfxsTv7 = null;
        target.jjfxsXian3 = null;
        target.jjfxsTv8 = null;
        target.jjfxsRl2 = null;
        target.jjfxsXian4 = null;
        target.jjfxsTime = null;

        // Detaching the listener removes the last reference this binding holds to the activity
        // through the listener's captured target.
        jjfxsGobackView.setOnClickListener(null);
        jjfxsGobackView = null;
    }
}
