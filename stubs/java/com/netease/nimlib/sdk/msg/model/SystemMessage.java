// Stand-in for the IM SDK's system notice: a friend request sent to this account by the far end.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;

public class SystemMessage {
    private static long lastId;
    private final long messageId = ++lastId;
    private final String fromAccount;
    private final String content;
    private SystemMessageStatus status = SystemMessageStatus.init;

    public SystemMessage(String fromAccount, String content) {
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }
}
