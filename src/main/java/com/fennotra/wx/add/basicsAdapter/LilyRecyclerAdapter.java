/*
 * Wraps another RecyclerView adapter and places header views before its items. Positions 0 to
 * headers.size()-1 are headers; later positions are shifted down by the header count before
 * reaching the inner adapter, and the inner adapter's change events are shifted up before being
 * republished. Headers use view types counting down from -1000, one per header, so inner view
 * types must avoid that range.
 */
package com.fennotra.wx.add.basicsAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给RecyclerView.Adapter加头部的包装适配器
 */
public class LilyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1000;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();

    public LilyRecyclerAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        // Republishes the inner adapter's notifications with positions offset by the header count
        // at that moment, so inner position 0 is announced as position headers.size().
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // The new header's index is the end of the header block, just before the first inner item.
        notifyItemInserted(headers.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Each header gets its own type so no header's holder is reused for another: with two
            // headers, position 0 is -1000 and position 1 is -1001.
            return TYPE_HEADER - position;
        }
        return inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps a header type back to its index: with two headers, -1001 lies in the range and
        // gives index 1.
        if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - headers.size()) {
            // The stored header view itself becomes the item view; nothing is inflated.
            return new RecyclerView.ViewHolder(headers.get(TYPE_HEADER - viewType)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers need no binding; only inner positions are passed on, shifted back by the header
        // count.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }
}
