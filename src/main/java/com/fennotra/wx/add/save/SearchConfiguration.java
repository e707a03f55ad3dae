/*
 * Looks up a NIM team's member list and forwards the async outcome to the CallBackToString set
 * with setBackToString, tagged with the stored int. setBackToString must be called before
 * SearchChatRoomItem, because the callbacks use that listener.
 */
package com.fennotra.wx.add.save;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class SearchConfiguration implements SearchInfo {
    CallBackToString backToString;
    private int tag;

    public void setBackToString(CallBackToString backToString, int tag) {
        this.backToString = backToString;
        this.tag = tag;
    }

    @Override
    public String SearchChatRoomItem(String teamId) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> param) {
                backToString.onBackToSuccess(param,tag);
            }

            @Override
            public void onFailed(int code) {
                backToString.onBackToFailed(code+"",tag);
            }

            @Override
            public void onException(Throwable exception) {
                backToString.onBackToError(exception.getMessage(),tag);
            }
        });

        // Always returns null; the member list only reaches the caller through onBackToSuccess.
        return null;
    }
}
