/*
 * Builds each list row through the TAdapter base, then hands that row's SystemMessageViewHolder
 * the listener given at construction.
 */
package com.fennotra.wx.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.fennotra.wx.main.viewholder.SystemMessageViewHolder;

import java.util.List;

public class SystemMessageAdapter extends TAdapter {

    private SystemMessageViewHolder.SystemMessageListener systemMessageListener;

    public SystemMessageAdapter(Context context, List<?> items, TAdapterDelegate delegate, SystemMessageViewHolder.SystemMessageListener systemMessageListener) {
        super(context, items, delegate);
        this.systemMessageListener = systemMessageListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base creates or recycles the row first, so the holder tag exists before the cast
        // below; the cast assumes the delegate always supplies SystemMessageViewHolder tags.
        convertView = super.getView(position, convertView, parent);
        // The listener is only set in the constructor, so if it was null there, no holder is ever
        // given one.
        if(systemMessageListener != null){
            ((SystemMessageViewHolder)convertView.getTag()).setListener(systemMessageListener);
        }

        return convertView;
    }
}
