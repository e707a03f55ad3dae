/*
 * Sends a red packet, but only once a trade password is set. A click with no password flag opens
 * the wallet security screen; otherwise a one-to-one chat goes straight to the packet screen,
 * while a team chat first checks mute state, then loads the member list and opens the group packet
 * screen with the member accounts. The result intent becomes a red-packet custom message, followed
 * after short delays by per-member notices, a call to RedPackageBasicsFunction and an error report
 * to the server.
 */
package com.fennotra.wx.session.action;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.radpackge.PtoPRedPackageActivity;
import com.fennotra.wx.add.radpackge.RadPackageMainActivity;
import com.fennotra.wx.add.radpackge.RedPackageBasicsFunction;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.wallet.WalletSecureSetActivity;
import com.fennotra.wx.jrmf.ToastUtil;
import com.fennotra.wx.redpacket.NIMOpenRpCallback;
import com.fennotra.wx.session.extension.RedPacketAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//发送自定义消息
public class YunRedAction extends BaseAction {
    /**
     * Supplied by whoever builds the action; it decides the branch in sendRedEnvelope, while the
     * member-list callback checks getSessionType() instead.
     */
    private final SessionTypeEnum sessionType;
    private static final int CREATE_SINGLE_RED_PACKET = 11;
    private static final int CREATE_GROUP_RED_PACKET = 53;
    public YunRedAction(SessionTypeEnum sessionType) {
        super(R.drawable.message_plus_rp_selector, R.string.yun_redPagckage);
        this.sessionType = sessionType;
    }

    @Override
    public void onClick() {
        // TextUtils.isEmpty also covers null, so both an unset flag and a flag of "0" send the
        // user to set a password first.
        if(TextUtils.isEmpty(DefaultConfiguration.isPayPwd)){
            ToastHelper.showToast(getActivity(), "请设置交易密码");
            WalletSecureSetActivity.start(getActivity(),0);
        }else if(DefaultConfiguration.isPayPwd.equals("0")){
            ToastHelper.showToast(getActivity(), "请设置交易密码");
            WalletSecureSetActivity.start(getActivity(),0);
        }else{
            sendRedEnvelope();
        }

    }

    private void sendRedEnvelope(){
        if (sessionType == SessionTypeEnum.Team) {
            // Both the caller's own mute and the team-wide mute block sending; the team and the
            // member are read from the UIKit team provider by the session's team id.
            boolean isMute= NimUIKit.getTeamProvider().getTeamMember(getContainer().account,NimUIKit.getAccount()).isMute();
            if(!NimUIKit.getTeamProvider().getTeamById(getContainer().account).isAllMute()&&!isMute){
                UserQueueFromTeamID();
            }else{
                ToastUtil.showToast(getActivity(),"禁言中，无法发送红包。");
            }
        } else {
            PtoPRedPackageActivity.start(getActivity(),"RED_YUN",makeRequestCode(CREATE_SINGLE_RED_PACKET));
        }
    }
    private void UserQueueFromTeamID() {
        NIMClient.getService(TeamService.class).queryMemberList(getAccount()).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> param) {
                if (SessionTypeEnum.Team == getSessionType()) {
                    List<String> list  = new ArrayList<>();
                    // Only accounts are passed on; list.toString() joins them into one string such
                    // as [a1, a2], and param.size() supplies the member count.
                    for (TeamMember teamMember : param){
                        list.add(teamMember.getAccount());
                    }
                    int requestcode = makeRequestCode(CREATE_GROUP_RED_PACKET);
                    RadPackageMainActivity.start(getActivity(), requestcode, getAccount(), param.size(),list.toString());
                } else if (SessionTypeEnum.P2P == getSessionType()) {
                    int requestCode = makeRequestCode(CREATE_SINGLE_RED_PACKET);
                    PtoPRedPackageActivity.start(getActivity(),"RED_YUN", requestCode);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent sends nothing.
        if (data == null) {
            return;
        }

        // Tag 0 marks a single packet and 1 a group packet; only group packets get the per-member
        // notices in sendRpMessage.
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
        RedPacketAttachment redPacketAttachment = new RedPacketAttachment();
        final String redPacketId = data.getStringExtra("redPacketId");
        String content = data.getStringExtra("content");
        String title = data.getStringExtra("title");
        String isErr = data.getStringExtra("isErr");
        // isLei defaults to 0 when the extra is absent, so the follow-up call below is skipped.
        int isLei=data.getIntExtra("isLei",0);
        final String[] beans = data.getStringArrayExtra("bean");
        System.out.println("红包发送获得结果是1:"+redPacketId+" "+(beans==null));
        redPacketAttachment.setRpId(redPacketId);
        redPacketAttachment.setRpContent(content);
        redPacketAttachment.setRpTitle(title);
        String pushContent = getActivity().getString(R.string.rp_push_content);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), pushContent, redPacketAttachment, config);
        // The packet message itself goes out first; both follow-ups below are posted to a Handler
        // on the calling thread's Looper, at 1000 ms and 1500 ms.
        sendMessage(message);
        //1s后发送是否领取消息通知
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each non-empty entry of the bean array is sent through NIMOpenRpCallback against
                // this packet id; a null array, a single packet or a missing proxy skips all of
                // them.
                if (tag == 1 && beans != null && NimApplication.proxy != null) {
                    NIMOpenRpCallback nimOpenRpCallback = new NIMOpenRpCallback(DefaultConfiguration.uid, getAccount(), getSessionType(), NimApplication.proxy);
                    for (String bean : beans) {
                        if (TextUtils.isEmpty(bean)){
                            continue;
                        }
                        nimOpenRpCallback.sendMessage(bean, redPacketId,false);
                    }
                }
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLei==1){
                    RedPackageBasicsFunction redPackageBasicsFunction = new RedPackageBasicsFunction();
                    redPackageBasicsFunction.SendLei(redPacketId,getAccount());
                }
                // Any non-empty isErr string is forwarded as the title of the error report in
                // sendRadAgin.
                if (!TextUtils.isEmpty(isErr))
                    sendRadAgin(isErr);
            }
        },1500);
    }
    /**
     * Reports a send error to the server as a plain key-value request: the method name, the team
     * id as gid, the current user's uid and the given title.
     */
    public void sendRadAgin(String title){
        HashMap<String,String> radhash = new HashMap<>();
        radhash.put("method","GroupRedPacket|send_error");
        radhash.put("gid",getAccount());
        radhash.put("uid", DefaultConfiguration.uid);
        radhash.put("title",title);
        NetWorkUserData.BasicHttp(radhash);
    }
}
