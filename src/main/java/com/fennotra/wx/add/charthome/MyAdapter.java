/*
 * Adapts a list of Friend entries to rows showing an avatar, a name, a nickname and an add button.
 * A letter header appears above each run of names that share a first pinyin letter. Rows reuse
 * recycled views through a holder kept in each view's tag. Taps on the avatar and the add button
 * go back with the row position through CallBack, so the caller must index the same list.
 */
package com.fennotra.wx.add.charthome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.been.Friend;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {

    /**
     * Same list instance that the caller passes in; getCount and getView read it directly.
     */
    private ArrayList<Friend> friends;
    private final Context context;
    CallBack callBack;

    //定义成接口回调
    interface CallBack {
        /**
         * code is 1 for the add button and 0 for the avatar; position is the row index into the
         * adapter's list.
         */
        void onCallBack(int code, int position);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MyAdapter(ArrayList<Friend> friends, Context context) {
        this.friends = friends;
        this.context = context;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_list, null);
        }

        // Returns the holder stored in the view's tag, creating and storing it the first time a
        // view is inflated.
        ViewHolder holder = ViewHolder.getViewHolder(convertView);

        // 判断字母是否相同
        String currentWord = "" + friends.get(position).getPinyin().charAt(0);
        // The header letter shows when a row's first pinyin character differs from the previous
        // row's. For pinyins an, bo and bi, rows 0 and 1 show a and b, and row 2 hides its header.
        String word = "";// 上一个首字母
        if (position > 0) {// 不是第一个item
            word = "" + friends.get(position - 1).getPinyin().charAt(0);

            // Both branches set visibility explicitly, because a recycled view may still carry the
            // other state.
            if (word.equals(currentWord)) {
                // 相同 就隐藏
                holder.one.setVisibility(View.GONE);
            } else {
                // 否则显示
                holder.one.setVisibility(View.VISIBLE);
                holder.one.setText(currentWord);
            }

        } else {// 是第一个item
            // 设置显示
            holder.one.setVisibility(View.VISIBLE);
            holder.one.setText(currentWord);
        }

        Friend friend = friends.get(position);
        holder.three.setText(friend.getName());
        holder.four.setText(friend.getNickName());

        // 已经是好友时选中
        holder.add.setSelected(friend.getStatus() == 1);
        // Glide loads into the recycled ImageView, replacing any earlier request on it, and shows
        // icon_head if the avatar fails to load.
        Glide.with(context).load(friend.getAvatar()).error(context.getResources().getDrawable(R.drawable.icon_head)).into(holder.two);

        //添加按钮点击
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position comes from this getView call, and the listener is replaced on each
                // bind, so a recycled view never reports an older row.
                callBack.onCallBack(1, position);
            }
        });
        //头像点击
        holder.two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCallBack(0, position);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views, so findViewById runs once per inflated view rather than on every
     * bind.
     */
    static class ViewHolder {
        TextView one;
        ImageView two;
        TextView three;
        TextView four;
        TextView add;

        public ViewHolder(View view) {
            one = view.findViewById(R.id.one);
            two = view.findViewById(R.id.list_img);
            three = view.findViewById(R.id.list_desc);
            four = view.findViewById(R.id.list_nick);
            add = view.findViewById(R.id.add);
        }

        public static ViewHolder getViewHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            return holder;
        }
    }

}
