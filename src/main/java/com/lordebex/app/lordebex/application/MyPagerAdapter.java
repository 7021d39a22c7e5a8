/*
 * Supplies a pager with one page per ApplicationFragment in the given list, keeping the list by
 * reference rather than copying it.
 */
package com.lordebex.app.lordebex.application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per ApplicationFragment, in list order.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<ApplicationFragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<ApplicationFragment> fragments) {
        // Only the visible page's fragment is resumed, and the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
