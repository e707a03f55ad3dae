/*
 * Feeds a ListView with RedItem rows, each showing a nickname, an avatar and a selected state
 * through a RedItemView, under a letter label. The label shows the first pinyin character on the
 * first row of each run of rows that share that character. The grouping therefore reads correctly
 * only if the list is already sorted by pinyin. Rows are recycled, and a ViewHolder kept in each
 * view's tag saves repeated findViewById lookups.
 */
package com.fennotra.wx.add.radpackge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.RedItemView;
import com.fennotra.wx.add.been.RedItem;

import java.util.List;

public class BelongAdapter extends BaseAdapter{
    private final Context mContext;
    /**
     * Held by reference, not copied, so it is the caller's list the rows are read from.
     */
    private List<RedItem> mRedItems;

    public BelongAdapter(Context mContext,List<RedItem> mRedItems){
        this.mContext = mContext;
        this.mRedItems = mRedItems;
    }

    @Override
    public int getCount() {
        return mRedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null){
            // A row is inflated only when no recycled view is offered; otherwise the old view is
            // refilled.
            itemView = View.inflate(mContext, R.layout.layout_red_package_item,null);
        }
        ViewHolder holder = ViewHolder.getViewHolder(itemView);

        // charAt(0) requires a non-empty pinyin string on every item.
        String one = "" + mRedItems.get(position).getPinYin().charAt(0);
        //通过上一个字母，来判断本组的位置;
        if (position > 0){
            //获取上一个item的首字母
            String s = "" + mRedItems.get(position -1).getPinYin().charAt(0);
            //与上一个条目同一字母时隐藏分类字母
            if (s.equals(one)){
                // Visibility is set on both branches because a recycled view keeps its previous
                // state; e.g. pinyin "li", "liu", "ma" show 'l', hide the label, then show 'm'.
                holder.one.setVisibility(View.GONE);
            }else{
                holder.one.setVisibility(View.VISIBLE);
                holder.one.setText(one);
            }
        }else {
            //因为0肯定是要显示的，所以直接显示出来
            holder.one.setVisibility(View.VISIBLE);
            holder.one.setText(one);
        }
        RedItem redItem = mRedItems.get(position);
        // The selected flag comes from the model, so a recycled row shows this item's state, not
        // the one last drawn in it.
        holder.redItemView.SetName(redItem.getNickName()).SetSelect(mRedItems.get(position).isItemStatus())
                .SetImage(redItem.getHeadUrl());
        return itemView;
    }
    public static class ViewHolder{
        RedItemView redItemView;
        TextView one ;
        public ViewHolder(View v){
            redItemView = v.findViewById(R.id.redItemView);
            one = v.findViewById(R.id.one);
        }

        /**
         * The first call on a view creates the holder and stores it in the tag; later calls for
         * the same recycled view reuse it.
         */
        public static ViewHolder getViewHolder(View convertView){
            ViewHolder holder = (ViewHolder) convertView.getTag();

            if (holder == null){
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            return (ViewHolder) convertView.getTag();
        }
    }
}
