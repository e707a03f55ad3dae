/*
 * Callback contract that passes a view and its list position to an implementer.
 */
package com.fennotra.wx.add.wallet.Adapter;

import android.view.View;

public interface CallBackView {
    void onBackView(View view, int position);
}
