/*
 * Shows withdrawal records in five tabs: all, awaiting review, awaiting payment, paid and invalid.
 * Each tab is a Tx fragment paged by a ViewPager through FragmentAdapter, and XTabLayout mirrors
 * the pager's pages as tabs. The back button finishes the activity.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class Inside_TxmxActivity extends AppCompatActivity {

    @BindView(R.id.txmxside_goback)
    ImageView txmxsideGoback;
    @BindView(R.id.txmxside_toolbar)
    Toolbar txmxsideToolbar;
    @BindView(R.id.txmxside_tab)
    XTabLayout txmxsideTab;
    @BindView(R.id.txmxside_vp)
    ViewPager txmxsideVp;
    /**
     * Titles and fragments are parallel lists, so entry i of titles labels fragment i. Both must
     * keep the same length and order.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter adapter;
    private Context context=this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__txmx);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper=new SharedPreferencesHelper(context,"baiqiujie");
        userid=(String) sharedPreferencesHelper.getSharedPreference("id","");
        token=(String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type=(String)sharedPreferencesHelper.getSharedPreference("token_type","");
        titles.add("所有");
        titles.add("待审核");
        titles.add("待打款");
        titles.add("已打款");
        titles.add("无效");
        fragments.add(new Tx1Fragment());
        fragments.add(new Tx2Fragment());
        fragments.add(new Tx3Fragment());
        fragments.add(new Tx4Fragment());
        fragments.add(new Tx5Fragment());

        // All five pages start on the first tab. An offscreen limit of 5 covers the four
        // non-visible pages, so every fragment stays alive while switching tabs.
        adapter= new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //绑定pager和adapter
        txmxsideVp.setAdapter(adapter);
        //设置默认选中的Item
        txmxsideVp.setCurrentItem(0);
        //设置缓存的页面数量
        txmxsideVp.setOffscreenPageLimit(5);
        //绑定
        txmxsideTab.setupWithViewPager(txmxsideVp);
    }

    @OnClick(R.id.txmxside_goback)
    public void onViewClicked(){
        finish();
    }
}
