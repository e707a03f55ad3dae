/*
 * Shows the messages one account sent in a session. start packs the session id, the session type
 * and the account into the intent. init reads them back, builds an empty anchor message stamped
 * with the current time and asks the NIM message service for up to 200 older messages, with this
 * activity as the callback. onSuccess keeps only the messages whose sender equals the account and
 * hands them to a MemberSessionAdapter. That adapter calls back into onBackView to bind each row
 * and to open the message when the row is tapped.
 */
package com.fennotra.wx.add.search.history_dt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.search.adapter.MemberSessionAdapter;
import com.fennotra.wx.session.search.DisplayMessageActivity;
import com.fennotra.wx.session.search.SearchMessageAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员的聊天记录
 */
public class HistoryRecordActivity extends BaseActivity implements RequestCallback<List<IMMessage>>, CallBackToView<IMMessage> {
    private RecyclerView recyclerView;
    private String account;

    /**
     * The extra keys "teamID", "type" and "account" must match the ones init reads. The type goes
     * in as a Serializable enum, so init casts it back to SessionTypeEnum.
     */
    public static void start(Context context, String teamId, SessionTypeEnum type, String account) {
        Intent intent = new Intent(context, HistoryRecordActivity.class);
        intent.putExtra("teamID", teamId);
        intent.putExtra("type", type);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_history_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("聊天记录");
        ImageView back = findViewById(R.id.menu_image_zero);
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.icon_left_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        account = getIntent().getStringExtra("account");
        // The anchor carries no content. With QUERY_OLD the query walks back from it, so stamping
        // it with the current time starts from the newest stored messages.
        IMMessage anchor = MessageBuilder.createEmptyMessage(getIntent().getStringExtra("teamID"),
                (SessionTypeEnum) getIntent().getSerializableExtra("type"), System.currentTimeMillis());
        // The limit of 200 applies before the sender filter, so the list shows only this account's
        // messages among the session's latest 200, which may be far fewer than 200.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 200, false).setCallback(this);
    }

    @Override
    public void onSuccess(List<IMMessage> list) {
        List<IMMessage> mine = new ArrayList<>();
        for (IMMessage m : list) {
            // Calling equals on account means a message whose sender is null simply does not
            // match.
            if (account.equals(m.getFromAccount())) mine.add(m);
        }
        MemberSessionAdapter<IMMessage> adapter = new MemberSessionAdapter<>(R.layout.layout_search_message_item, this, mine);
        adapter.setCallBackToView(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailed(int code) {
        ToastData("查询失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
    }

    /**
     * The adapter calls this once per row. The listener captures this row's message, so a tap
     * opens DisplayMessageActivity for exactly that message.
     */
    @Override
    public void onBackView(MemberViewHolder holder, int position, final List<IMMessage> list) {
        final IMMessage message = list.get(position);
        SearchMessageAdapter.bind(holder.itemView, message);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMessageActivity.start(HistoryRecordActivity.this, message);
            }
        });
    }
}
