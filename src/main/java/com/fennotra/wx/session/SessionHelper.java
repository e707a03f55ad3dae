/*
 * Sets up chat-screen extensions once and opens sessions. init registers the custom attachment
 * parser and maps each custom attachment class to the view holder that draws it. It also installs
 * the action lists for one-to-one and team chats, and the team customization gets a chat-history
 * button as well. startP2PSession and startTeamSession pass straight through to NimUIKit.
 */
package com.fennotra.wx.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fennotra.wx.R;
import com.fennotra.wx.add.search.SearchToActivity;
import com.fennotra.wx.session.action.AckMessageAction;
import com.fennotra.wx.session.action.CollectionAction;
import com.fennotra.wx.session.action.FileAction;
import com.fennotra.wx.session.action.PokeAction;
import com.fennotra.wx.session.action.SelfAction;
import com.fennotra.wx.session.action.YunRedAction;
import com.fennotra.wx.session.action.ZhifuPayAction;
import com.fennotra.wx.session.extension.BusinessCardAttachment;
import com.fennotra.wx.session.extension.CustomAttachParser;
import com.fennotra.wx.session.extension.PokeAttachment;
import com.fennotra.wx.session.extension.RedPacketAttachment;
import com.fennotra.wx.session.viewholder.MsgViewHolderBusinessCard;
import com.fennotra.wx.session.viewholder.MsgViewHolderPoke;
import com.fennotra.wx.session.viewholder.MsgViewHolderRedPacket;

import java.util.ArrayList;

/**
 * 聊天界面的扩展：自定义消息的解析和显示、单聊和群聊的功能按钮，以及打开会话
 */
public class SessionHelper {

    public static void init() {
        // The parser turns incoming custom message JSON into the attachment classes, and the view
        // holders registered below are chosen by those classes.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(PokeAttachment.class, MsgViewHolderPoke.class);
        NimUIKit.registerMsgItemViewHolder(BusinessCardAttachment.class, MsgViewHolderBusinessCard.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);

        // The actions are stored in this order in the customization's list. One-to-one chats get
        // red packet, payment, and poke first, then three shared actions.
        ArrayList<BaseAction> p2p = new ArrayList<>();
        p2p.add(new YunRedAction(SessionTypeEnum.P2P));
        p2p.add(new ZhifuPayAction());
        p2p.add(new PokeAction());
        p2p.add(new SelfAction());
        p2p.add(new FileAction());
        p2p.add(new CollectionAction());
        NimUIKit.setCommonP2PSessionCustomization(customization(p2p));

        // Team chats drop payment and poke and add AckMessageAction at the end. Their red packet
        // action is built with SessionTypeEnum.Team instead of P2P.
        ArrayList<BaseAction> team = new ArrayList<>();
        team.add(new YunRedAction(SessionTypeEnum.Team));
        team.add(new SelfAction());
        team.add(new FileAction());
        team.add(new CollectionAction());
        team.add(new AckMessageAction());
        SessionCustomization teamCustomization = customization(team);
        // Opens a message search for the current chat by passing along the session id. For a team
        // session this is the same tid that startTeamSession opened.
        SessionCustomization.OptionsButton history = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
                SearchToActivity.start(context, sessionId);
            }
        };
        history.iconId = R.drawable.search_start_icon;
        history.title = "聊天记录";
        // The buttons list is created fresh here, so this history entry is the only options button
        // on team chats.
        teamCustomization.buttons = new ArrayList<>();
        teamCustomization.buttons.add(history);
        NimUIKit.setCommonTeamSessionCustomization(teamCustomization);
    }

    /**
     * The customization keeps the given list itself as its actions, not a copy.
     */
    private static SessionCustomization customization(ArrayList<BaseAction> actions) {
        SessionCustomization customization = new SessionCustomization();
        customization.actions = actions;
        return customization;
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String tid) {
        NimUIKit.startTeamSession(context, tid);
    }
}
