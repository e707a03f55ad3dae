/*
 * Builds the main screen's ViewPager pages from the MainTab constants. The constructor fills the
 * inherited fragments array, reusing a fragment of the same class already held by the
 * FragmentManager and creating the rest by reflection. Page count and page titles both use
 * validCount and enableMoments, so each position maps to the same tab in both places.
 */
package com.fennotra.wx.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.fennotra.wx.common.ui.viewpager.SlidingTabPagerAdapter;
import com.fennotra.wx.main.fragment.MainTabFragment;
import com.fennotra.wx.main.model.MainTab;

import java.util.Iterator;
import java.util.List;

/**
 * 首页viewpager adapter
 */
public class MainTabPagerAdapter extends SlidingTabPagerAdapter {

    private final int validCount;
    private final boolean enableMoments;
    private final String momentsTitle;

    @Override
    public int getCacheCount() {
        Log.e("TAG","result tab is:" + validCount);
        return validCount;
    }

    public MainTabPagerAdapter(FragmentManager fragmentManager, Context context, ViewPager viewPager, boolean enableMoments, String momentsTitle) {
        super(fragmentManager, MainTab.values().length, context.getApplicationContext(), viewPager);
        this.enableMoments = enableMoments;
        // With moments off the count drops by one and the loop takes values()[0..count-1], so the
        // last declared constant gets no page; e.g. 5 constants give 4 pages.
        this.validCount = this.enableMoments ? MainTab.values().length : MainTab.values().length - 1;

        this.momentsTitle = momentsTitle;

        for (int i = 0; i < validCount; i++) {
            // Moments on maps a position to a tab through fromTabIndex; moments off uses
            // declaration order instead.
            MainTab tab = enableMoments ? MainTab.fromTabIndex(i) : MainTab.values()[i];

            MainTabFragment mainTabFragment = null;

            try {
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        // Exact class comparison, so a subclass instance is not matched; the first
                        // match wins.
                        if (fragment.getClass() == tab.clazz) {
                            mainTabFragment = (MainTabFragment) fragment;
                            break;
                        }
                    }
                }

                if (mainTabFragment == null) {
                    // Requires an accessible no-arg constructor; if it fails, the catch blocks
                    // only print the trace and fragments[i] is left unset.
                    mainTabFragment = tab.clazz.newInstance();
                }

                Log.e("MainTabPagerAdapter","result tab is MainTabPagerAdapter:"+tab.tabIndex+"  "+tab.resId+"   "+(mainTabFragment==null)+" "+i);
                mainTabFragment.setState(this);
                mainTabFragment.attachTabData(tab);
                this.fragments[i] = mainTabFragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return validCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With moments on, position 2 shows the caller-supplied title instead of a string
        // resource.
        if (position == 2 && enableMoments) {
            return momentsTitle;
        } else {
            MainTab tab = enableMoments ? MainTab.fromTabIndex(position) : MainTab.values()[position];
            // Falls back to an empty title when fromTabIndex yields no tab or the tab's resId is
            // 0.
            return tab != null && tab.resId != 0 ? context.getText(tab.resId) : "";
        }
    }
}
