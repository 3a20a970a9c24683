/*
 * Binds the six view fields of an Inside_TeamActivity from a source view, checking each type. The
 * back and search icons also get debounced listeners that forward to onViewClicked. unbind may be
 * called once: it nulls the fields and detaches both listeners through the saved view2131… fields.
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

public class Inside_TeamActivity_ViewBinding implements Unbinder {
  private Inside_TeamActivity target;

  /**
   * Holds the teamside_goback view, and the next field the teamside_search view, so unbind can
   * detach their listeners.
   */
  private View view2131297832;

  private View view2131297834;

  @UiThread
  public Inside_TeamActivity_ViewBinding(Inside_TeamActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inside_TeamActivity_ViewBinding(final Inside_TeamActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field if teamside_goback is missing from source.
    view = Utils.findRequiredView(source, R.id.teamside_goback, "field 'teamsideGoback' and method 'onViewClicked'");
    target.teamsideGoback = Utils.castView(view, R.id.teamside_goback, "field 'teamsideGoback'", ImageView.class);
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamside_search, "field 'teamsideSearch' and method 'onViewClicked'");
    target.teamsideSearch = Utils.castView(view, R.id.teamside_search, "field 'teamsideSearch'", ImageView.class);
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last four views are bound with no listener.
    target.teamsideToolbar = Utils.findRequiredViewAsType(source, R.id.teamside_toolbar, "field 'teamsideToolbar'", Toolbar.class);
    target.teamsideTab = Utils.findRequiredViewAsType(source, R.id.teamside_tab, "field 'teamsideTab'", XTabLayout.class);
    target.teamsideGpimg = Utils.findRequiredViewAsType(source, R.id.teamside_gpimg, "field 'teamsideGpimg'", ImageView.class);
    target.teamsideVp = Utils.findRequiredViewAsType(source, R.id.teamside_vp, "field 'teamsideVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Inside_TeamActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamsideGoback = null;
    target.teamsideSearch = null;
    target.teamsideToolbar = null;
    target.teamsideTab = null;
    target.teamsideGpimg = null;
    target.teamsideVp = null;

    // The listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
  }
}
