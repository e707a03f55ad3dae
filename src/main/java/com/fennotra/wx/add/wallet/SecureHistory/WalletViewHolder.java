/*
 * Wraps a row view and fills its children by id. It can set text, set a local drawable, or load an
 * image from a URL through Glide, with error and placeholder drawables.
 */
package com.fennotra.wx.add.wallet.SecureHistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class WalletViewHolder  extends RecyclerView.ViewHolder{

    private View mItemView;
    /**
     * These two fields only keep the last view looked up. Every setter searches the row again by
     * id.
     */
    private TextView itemText;
    private ImageView itemImage;

    public WalletViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
    }

    public void setText(int viewId,String text){
        // If the id is absent, findViewById returns null. If it names a view that is not a
        // TextView, the cast throws.
        itemText = (TextView) mItemView.findViewById(viewId);
        itemText.setText(text);
    }

    public void setImage(Context mContext,String mImageUrl,int viewId,int errorId,int placeholderId){
        itemImage = (ImageView) mItemView.findViewById(viewId);
        // errorId is shown if loading fails, and placeholderId is shown while the load is in
        // progress.
        Glide.with(mContext)
                .load(mImageUrl)
                .error(errorId)
                .placeholder(placeholderId)
                .into(itemImage);
    }

    public void setImage(int viewId,int ResourceId){
        itemImage = (ImageView) mItemView.findViewById(viewId);
        itemImage.setImageResource(ResourceId);
    }

    public View getView(int viewId){
        return mItemView.findViewById(viewId);
    }

}
