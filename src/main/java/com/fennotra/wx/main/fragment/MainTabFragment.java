/*
 * Base class for each main-screen tab page. The owner sets a container id and attaches a MainTab.
 * onCreateView then wraps that tab's layout in a FrameLayout that carries the id. onCurrent runs
 * the subclass's onInit. attachTabData must be called before the view is created, because
 * onCreateView reads the layout id from tabData.
 */
package com.fennotra.wx.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennotra.wx.common.ui.viewpager.SlidingTabPagerAdapter;
import com.fennotra.wx.main.model.MainTab;

public abstract class MainTabFragment extends Fragment {

    private int containerId;
    private MainTab tabData;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void setState(SlidingTabPagerAdapter adapter) {
    }

    public void attachTabData(MainTab tabData) {
        this.tabData = tabData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        root.setId(containerId);
        // Passing root as the parent attaches the inflated layout to it, so the view returned is
        // the FrameLayout, not the tab layout.
        inflater.inflate(tabData.layoutId, root);
        return root;
    }

    public void onCurrent() {
        onInit();
    }

    protected abstract void onInit();
}
