/*
 * Lets a group member send a text message that asks for read receipts: a click checks the cached
 * team size and, if allowed, opens the composing screen for a result, and the returned text is
 * sent back into the same team as a receipt-tracked message.
 */
package com.fennotra.wx.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennotra.wx.R;
import com.fennotra.wx.session.activity.SendAckMsgActivity;

//发送已读回执消息
public class AckMessageAction extends BaseAction {
    private static final int REQUEST_CODE_ACK = 8;

    public AckMessageAction() {
        super(R.drawable.message_plus_ack_selector, R.string.input_panel_ack_msg);
    }

    @Override
    public void onClick() {
        Team team = TeamDataCache.getInstance().getTeamById(getContainer().account);
        // A team of 101 members is refused with a toast, while a team of exactly 100 still passes;
        // a team missing from the cache also passes.
        if (team != null && team.getMemberCount() > 100) {
            ToastHelper.showToast(getContainer().activity, "已读回执适用于小于100人的群");
        } else {
            SendAckMsgActivity.startActivity(getContainer().activity, getContainer().account, makeRequestCode(REQUEST_CODE_ACK));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ACK) {
            String content = data.getStringExtra("extra_content");
            // The session type is fixed to team here rather than taken from the container.
            IMMessage msg = MessageBuilder.createTextMessage(getContainer().account, SessionTypeEnum.Team, content);
            msg.setMsgAck();
            sendMessage(msg);
        }
    }
}
