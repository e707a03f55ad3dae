/*
 * Sends a poke custom message. In a one-to-one chat a click looks up the peer's user info, shows a
 * dialog titled with their name and, through the LilyToString callback, receives the text to send;
 * onClickBackString then wraps it in a PokeAttachment. In a team chat the click instead asks the
 * team service for the member list, with this object as the callback.
 */
package com.fennotra.wx.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.LilyToString;
import com.fennotra.wx.add.tools.PokeDialog;
import com.fennotra.wx.session.extension.PokeAttachment;

import java.util.List;

public class PokeAction extends BaseAction implements LilyToString, RequestCallback<List<TeamMember>> {


    public PokeAction() {
        super(R.drawable.drawable_poke, R.string.poke_str);

    }


    @Override
    public void onClick() {

        jugleSendMothed(getSessionType());
    }


    /**
     * Session types other than one-to-one and team fall through both branches and nothing happens.
     */
    private void jugleSendMothed(SessionTypeEnum sessionTypeEnum){
        if(sessionTypeEnum==SessionTypeEnum.P2P){
            NimUserInfo nimUserInfo= NIMClient.getService(UserService.class).getUserInfo(getAccount());
            PokeDialog pokeDialog=new PokeDialog(getActivity());
            pokeDialog.setName(nimUserInfo.getName());
            pokeDialog.setLilyToString(this);
            pokeDialog.show();
        }
        else if(sessionTypeEnum==SessionTypeEnum.Team){
            jugle(getAccount());
        }
    }


    private  void jugle(final String teamId){
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(this);
    }

    @Override
    public void onClickBackString(String text) {
        CustomMessageConfig config = new CustomMessageConfig();
        // History is kept for pokes, unlike the card and red-packet messages in this package,
        // which turn it off.
        config.enableHistory = true;
        PokeAttachment attachment=new PokeAttachment();
        // The text is prefixed, so a dialog reply of hi is stored as "  戳一戳  hi", keeping the
        // leading and inner spaces.
        attachment.setPokeText("  戳一戳  "+text);
        IMMessage message=MessageBuilder.createCustomMessage(getAccount(),getSessionType(),"发来了一条戳一戳消息",attachment,config);
        sendMessage(message);
    }

    @Override
    public void onSuccess(List<TeamMember> param) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
