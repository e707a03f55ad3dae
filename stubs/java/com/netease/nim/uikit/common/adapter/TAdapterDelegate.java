// Stand-in for the IM UIKit's list-adapter delegate: names the view holder class of each row.
package com.netease.nim.uikit.common.adapter;

public interface TAdapterDelegate {
    Class<? extends TViewHolder> viewHolderAtPosition(int position);
}
