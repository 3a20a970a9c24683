/*
 * Backs a ViewPager with a fragment list and a parallel title list matched by index. The page
 * count comes from the fragment list alone.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, in list order, each with the title at the same index.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * FragmentPagerAdapter calls this only when a position's fragment is not already held by the
     * manager, so the list supplies each page once.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list gives those extra pages an empty title
        // instead of an index error.
        return position < titles.size() ? titles.get(position) : "";
    }
}
