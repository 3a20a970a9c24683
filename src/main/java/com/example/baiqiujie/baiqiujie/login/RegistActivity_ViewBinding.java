/*
 * Finds each widget of the registration screen under a given root view and stores it in the
 * matching RegistActivity field. It also routes clicks on five of those widgets to the activity's
 * single onViewClicked handler. All lookups happen once, in the constructor, and a required id
 * that is absent or of the wrong type makes the Utils lookup fail, using the quoted field text in
 * its message. The five clickable views are also kept in fields of this class so that unbind can
 * detach their listeners later. After unbind the activity's bound fields are null, and a second
 * unbind throws.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that bindings
     * were already cleared.
     */
    private RegistActivity target;
    /**
     * This field and the four below hold the five views that received click listeners, one per
     * clickable lookup in the constructor, so unbind can remove those listeners.
     */
    private View view2131297630;
    private View view2131297629;
    private View view2131297625;
    private View view2131297631;
    private View view2131297624;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Searches the activity's decor view, so any id anywhere in the window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // Clickable widgets use the untyped lookup first, because the plain View is needed for the
        // saved field and the listener as well as for the typed cast.
        view = Utils.findRequiredView(source, R.id.regist_goback, "field 'registGoback' and method 'onViewClicked'");
        target.registGoback = Utils.castView(view, R.id.regist_goback, "field 'registGoback'", ImageView.class);
        view2131297630 = view;
        // All five listeners forward to the same onViewClicked, which has to tell the clicked
        // widget apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Widgets that are only read and never clicked use the single typed lookup, and no
        // reference is kept in this class.
        target.registToolbar = Utils.findRequiredViewAsType(source, R.id.regist_toolbar, "field 'registToolbar'", Toolbar.class);
        target.registwyimg1 = Utils.findRequiredViewAsType(source, R.id.registwyimg1, "field 'registwyimg1'", TextView.class);
        target.registEdt1 = Utils.findRequiredViewAsType(source, R.id.regist_edt1, "field 'registEdt1'", EditText.class);
        target.registWyxian1 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian1, "field 'registWyxian1'", TextView.class);
        target.registwyimg2 = Utils.findRequiredViewAsType(source, R.id.registwyimg2, "field 'registwyimg2'", TextView.class);
        target.registEdt2 = Utils.findRequiredViewAsType(source, R.id.regist_edt2, "field 'registEdt2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regist_getmessage, "field 'registGetmessage' and method 'onViewClicked'");
        target.registGetmessage = Utils.castView(view, R.id.regist_getmessage, "field 'registGetmessage'", TextView.class);
        view2131297629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registWyxian2 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian2, "field 'registWyxian2'", TextView.class);
        target.registwyimg3 = Utils.findRequiredViewAsType(source, R.id.registwyimg3, "field 'registwyimg3'", TextView.class);
        target.registEdt3 = Utils.findRequiredViewAsType(source, R.id.regist_edt3, "field 'registEdt3'", EditText.class);
        target.registWyxian3 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian3, "field 'registWyxian3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.regist_checkbox, "field 'registCheckbox' and method 'onViewClicked'");
        target.registCheckbox = Utils.castView(view, R.id.regist_checkbox, "field 'registCheckbox'", CheckBox.class);
        view2131297625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registwytv = Utils.findRequiredViewAsType(source, R.id.registwytv, "field 'registwytv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.regist_service, "field 'registService' and method 'onViewClicked'");
        target.registService = Utils.castView(view, R.id.regist_service, "field 'registService'", TextView.class);
        view2131297631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The register button follows the same pattern, and its view is saved so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
        target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
        view2131297624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registBc = Utils.findRequiredViewAsType(source, R.id.regist_bc, "field 'registBc'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistActivity target = this.target;
        // The check runs before target is cleared, so only the first call passes and every later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views so they can be released
        // with the layout.
        target.registGoback = null;
        target.registToolbar = null;
        target.registwyimg1 = null;
        target.registEdt1 = null;
        target.registWyxian1 = null;
        target.registwyimg2 = null;
        target.registEdt2 = null;
        target.registGetmessage = null;
        target.registWyxian2 = null;
        target.registwyimg3 = null;
        target.registEdt3 = null;
        target.registWyxian3 = null;
        target.registCheckbox = null;
        target.registwytv = null;
        target.registService = null;
        target.registBtn = null;
        target.registBc = null;

        // The listeners capture target, so they are removed from each saved view; this relies on
        // the constructor having set all five fields.
        view2131297630.setOnClickListener(null);
        view2131297630 = null;
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131297625.setOnClickListener(null);
        view2131297625 = null;
        view2131297631.setOnClickListener(null);
        view2131297631 = null;
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
    }
}
