/*
 * ListView adapter for TeamItem rows, each showing a name and an avatar loaded with Glide. It uses
 * the same first-letter header scheme as PhoneInviteAdapter: a header is shown only where an
 * item's pinyin initial differs from the one before it. Row children are cached in a ViewHolder
 * kept in the view's tag.
 */
package com.fennotra.wx.add.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.been.TeamItem;

import java.util.List;

public class PhoneItemAdapter extends BaseAdapter {
    private final Context context;
    private List<TeamItem> list;

    public PhoneItemAdapter(List<TeamItem> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_team_item, null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        //拿到List中的第一个字母
        String charOne = "" + list.get(position).getPinyin().charAt(0);
        //为了获取不同标题而写的条件判断，避免不同相同标题显示错误
        if (position > 0) {
            //前一条数据
            String charOne1 = "" + list.get(position - 1).getPinyin().charAt(0);
            // Here "w" following "l" shows header w, while "l" following "l" hides it. Every
            // pinyin must be non-empty, since charAt(0) throws on an empty string.
            if (!charOne1.equals(charOne)) {
                viewHolder.textView.setVisibility(View.VISIBLE);
                viewHolder.textView.setText(charOne);
            } else {
                // The header has to be reset on a recycled row, or it would keep the visibility
                // left by its earlier position.
                viewHolder.textView.setVisibility(View.GONE);
            }
        } else {
            //如果是在List的第一个位置，直接添加标题
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.textView.setText(charOne);
        }
        // The same item is fetched again here for the name and image fields.
        TeamItem item = list.get(position);
        viewHolder.name.setText(item.getName());
        // The default avatar is also set as the background, so it sits behind whatever Glide
        // draws.
        viewHolder.head.setBackgroundResource(R.drawable.icon_head);
        // Glide shows icon_head while the image loads and if the load fails. Loading into the
        // recycled ImageView replaces any earlier request on that view, so a reused row does not
        // end up with the previous item's image.
        Glide.with(context).load(item.getImage()).error(context.getResources().getDrawable(R.drawable.icon_head)).placeholder(context.getResources().getDrawable(R.drawable.icon_head)).into(viewHolder.head);
        return convertView;
    }

    static class ViewHolder {
        ImageView head;
        TextView name;
        TextView textView;

        public ViewHolder(View convertView) {
            head = convertView.findViewById(R.id.phone_item_img);
            name = convertView.findViewById(R.id.phone_item_desc);
            textView = convertView.findViewById(R.id.phone_item_one);
        }

        /**
         * The holder is built and tagged only on the first call for a view; later calls reuse the
         * cached lookups.
         */
        public static ViewHolder getViewHolder(View view) {
            ViewHolder tag = (ViewHolder) view.getTag();
            if (tag == null) {
                tag = new ViewHolder(view);
                view.setTag(tag);
            }
            return tag;
        }
    }
}
