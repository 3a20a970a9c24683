/*
 * Hosts the swipeable onboarding guide. Three guide fragments are created with the activity and
 * placed in a ViewPager through FragmentAdapter2, starting on the first page. The activity also
 * registers itself with the ActivityManager singleton.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter2;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    /**
     * Page order follows insertion order in initview: guide 1, 2, then 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Guide1Fragment guide1Fragment = new Guide1Fragment();
    private Guide2Fragment guide2Fragment = new Guide2Fragment();
    private Guide3Fragment guide3Fragment = new Guide3Fragment();

    List<String> titles = new ArrayList<>();

    @BindView(R.id.guide_vp)
    ViewPager guideVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Registered after binding, so the view setup has already succeeded.
        ActivityManager.getInstance().addActivity(this);

        initview();
    }

    /**
     * Must run after ButterKnife.bind, because guideVp is null before that.
     */
    private void initview() {
        titles.add("");
        titles.add("");
        titles.add("");
        fragments.add(guide1Fragment);
        fragments.add(guide2Fragment);
        fragments.add(guide3Fragment);
        //定义适配器
        FragmentAdapter2 adapter = new FragmentAdapter2(getSupportFragmentManager(), fragments);
        //设置Viewpager的适配器
        guideVp.setAdapter(adapter);
        guideVp.setCurrentItem(0);
        // Keeps one page on each side alive. On the middle page all three exist; from page 1, page
        // 3 is not yet created, and moving to page 3 can destroy page 1's view, which triggers its
        // onDestroyView.
        guideVp.setOffscreenPageLimit(1);

    }

}
