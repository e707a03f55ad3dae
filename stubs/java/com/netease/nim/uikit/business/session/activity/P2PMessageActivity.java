// Stands in for the IM UIKit's one-to-one chat screen: the session's messages in a plain list.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class P2PMessageActivity extends MessageListActivity {
    public static final String EXTRA_ACCOUNT = "account";

    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, P2PMessageActivity.class).putExtra(EXTRA_ACCOUNT, account));
    }

    @Override
    InvocationFuture<List<IMMessage>> query() {
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        return NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, Long.MAX_VALUE), QueryDirectionEnum.QUERY_OLD, 100, true);
    }
}
