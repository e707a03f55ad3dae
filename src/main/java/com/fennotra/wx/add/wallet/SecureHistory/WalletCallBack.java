/*
 * The adapter calls this to fill the row at a position with its data.
 */
package com.fennotra.wx.add.wallet.SecureHistory;

public interface WalletCallBack {

    void onBackWallet(WalletViewHolder holder, int position);

}
