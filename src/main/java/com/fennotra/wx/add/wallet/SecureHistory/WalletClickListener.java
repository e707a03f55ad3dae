/*
 * Receives a row click with the row's bound position and one of its views.
 */
package com.fennotra.wx.add.wallet.SecureHistory;

import android.view.View;

public interface WalletClickListener {

    void onClickView(int position,View view);

}
