// Stands in for the IM UIKit's picture-and-video browser: the session's picture messages in a plain list.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class WatchPicAndVideoMenuActivity extends MessageListActivity {
    public static final String EXTRA_MESSAGE = "message";

    public static void startActivity(Context context, IMMessage message) {
        context.startActivity(new Intent(context, WatchPicAndVideoMenuActivity.class).putExtra(EXTRA_MESSAGE, message));
    }

    @Override
    InvocationFuture<List<IMMessage>> query() {
        setTitle("图片和视频");
        // Only image messages are queried, at most 100 of them, while the UIKit screen also lists
        // videos.
        return NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image,
                (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE), 100);
    }
}
