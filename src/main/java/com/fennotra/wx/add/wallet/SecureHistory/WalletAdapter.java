/*
 * Supplies a fixed number of rows, each inflated from one layout. It passes the filling of every
 * row to a WalletCallBack and every row click to a WalletClickListener. Both must be set through
 * their setters before rows are bound or clicked.
 */
package com.fennotra.wx.add.wallet.SecureHistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fennotra.wx.R;

public class WalletAdapter extends RecyclerView.Adapter<WalletViewHolder> {
    private final Context mContext;
    /**
     * mSize is fixed at construction and is the row count reported to RecyclerView. No data list
     * backs it.
     */
    private int mResourceId,mSize;
    WalletCallBack walletCallBack;
    WalletClickListener walletClickListener;

    public void setWalletClickListener(WalletClickListener walletClickListener) {
        this.walletClickListener = walletClickListener;
    }

    public void setWalletCallBack(WalletCallBack walletCallBack) {
        this.walletCallBack = walletCallBack;
    }

    public WalletAdapter(Context context, int resourceId, int listSize) {
        mContext = context;
        mResourceId = resourceId;
        mSize = listSize;
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params declared on the item's root element are not applied.
        View view = View.inflate(mContext, mResourceId,null);
        return new WalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WalletViewHolder holder, final int position) {
        // All row content comes from the callback, because this adapter holds no data itself.
        walletCallBack.onBackWallet(holder,position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, along with the row's bankToSelect
                // view, which is null if the layout lacks that id.
                walletClickListener.onClickView(position,holder.getView(R.id.bankToSelect));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mSize;
    }
}
