/*
 * Connects a LoginActivity to the views in its layout. Each id is looked up under a source view,
 * cast to the expected widget type and stored into the activity's field, and eleven of those views
 * get a click listener that forwards to the activity's single onViewClicked handler. The raw views
 * behind those listeners are also kept in this object's own fields, so unbind can later detach the
 * listeners and null every activity field it filled. Binding must run on the UI thread once the
 * layout exists, and unbind may run only once.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these View fields keeps the view that received a click listener, so unbind can remove
   * the listener even after it has nulled the matching activity field.
   */
  private View loginGobackView;

  private View loginEdt1View;

  private View loginChaView;

  private View loginEdt2View;

  private View loginMingmiView;

  private View loginBtnView;

  private View loginQqView;

  private View loginWeixinView;

  private View loginBtn2View;

  private View loginBtn3View;

  private View loginWjmmView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent under source, and castView then throws if the view is not an ImageView. The same
    // find, cast, store and listen pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.login_goback, "field 'loginGoback' and method 'onViewClicked'");
    target.loginGoback = Utils.castView(view, R.id.login_goback, "field 'loginGoback'", ImageView.class);
    loginGobackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled in the same frame, so a quick double tap reaches onViewClicked once. Every listener
    // passes the clicked view itself, so the activity has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not remembered here,
    // because unbind only needs to null their activity fields.
    target.registToolbar = Utils.findRequiredViewAsType(source, R.id.regist_toolbar, "field 'registToolbar'", Toolbar.class);
    target.loginwy1 = Utils.findRequiredViewAsType(source, R.id.loginwy1, "field 'loginwy1'", TextView.class);
    target.loginwyimg1 = Utils.findRequiredViewAsType(source, R.id.loginwyimg1, "field 'loginwyimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_edt1, "field 'loginEdt1' and method 'onViewClicked'");
    target.loginEdt1 = Utils.castView(view, R.id.login_edt1, "field 'loginEdt1'", EditText.class);
    loginEdt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_cha, "field 'loginCha' and method 'onViewClicked'");
    target.loginCha = Utils.castView(view, R.id.login_cha, "field 'loginCha'", ImageView.class);
    loginChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginwyxian1 = Utils.findRequiredViewAsType(source, R.id.loginwyxian1, "field 'loginwyxian1'", TextView.class);
    target.loginwyimg2 = Utils.findRequiredViewAsType(source, R.id.loginwyimg2, "field 'loginwyimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_edt2, "field 'loginEdt2' and method 'onViewClicked'");
    target.loginEdt2 = Utils.castView(view, R.id.login_edt2, "field 'loginEdt2'", EditText.class);
    loginEdt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_mingmi, "field 'loginMingmi' and method 'onViewClicked'");
    target.loginMingmi = Utils.castView(view, R.id.login_mingmi, "field 'loginMingmi'", ImageView.class);
    loginMingmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginwyxian2 = Utils.findRequiredViewAsType(source, R.id.loginwyxian2, "field 'loginwyxian2'", TextView.class);
    // loginBtn, loginBtn2 and loginBtn3 are cast to Button, so changing any of them to another
    // widget type in the layout shows up as a cast failure at bind time.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
    target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", ImageView.class);
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
    target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
    loginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn2, "field 'loginBtn2' and method 'onViewClicked'");
    target.loginBtn2 = Utils.castView(view, R.id.login_btn2, "field 'loginBtn2'", Button.class);
    loginBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginwyxian3 = Utils.findRequiredViewAsType(source, R.id.loginwyxian3, "field 'loginwyxian3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn3, "field 'loginBtn3' and method 'onViewClicked'");
    target.loginBtn3 = Utils.castView(view, R.id.login_btn3, "field 'loginBtn3'", Button.class);
    loginBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // loginBc is bound as AutoRelativeLayout, so the layout must use that class or a subclass for
    // this id.
    target.loginBc = Utils.findRequiredViewAsType(source, R.id.login_bc, "field 'loginBc'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_wjmm, "field 'loginWjmm' and method 'onViewClicked'");
    target.loginWjmm = Utils.castView(view, R.id.login_wjmm, "field 'loginWjmm'", TextView.class);
    loginWjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so this object reads as unbound from this point on.
    this.target = null;

    // All nineteen activity fields filled by the constructor are nulled, so the activity holds no
    // view references after unbinding.
    target.loginGoback = null;
    target.registToolbar = null;
    target.loginwy1 = null;
    target.loginwyimg1 = null;
    target.loginEdt1 = null;
    target.loginCha = null;
    target.loginwyxian1 = null;
    target.loginwyimg2 = null;
    target.loginEdt2 = null;
    target.loginMingmi = null;
    target.loginwyxian2 = null;
    target.loginBtn = null;
    target.loginQq = null;
    target.loginWeixin = null;
    target.loginBtn2 = null;
    target.loginwyxian3 = null;
    target.loginBtn3 = null;
    target.loginBc = null;
    target.loginWjmm = null;

    // Listeners are removed from the stored views so they stop forwarding clicks to the activity,
    // and then the references are dropped.
    loginGobackView.setOnClickListener(null);
    loginGobackView = null;
    loginEdt1View.setOnClickListener(null);
    loginEdt1View = null;
    loginChaView.setOnClickListener(null);
    loginChaView = null;
    loginEdt2View.setOnClickListener(null);
    loginEdt2View = null;
    loginMingmiView.setOnClickListener(null);
    loginMingmiView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWeixinView.setOnClickListener(null);
    loginWeixinView = null;
    loginBtn2View.setOnClickListener(null);
    loginBtn2View = null;
    loginBtn3View.setOnClickListener(null);
    loginBtn3View = null;
    loginWjmmView.setOnClickListener(null);
    loginWjmmView = null;
  }
}
