/*
 * Shows one team's red-packet records or voice records, chosen by the tag passed to start.
 * onCreate first finds the views, then reads the team id and tag. It queries up to 100 messages of
 * the matching type, custom for "0" and audio for "1", anchored at the current time. When the
 * reply arrives, custom messages are filtered down to red-packet attachments, and audio messages
 * are kept as they are. Tapping a row opens that message.
 */
package com.fennotra.wx.add.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennotra.wx.R;
import com.fennotra.wx.session.extension.RedPacketAttachment;
import com.fennotra.wx.session.search.DisplayMessageActivity;
import com.fennotra.wx.session.search.SearchMessageAdapter;

import java.util.ArrayList;
import java.util.List;

//红包记录
//语音记录
public class SearchVideoFileActivity extends UI implements View.OnClickListener, RequestCallback<List<IMMessage>>, AdapterView.OnItemClickListener {
    ListView listView;
    TextView title;
    ImageView imageView;
    private String teamID;
    private List<IMMessage> imgList = new ArrayList<>();
    private SearchMessageAdapter adapter;
    /**
     * These are intent extra keys; TAG is the key for the record kind, not a log tag.
     */
    public static String TEAM_ID = "TEAM_ID";
    public static String TAG = "TAG";
    /**
     * A value other than "0" or "1" leaves the title unset and sends no query.
     */
    private String tag;//0.红包记录 1.语音记录

    public static void start(Context context, String teamId, String tag) {
        Intent intent = new Intent();
        intent.putExtra(TEAM_ID, teamId);//聊天对话ID
        intent.putExtra(TAG, tag);//标示
        intent.setClass(context, SearchVideoFileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video_file);
        // init must run first, because initData uses the title, back and list views that init
        // looks up.
        init();
        initData();
    }

    private void initData() {
        imageView.setImageResource(R.drawable.icon_left_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);

        teamID = getIntent().getStringExtra(TEAM_ID);
        tag = getIntent().getStringExtra(TAG);
        if (tag.equals("0")) {
            title.setText("红包记录");
            initRequest(teamID, MsgTypeEnum.custom);
        } else if (tag.equals("1")) {
            title.setText("语言记录");
            initRequest(teamID, MsgTypeEnum.audio);
        }
    }

    public void init() {
        teamID = getIntent().getStringExtra("teamID");
        title = (TextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.menu_image_zero);
        listView = (ListView) findViewById(R.id.tihuan);
    }

    private void initRequest(String teamId, MsgTypeEnum type) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, System.currentTimeMillis());
        // Asks for at most 100 messages of the given type before the anchor. The reply comes back
        // to this activity's callbacks.
        NIMClient.getService(MsgService.class).queryMessageListByType(type, anchor, 100).setCallback(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_image_zero) {
            finish();
        }
    }

    @Override
    public void onSuccess(List<IMMessage> imMessages) {
        // A null reply returns early, so no adapter is set and the list stays empty.
        if (imMessages == null) {
            return;
        }
        if (imMessages.size() > 0) {
            // Custom messages can carry other attachments, so only red packets are kept. For
            // example, 100 custom messages that include 3 red packets show 3 rows.
            if (tag.equals("0")) {
                for (IMMessage i : imMessages) {
                    if (i.getAttachment() instanceof RedPacketAttachment) {
                        imgList.add(i);
                    }
                }
            } else {
                imgList.addAll(imMessages);
            }
            // If filtering leaves nothing, no adapter is attached.
            if (imgList.size() > 0) {
                adapter = new SearchMessageAdapter(SearchVideoFileActivity.this, imgList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Failures and exceptions are ignored, and the list stays empty.
     */
    @Override
    public void onFailed(int i) {
    }

    @Override
    public void onException(Throwable throwable) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes imgList directly, because this list has no header.
        DisplayMessageActivity.start(SearchVideoFileActivity.this, imgList.get(position));
        showKeyboard(false);
    }
}
