/*
 * Shows the activity_search_phone_list layout through BaseActivity and does no setup of its own,
 * since init is empty.
 */
package com.fennotra.wx.add.search;

import android.os.Bundle;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class SearchPhoneListActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_phone_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
