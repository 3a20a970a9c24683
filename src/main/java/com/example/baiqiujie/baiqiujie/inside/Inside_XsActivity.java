/*
 * Shows two tabbed fragment pages under a toolbar and handles taps on the back and search images.
 * onCreate sets the layout, binds views through ButterKnife, registers with ActivityManager and
 * reads stored login values. It then builds matching title and fragment lists, gives them to a
 * FragmentAdapter on the ViewPager, and links the tab bar to that pager. A tap on back finishes
 * the activity; a tap on search opens ShopSearchActivity with search_type "inside".
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class Inside_XsActivity extends AppCompatActivity {

    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, so both lists
     * must grow together or the tabs mislabel pages.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.xsside_goback)
    ImageView xssideGoback;
    @BindView(R.id.xsside_toolbar)
    Toolbar xssideToolbar;
    @BindView(R.id.xsside_search)
    ImageView xssideSearch;
    @BindView(R.id.xsside_vp)
    ViewPager xssideVp;
    @BindView(R.id.xsside_tab)
    XTabLayout xssideTab;
    private Context context = this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__xs);
        // Must follow setContentView, because binding looks the ids up in the window's content.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // Each stored value falls back to an empty string when its key is absent, and the cast
        // assumes a String was stored.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        titles.add("直属");
        titles.add("次属");

        fragments.add(new InXsFragment());
        fragments.add(new InXs2Fragment());

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        xssideVp.setAdapter(fragmentAdapter);

        xssideVp.setCurrentItem(0);
        // With only two pages, a limit of one or more keeps both fragments alive, so switching
        // tabs does not rebuild either page.
        xssideVp.setOffscreenPageLimit(2);

        // Called after setAdapter so the tab bar builds its tabs from the adapter that is already
        // attached.
        xssideTab.setupWithViewPager(xssideVp);

        initTabsAndPager();
    }

    @OnClick({R.id.xsside_goback, R.id.xsside_search})
    public void onViewClicked(View view) {
        // One handler serves both bound images, so the clicked view's id selects the action.
        switch (view.getId()) {
            case R.id.xsside_goback:
                this.finish();
                break;
            case R.id.xsside_search:
                // A new Intent is created on each tap and stored in the shared field, replacing
                // the previous one.
                intent = new Intent(context, ShopSearchActivity.class);
                intent.putExtra("search_type", "inside");
                startActivity(intent);
                break;
        }
    }

    private void initTabsAndPager() {

    }
}
