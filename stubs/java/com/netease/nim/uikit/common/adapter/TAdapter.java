// Stand-in for the IM UIKit's list adapter: each row is a view holder of the class its delegate names.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TAdapter extends BaseAdapter {
    protected final Context context;
    private final List<?> items;
    private final TAdapterDelegate delegate;

    public TAdapter(Context context, List<?> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This stub reports a single view type, so a recycled row keeps the holder class it was
        // made with, while the UIKit adapter takes its view types from the delegate.
        if (convertView == null) {
            try {
                convertView = delegate.viewHolderAtPosition(position).newInstance().create(context, parent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ((TViewHolder) convertView.getTag()).refresh(items.get(position));
        return convertView;
    }
}
