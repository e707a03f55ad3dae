/*
 * ListView adapter for PhoneItem rows that shows each name and mobile number through an
 * InviteView. A letter header appears above the first row of each run of items that share a pinyin
 * initial. Rows are recycled through convertView, and their child lookups are cached in a
 * ViewHolder stored as the view's tag.
 */
package com.fennotra.wx.add.search.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.InviteView;
import com.fennotra.wx.add.been.PhoneItem;

import java.util.List;

public class PhoneInviteAdapter extends BaseAdapter {
    private final Context context;
    private List<PhoneItem> list;
    private View view;

    public PhoneInviteAdapter(List<PhoneItem> list, Context context) {
        this.context = context;
        this.list = list;
        // A null list fails here with NullPointerException, because size() is called before
        // anything else.
        Log.e("PhoneInviteAdapter"," List<PhoneItem> list size is:"+list.size());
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
            convertView = View.inflate(context, R.layout.layout_invite_item,null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        //拿到List中的第一个字母
        String charOne = "" + list.get(position).getPinyin().charAt(0);
        //为了获取不同标题而写的条件判断，避免不同相同标题显示错误

        if (position > 0) {
            //前一条数据
            String charOne1 = "" + list.get(position - 1).getPinyin().charAt(0);
            // The header shows only when this initial differs from the previous item's, so
            // grouping relies on same-initial items being adjacent. For example, pinyin li, liu,
            // wang gives headers l, hidden, w. The comparison is case-sensitive, and every pinyin
            // must be non-empty or charAt(0) throws.
            if (!charOne1.equals(charOne)) {
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.one.setText(charOne);
            } else {
                // GONE rather than INVISIBLE removes the header's space. The header must be hidden
                // explicitly because a recycled row may still show one from its earlier position.
                viewHolder.one.setVisibility(View.GONE);
            }
        } else {
            //如果是在List的第一个位置，直接添加标题
            viewHolder.one.setVisibility(View.VISIBLE);
            viewHolder.one.setText(charOne);
        }

        // SetName and SetMobile go through the InviteView itself rather than separate TextViews
        // held by the ViewHolder.
        viewHolder.two.SetName(list.get(position).getName());
        viewHolder.two.SetMobile(list.get(position).getMobile());
        return convertView;
    }

    static class ViewHolder {
        TextView one;
        InviteView two;

        public ViewHolder(View view) {
            one = view.findViewById(R.id.one_in);
            two = view.findViewById(R.id.two_in);
        }

        /**
         * The holder is created and tagged the first time a view is seen, so findViewById runs
         * once per inflated row instead of on every getView.
         */
        public static ViewHolder getViewHolder(View convertView) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if(viewHolder==null){
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            return viewHolder;
        }
    }
}
