/*
 * Online-state provider that returns null for both the short and the detailed display of every
 * account, so it supplies no online-state text.
 */
package com.fennotra.wx.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return null;
    }

    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
