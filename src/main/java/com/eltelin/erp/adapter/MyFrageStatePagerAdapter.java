/*
 * Pager adapter over a caller-supplied fragment list: the page position indexes the list, and the
 * list size is the page count.
 */
package com.eltelin.erp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 一组Fragment的翻页适配器
 */
public class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public MyFrageStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list by reference, so later changes to that list reach the pager
        // through the same object.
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
