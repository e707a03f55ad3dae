/*
 * Base pager adapter that serves fragments from a fixed-size array, and subclasses must fill that
 * array. getItem returns whatever sits at the position, or null if that slot was never set.
 * Subclasses also report how many pages to keep alive, and MainActivity uses that count as the
 * offscreen limit.
 */
package com.fennotra.wx.common.ui.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fennotra.wx.main.fragment.MainTabFragment;

public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter {

    protected final MainTabFragment[] fragments;
    protected final Context context;

    public SlidingTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager pager) {
        super(fm);
        this.fragments = new MainTabFragment[count];
        this.context = context;
    }

    public abstract int getCacheCount();

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
