/*
 * ListView adapter for search results (CustomBeen) that colors the matched search key green. For
 * priority "A" items the match is highlighted inside the name and the second text line is hidden.
 * For all other items the name is shown plain and the match is highlighted inside the description.
 * Avatars load through Glide, with icon_head as both placeholder and error image.
 */
package com.fennotra.wx.add.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennotra.wx.R;
import com.fennotra.wx.add.been.CustomBeen;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchItemAdapter extends BaseAdapter {
    private final Context mContext;
    private List<CustomBeen> mList;

    public SearchItemAdapter(Context context, List<CustomBeen> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int p) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext,R.layout.layout_search_item,null);
        }
        ViewHolder viewHolder = ViewHolder.getViewHolder(convertView);
        CustomBeen customBeen = mList.get(position);
        // getPriority must not be null, and equals is case-sensitive, so "a" takes the else
        // branch.
        if(customBeen.getPriority().equals("A")){
            highlight(customBeen.getSearchKey(),customBeen.getName(), viewHolder.nickName);
            // This line is hidden rather than emptied, so the row collapses to the name only.
            viewHolder.text.setVisibility(View.GONE);
        }else {
            // The line is made visible again because a recycled row may have hidden it for an "A"
            // item.
            viewHolder.text.setVisibility(View.VISIBLE);
            viewHolder.nickName.setText(customBeen.getName());
            highlight(customBeen.getSearchKey(),customBeen.getDesc(), viewHolder.text);
        }
        Glide.with(mContext).load(customBeen.getUrl()).error(R.drawable.icon_head).placeholder(R.drawable.icon_head).into(viewHolder.image);
        return convertView;
    }

    // Highlights occurrences of the search key in the given text
    private void highlight(String key, String desc, TextView textView) {
        System.out.print("结果是："+key+"  "+desc);
        // Pattern.quote makes the key match literally, so characters such as . or * typed by the
        // user are not treated as regex syntax. An empty key gives a zero-length match at every
        // index.
        Pattern compile = Pattern.compile(Pattern.quote(key));
        Matcher matcher = compile.matcher(desc);
        while (matcher.find()) {
            System.out.print("结果是："+key+"  "+desc+"  "+matcher.start());
            SpannableString builder = new SpannableString(desc);
            // The span covers start up to start plus the key length, and EXCLUSIVE_EXCLUSIVE stops
            // it from growing when text is inserted at its edges. For example, key "ab" in "xaby"
            // matches at 1 and colors indices 1 and 2.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00D101")), matcher.start(), key.length() + matcher.start(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }

    static class ViewHolder {
        ImageView image;
        TextView nickName;
        TextView text;

        public ViewHolder(View view) {
            image = view.findViewById(R.id.imageView14);
            nickName = view.findViewById(R.id.textView25);
            text = view.findViewById(R.id.textView26);
        }

        /**
         * The holder is created once per inflated view and cached in its tag, so later binds skip
         * findViewById.
         */
        public static ViewHolder getViewHolder(View convertView) {
            ViewHolder tag = (ViewHolder) convertView.getTag();
            if(tag==null){
                tag = new ViewHolder(convertView);
                convertView.setTag(tag);
            }
           return tag;
        }
    }
}
