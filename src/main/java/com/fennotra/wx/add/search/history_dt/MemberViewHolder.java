/*
 * A plain RecyclerView holder that only wraps an item view and caches no child views.
 */
package com.fennotra.wx.add.search.history_dt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MemberViewHolder extends RecyclerView.ViewHolder {

    public MemberViewHolder(View itemView) {
        super(itemView);
    }
}
