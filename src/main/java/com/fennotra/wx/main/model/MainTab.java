/*
 * Describes each main-screen tab: its position, title string, fragment class, layout, and the id
 * given to the fragment's container. fromTabIndex maps a position back to its tab by a linear
 * search and returns null for a position that no tab has.
 */
package com.fennotra.wx.main.model;

import com.fennotra.wx.R;
import com.fennotra.wx.add.set.SetFragment;
import com.fennotra.wx.main.fragment.ContactListFragment;
import com.fennotra.wx.main.fragment.MainTabFragment;
import com.fennotra.wx.main.fragment.MomentsFragment;
import com.fennotra.wx.main.fragment.SessionListFragment;

public enum MainTab {
    RECENT_CONTACTS(0, R.string.main_tab_session, SessionListFragment.class, R.layout.session_list, R.id.session_list_fragment),
    CONTACT(1, R.string.main_tab_contact, ContactListFragment.class, R.layout.contacts_list, R.id.contacts_list_fragment),
    /**
     * Declaration order does not match tabIndex: ME is third here but has index 3, and MOMENTS is
     * last with index 2. ordinal() and tabIndex therefore cannot be swapped for each other.
     */
    ME(3, R.string.main_tab_me, SetFragment.class, R.layout.fragment_set, R.id.set_fragment),
    MOMENTS(2, 0, MomentsFragment.class, R.layout.moments, R.id.moments_fragment);

    public final int tabIndex;
    public final int resId;
    public final Class<? extends MainTabFragment> clazz;
    public final int layoutId;
    public final int fragmentId;

    MainTab(int tabIndex, int resId, Class<? extends MainTabFragment> clazz, int layoutId, int fragmentId) {
        this.tabIndex = tabIndex;
        this.resId = resId;
        this.clazz = clazz;
        this.layoutId = layoutId;
        this.fragmentId = fragmentId;
    }

    /**
     * Matches on tabIndex, not ordinal. For example, fromTabIndex(2) returns MOMENTS, and
     * fromTabIndex(4) returns null.
     */
    public static MainTab fromTabIndex(int tabIndex) {
        for (MainTab tab : values()) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        return null;
    }
}
