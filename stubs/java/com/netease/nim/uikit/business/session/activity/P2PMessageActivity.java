// Stands in for the IM UIKit's one-to-one chat screen: the plain chat screen on a person's session.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class P2PMessageActivity extends MessageActivity {
    public static final String EXTRA_ACCOUNT = "account";

    public static void start(Context context, String account, SessionCustomization customization) {
        context.startActivity(new Intent(context, P2PMessageActivity.class).putExtra(EXTRA_ACCOUNT, account)
                .putExtra("type", SessionTypeEnum.P2P).putExtra("customization", customization));
    }
}
