/*
 * Fills a ListView of contact cards from a list of RedItem entries, showing each one's nickname,
 * an avatar loaded through Glide with a fallback drawable, and a letter header. The header shows
 * the first character of the item's pinyin only when it differs from the previous item's, so the
 * list must already be sorted by pinyin for the headers to group. Rows are reused through a
 * ViewHolder kept in each row view's tag.
 */
package com.fennotra.wx.session.parser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.been.RedItem;

import java.util.List;

public class BusinessAdapter extends BaseAdapter {

    private List<RedItem> mRedItems;
    private final Context mContext;

    @Override
    public int getCount() {
        // The list is held by reference, so a caller that changes it and then calls
        // notifyDataSetChanged sees the rows update.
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

    public BusinessAdapter(Context context, List<RedItem> redItems) {
        this.mContext = context;
        this.mRedItems = redItems;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_business_card_item, null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        // 当前条目的拼音首字母，与上一条相同时不显示
        String l = "" + mRedItems.get(i).getPinYin().charAt(0);
        // Example: pinyin "zhang" after "zhao" shares 'z', so the header is hidden. Visibility is
        // set in every branch because a reused row keeps whatever state it had before.
        if (i > 0) {
            String f = "" + mRedItems.get(i - 1).getPinYin().charAt(0);
            if (f.equals(l)) {
                viewHolder.letterView.setVisibility(View.GONE);
            }else {
                viewHolder.letterView.setVisibility(View.VISIBLE);
                viewHolder.letterView.setText(l);
            }
        }else {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(l);
        }

        RedItem redItem1 = mRedItems.get(i);
        viewHolder.nickNameView.setText(redItem1.getNickName());
        Glide.with(mContext).load(redItem1.getHeadUrl()).error(R.drawable.icon_head).into(viewHolder.headImageView);
        return convertView;
    }



    public static class ViewHolder {
        TextView nickNameView;
        ImageView headImageView;
        TextView letterView;

        public ViewHolder(View V) {
            nickNameView = V.findViewById(R.id.textNickName);
            headImageView = V.findViewById(R.id.imageView12);
            letterView = V.findViewById(R.id.one);
        }

        /**
         * Creates and caches the holder the first time an inflated row is seen, so findViewById
         * runs once per row view.
         */
        public static ViewHolder getViewHolder(View v) {
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder(v);
                v.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
