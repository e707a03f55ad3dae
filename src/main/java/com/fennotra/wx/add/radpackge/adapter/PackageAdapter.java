/*
 * Pager adapter serving pages straight from the fragment list it is given. The list is stored by
 * reference, so later changes to it show up in getItem and getCount.
 */
package com.fennotra.wx.add.radpackge.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 红包页面的 ViewPager 适配器
 */
public class PackageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public PackageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
