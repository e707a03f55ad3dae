/*
 * Fetches the read-receipt detail of one team message from the NIM SDK and hands it back as
 * LiveData that is filled in later, when the request finishes.
 */
package com.fennotra.wx.session.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public class AckModelRepository {

    /**
     * Returns the LiveData at once, before the fetch completes, so callers must observe it rather
     * than read its value right away; only onSuccess ever sets a value, so on failure or exception
     * observers get nothing.
     */
    public LiveData<TeamMsgAckInfo> getMsgAckInfo(IMMessage message) {
        final MutableLiveData<TeamMsgAckInfo> teamMsgAckInfoLiveData = new MutableLiveData<TeamMsgAckInfo>();
        NIMSDK.getTeamService().fetchTeamMessageReceiptDetail(message).setCallback(new RequestCallback<TeamMsgAckInfo>() {
            @Override
            public void onSuccess(TeamMsgAckInfo teamMsgAckInfo) {
                teamMsgAckInfoLiveData.setValue(teamMsgAckInfo);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        return teamMsgAckInfoLiveData;
    }
}
