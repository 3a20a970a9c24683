/*
 * Backs a ViewPager with a fragment list and no titles; position i returns the fragment at index
 * i.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, in list order.
 */
public class FragmentAdapter2 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    /**
     * The list is kept by reference, so a change to it needs notifyDataSetChanged before the pager
     * sees it.
     */
    public FragmentAdapter2(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
