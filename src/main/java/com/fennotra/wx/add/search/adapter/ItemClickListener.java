/*
 * Callback contract reporting a tapped position and an isHead flag.
 */
package com.fennotra.wx.add.search.adapter;

public interface ItemClickListener {
    void onItemClick(int pos,boolean isHead);
}
