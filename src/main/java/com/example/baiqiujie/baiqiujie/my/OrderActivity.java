/*
 * Shows the user's orders in five tabs. onCreate inflates the layout, binds the views, registers
 * the activity with two ActivityManager lists and reads the "type" extra. initview then fills
 * parallel lists of titles and fragments, gives them to the pager and links the tab strip to it.
 * The "type" extra picks the starting tab by index. Clicks on the back and search icons reach
 * onViewClicked through the binding.
 */
package com.example.baiqiujie.baiqiujie.my;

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
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter;
import com.example.baiqiujie.baiqiujie.order.Order1Fragment;
import com.example.baiqiujie.baiqiujie.order.Order2Fragment;
import com.example.baiqiujie.baiqiujie.order.Order3Fragment;
import com.example.baiqiujie.baiqiujie.order.Order4Fragment;
import com.example.baiqiujie.baiqiujie.order.Order5Fragment;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends AppCompatActivity {

    @BindView(R.id.order_goback)
    ImageView orderGoback;
    @BindView(R.id.order_toolbar)
    Toolbar orderToolbar;
    @BindView(R.id.order_tab)
    XTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.order_search)
    ImageView orderSearch;
    /**
     * titles and fragments are paired by index, so entry i of one belongs to page i of the other;
     * a new tab must be added to both in the same position.
     */
    List<String> titles = new ArrayList<>();//tab名称列表
    List<Fragment> fragments = new ArrayList<>();
    private Intent intent,intent2;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        // Read before initview because initview parses type to pick the first page.
        intent2 = getIntent();
        type = intent2.getStringExtra("type");
        initview();
    }

    private void initview() {
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        fragments.add(new Order1Fragment());
        fragments.add(new Order2Fragment());
        fragments.add(new Order3Fragment());
        fragments.add(new Order4Fragment());
        fragments.add(new Order5Fragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        orderVp.setAdapter(fragmentAdapter);
        // type must be a decimal string; a missing extra is null and parseInt throws
        // NumberFormatException, so every caller must supply it. For example, "2" opens the third
        // tab, backed by Order3Fragment.
        orderVp.setCurrentItem(Integer.parseInt(type));
        // Five pages give any page at most four neighbours, so a limit of 5 keeps all five
        // fragments alive while switching tabs.
        orderVp.setOffscreenPageLimit(5);
        orderTab.setupWithViewPager(orderVp);
    }

    @OnClick({ R.id.order_goback,R.id.order_search})
    public void onViewClicked(View view) {
        // Both ids are wired through the same method, so the view id decides the action.
        switch (view.getId()) {
            case R.id.order_goback:
                finish();
                break;
            case R.id.order_search:
                // Opens the search screen with search_type set to "order"; this activity stays
                // underneath because nothing finishes it here.
                intent = new Intent(this, ShopSearchActivity.class);
                intent.putExtra("search_type","order");
                startActivity(intent);
                break;
        }
    }
}
