/*
 * Sends a payment as a red-packet custom message. Results from the payment screen come back
 * through onActivityResult, where the request constant picks the tag, and sendRpMessage copies the
 * packet id, content and title from the intent into a RedPacketAttachment sent with history turned
 * off. The member-list query also uses this object as its RequestCallback.
 */
package com.fennotra.wx.session.action;

import android.content.Intent;
import android.util.Log;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.fennotra.wx.R;
import com.fennotra.wx.add.radpackge.PtoPRedPackageActivity;
import com.fennotra.wx.session.extension.RedPacketAttachment;

import java.util.List;

/**
 * A one-to-one click opens the payment screen; any other click queries the member list first and
 * leaves the rest to the callback.
 */
public class ZhifuPayAction extends BaseAction  implements RequestCallback<List<TeamMember>> {
    private static final int CREATE_SINGLE_RED_PACKET = 10;
    private static final int CREATE_GROUP_RED_PACKET = 52;

    public ZhifuPayAction() {
        super(R.drawable.icon_pay_money, R.string.zhifupay);
    }

    @Override
    public void onClick() {
        // One-to-one chats pass the RED_ZHI marker to the same screen that YunRedAction opens with
        // RED_YUN.
        if (getSessionType() == SessionTypeEnum.P2P) {
            PtoPRedPackageActivity.start(getActivity(), "RED_ZHI", makeRequestCode(CREATE_SINGLE_RED_PACKET));
        } else {
            UserQueueFromTeamID();
        }
    }
    private void UserQueueFromTeamID(){
        NIMClient.getService(TeamService.class).queryMemberList(getAccount()).setCallback(this);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG","回调收到消息");
        // Unmatched request codes are ignored; the null check on the intent is done inside
        // sendRpMessage rather than here.
        switch (requestCode) {
            case CREATE_SINGLE_RED_PACKET:
                sendRpMessage(data,0);
                break;
            case CREATE_GROUP_RED_PACKET:
                sendRpMessage(data,1);
                break;
        }
    }
    private void sendRpMessage(Intent data,int tag) {
        // A null intent returns before anything is built, so a result without data sends nothing.
        if (data == null) {
            return;
        }

        RedPacketAttachment redPacketAttachment = new RedPacketAttachment();
        String title = data.getStringExtra("title");
        String contents = data.getStringExtra("content");
        // Unlike YunRedAction, only the message itself is sent here, with no delayed follow-ups.
        redPacketAttachment.setRpId(data.getStringExtra("redPacketId"));
        redPacketAttachment.setRpContent(contents);
        redPacketAttachment.setRpTitle(title);
        // The push text comes from the rp_push_content string resource, the same one YunRedAction
        // uses.
        String pushContent = getActivity().getString(R.string.rp_push_content);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), pushContent, redPacketAttachment, config);
        sendMessage(message);
    }

    @Override
    public void onSuccess(List<TeamMember> param) {
        if (SessionTypeEnum.Team == getSessionType()) {
            makeRequestCode(CREATE_GROUP_RED_PACKET);
        } else if (SessionTypeEnum.P2P == getSessionType()) {
            int requestCode = makeRequestCode(CREATE_SINGLE_RED_PACKET);
            PtoPRedPackageActivity.start(getActivity(),"RED_ZHI", requestCode);
        }
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
