/*
 * Posts a plain text notice into the session it was built for when an account opens a red packet.
 * The sender account, session, and ModuleProxy all come from the constructor. sendMessage builds
 * the text from the display names of both accounts and sends it through the proxy. It does nothing
 * when the proxy is null.
 */
package com.fennotra.wx.redpacket;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 红包被领取后，在会话里发一条“某某领取了某某的红包”的提示
 */
public class NIMOpenRpCallback {
    private String sendAccount;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private ModuleProxy proxy;

    public NIMOpenRpCallback(String sendAccount, String sessionId, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.sendAccount = sendAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    public void sendMessage(String openAccount, String redPacketId, boolean finished) {
        if (proxy == null) return;
        proxy.sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, name(openAccount) + "领取了" + name(sendAccount) + "的红包"));
    }

    /**
     * Falls back to the raw account string when the user info provider has no record for that
     * account.
     */
    private static String name(String account) {
        NimUserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return user == null ? account : user.getName();
    }
}
