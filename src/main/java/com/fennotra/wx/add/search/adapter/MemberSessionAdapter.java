/*
 * Generic RecyclerView adapter that only inflates rows and reports the item count. Filling each
 * row is handed to an externally set CallBackToView, which gets the holder, the position and the
 * whole list. setCallBackToView must therefore run before the first bind.
 */
package com.fennotra.wx.add.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fennotra.wx.add.search.history_dt.CallBackToView;
import com.fennotra.wx.add.search.history_dt.MemberViewHolder;

import java.util.List;

public class MemberSessionAdapter<T> extends RecyclerView.Adapter<MemberViewHolder> {
    private final Context context;
    private int resource;
    private List<T> list;
    CallBackToView callBackToView;

    public void setCallBackToView(CallBackToView callBackToView) {
        this.callBackToView = callBackToView;
    }

    public MemberSessionAdapter(int layoutId, Context context, List<T> list) {
        this.list = list;
        resource = layoutId;
        this.context = context;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root's layout_ size attributes are not
        // resolved against the RecyclerView.
        View inflate = View.inflate(context, resource, null);
        return new MemberViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // This throws NullPointerException if no callback was set. The callback receives the full
        // list and must index it itself with position.
        callBackToView.onBackView(holder, position , list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
