/*
 * List adapter that draws the given messages in order, one row each, showing the sender's
 * nickname, a timestamp to the minute, and the text. getView reuses a recycled row when one is
 * given and fills it through the static bind. Other code can call bind on any view that has the
 * same three text ids.
 */
package com.fennotra.wx.session.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息记录列表：发送者、时间、内容
 */
public class SearchMessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<IMMessage> list;

    public SearchMessageAdapter(Context context, List<IMMessage> list) {
        this.context = context;
        // Holds the caller's list directly. DisplayMessageActivity builds the list fully before it
        // creates the adapter.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_search_message_item, null);
        }
        bind(convertView, list.get(position));
        return convertView;
    }

    public static void bind(View view, IMMessage message) {
        ((TextView) view.findViewById(R.id.message_name)).setText(message.getFromNick());
        ((TextView) view.findViewById(R.id.message_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(message.getTime())));
        String content = message.getContent();
        // Null or empty content falls back to a label. Audio and image each have their own label;
        // every other type gets the generic message label.
        if (TextUtils.isEmpty(content)) {
            content = message.getMsgType() == MsgTypeEnum.audio ? "[语音]" : message.getMsgType() == MsgTypeEnum.image ? "[图片]" : "[消息]";
        }
        ((TextView) view.findViewById(R.id.message_content)).setText(content);
    }
}
