/*
 * New-friends screen that loads up to 100 stored system messages once in init, shows each row
 * through SystemMessageViewHolder, and handles agree and reject from those rows. Both actions
 * acknowledge the friend request through NIM's FriendService. Only on success does it record the
 * new status in the message store and in the in-memory object, redraw the list, and report the
 * result through NetWorkUserData. A failure or exception only shows a toast.
 */
package com.fennotra.wx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.AddFriendType;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.main.adapter.SystemMessageAdapter;
import com.fennotra.wx.main.viewholder.SystemMessageViewHolder;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

/**
 * 新的朋友：好友申请，同意或拒绝
 */
public class SystemMessageActivity extends BaseActivity implements TAdapterDelegate, SystemMessageViewHolder.SystemMessageListener {

    private SystemMessageAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("新的朋友");
        // Offset 0, limit 100: messages after the first hundred returned are never listed, and
        // this list is not reloaded while the screen stays open.
        List<SystemMessage> items = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, 100);
        // This activity is passed twice because it implements both TAdapterDelegate and
        // SystemMessageListener.
        adapter = new SystemMessageAdapter(this, items, this, this);
        ((ListView) findViewById(R.id.messages_list)).setAdapter(adapter);
    }

    @Override
    public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
        // Every row uses the same holder type.
        return SystemMessageViewHolder.class;
    }

    @Override
    public void onAgree(SystemMessage message) {
        onProcess(message, true);
    }

    @Override
    public void onReject(SystemMessage message) {
        onProcess(message, false);
    }

    private void onProcess(final SystemMessage message, final boolean pass) {
        NIMClient.getService(FriendService.class).ackAddFriendRequest(message.getFromAccount(), pass).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Runs only after the server accepts the acknowledgement, so a failed call leaves
                // the message status unchanged.
                SystemMessageStatus status = pass ? SystemMessageStatus.passed : SystemMessageStatus.declined;
                // Storing the status by message id makes a later reload show it; setting it on the
                // object as well updates the list already on screen, which notifyDataSetChanged
                // then redraws.
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), status);
                message.setStatus(status);
                adapter.notifyDataSetChanged();
                // Reports ADD_AGREED or ADD_REFUSE to match the choice.
                NetWorkUserData.AddFriendNoVerification(message.getFromAccount(), pass ? AddFriendType.ADD_AGREED : AddFriendType.ADD_REFUSE);
            }

            @Override
            public void onFailed(int code) {
                // Shows the error code; no status changes are made.
                ToastData("on failed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastData("on exception");
            }
        });
    }
}
