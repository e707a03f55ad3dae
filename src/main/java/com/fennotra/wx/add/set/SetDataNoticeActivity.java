/*
 * Displays the activity_set_data_notice layout through BaseActivity and does no setup of its own,
 * since init is empty.
 */
package com.fennotra.wx.add.set;

import android.os.Bundle;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class SetDataNoticeActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_data_notice;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
