/*
 * Shows a found message in context. It takes the message from the launching Intent and loads up to
 * twenty older messages. It then appends the message itself and loads up to twenty newer ones, and
 * shows the whole list scrolled to that message. The two queries run one after the other, chained
 * through the callback, so the list is built only after both succeed.
 */
package com.fennotra.wx.session.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示搜索到的消息及其前后的聊天记录
 */
public class DisplayMessageActivity extends UI implements View.OnClickListener {
    private static final String EXTRA_ANCHOR = "anchor";
    /**
     * Page size for each direction. The list therefore holds at most 41 messages: 20 older, the
     * anchor, and 20 newer.
     */
    private static final int LIMIT = 20;
    private IMMessage anchor;
    /**
     * Accumulates messages in display order: older results, then the anchor, then newer results.
     */
    private List<IMMessage> messages = new ArrayList<>();

    public static void start(Context context, IMMessage anchor) {
        Intent intent = new Intent(context, DisplayMessageActivity.class);
        // The IMMessage travels as a Serializable extra and is read back with getSerializableExtra
        // in onCreate.
        intent.putExtra(EXTRA_ANCHOR, anchor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_message);
        ((TextView) findViewById(R.id.title)).setText("聊天记录");
        ImageView back = findViewById(R.id.menu_image_zero);
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.icon_left_back);
        back.setOnClickListener(this);
        anchor = (IMMessage) getIntent().getSerializableExtra(EXTRA_ANCHOR);
        // Starts with the older page; its callback chains to the newer page.
        query(QueryDirectionEnum.QUERY_OLD);
    }

    private void query(final QueryDirectionEnum direction) {
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, direction, LIMIT, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> list) {
                messages.addAll(list);
                if (direction == QueryDirectionEnum.QUERY_OLD) {
                    messages.add(anchor);
                    // The second call passes QUERY_NEW, so this branch runs once and the recursion
                    // stops there.
                    query(QueryDirectionEnum.QUERY_NEW);
                    return;
                }
                ListView listView = findViewById(R.id.message_list);
                listView.setAdapter(new SearchMessageAdapter(DisplayMessageActivity.this, messages));
                // The anchor sits right after the older page. For example, with 20 older messages
                // it is at position 20, and with 5 it is at position 5.
                listView.setSelection(messages.indexOf(anchor));
            }

            // A failure or exception in either query leaves the screen without a list adapter.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so any click here closes the screen.
        finish();
    }
}
