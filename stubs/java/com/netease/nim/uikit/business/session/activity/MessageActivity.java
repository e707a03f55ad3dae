// Stand-in for the IM UIKit's chat screen (one-to-one and team): the session's messages, its buttons and a text box.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the chat screen in code instead of from the UIKit's message fragment: a list of the
 * session's messages taken from NimServerSide, a scrollable row of option buttons and actions, and
 * a text box whose send button goes through MsgService, with any received message reloading the
 * whole list.
 */
public class MessageActivity extends Activity implements ModuleProxy {
    private String account;
    private SessionTypeEnum type;
    private List<BaseAction> actions = new ArrayList<>();
    private MsgAdapter adapter;
    private ListView list;
    private final Observer<List<IMMessage>> incoming = messages -> load();

    public static void start(Context context, String account, SessionTypeEnum type, SessionCustomization customization) {
        context.startActivity(new Intent(context, MessageActivity.class).putExtra("account", account).putExtra("type", type)
                .putExtra("customization", customization));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");
        type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        if (customization != null && customization.actions != null) {
            actions = customization.actions;
        }
        NimServerSide far = NimServerSide.get();
        NimUserInfo user = far.users.get(account);
        setTitle(type == SessionTypeEnum.Team ? far.teams.get(account).getName() : user == null ? account : user.getName());

        Container container = new Container(this, account, type, this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new MsgAdapter(container);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        if (customization != null && customization.buttons != null) {
            for (final SessionCustomization.OptionsButton option : customization.buttons) {
                Button button = new Button(this);
                button.setText(option.title);
                button.setCompoundDrawablesWithIntrinsicBounds(0, option.iconId, 0, 0);
                button.setOnClickListener(v -> option.onClick(this, v, account));
                bar.addView(button);
            }
        }
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.setContainer(container);
            action.setIndex(i);
            Button button = new Button(this);
            button.setText(action.getTitleId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(v -> action.onClick());
            bar.addView(button);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.addView(bar);
        root.addView(scroll);

        LinearLayout input = new LinearLayout(this);
        final EditText edit = new EditText(this);
        edit.setId(android.R.id.edit);
        input.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (edit.getText().length() > 0) {
                sendMessage(MessageBuilder.createTextMessage(account, type, edit.getText().toString()));
                edit.setText("");
            }
        });
        input.addView(send);
        root.addView(input);
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        NimUIKitImpl.setActivity(this);
        load();
    }

    /**
     * Rebuilds the list from the far end's whole message list, kept to this session's type and id,
     * instead of querying local history as the UIKit does.
     */
    private void load() {
        adapter.getData().clear();
        for (IMMessage m : NimServerSide.get().messages) {
            if (m.getSessionType() == type && m.getSessionId().equals(account)) {
                adapter.getData().add(m);
            }
        }
        adapter.notifyDataSetChanged();
        list.setSelection(adapter.getCount() - 1);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        load();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (resultCode == RESULT_OK && index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
    }
}
