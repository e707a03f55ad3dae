/*
 * Asks the NIMClient message service to delete the roaming recent-contact entry for one account
 * and session type.
 */
package com.fennotra.wx.add.network;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class WangYiMessageChange {
    /**
     * 删除网易会话消息
     *
     * @param account
     * @param sessionTypeEnum
     */
    public static void DeleteUserMessage(String account, SessionTypeEnum sessionTypeEnum) {
        // All three callbacks are empty, so success, failure codes and exceptions are all ignored
        // and the caller gets no sign of the outcome.
        NIMClient.getService(MsgService.class).deleteRoamingRecentContact(account, sessionTypeEnum)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }
}
