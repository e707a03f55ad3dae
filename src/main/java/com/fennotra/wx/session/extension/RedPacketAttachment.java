/*
 * Custom message body for a red packet, with id, content, and title strings. It is type 1 in
 * CustomAttachParser, and toJson ignores the send flag. The session list previews it with
 * rp_push_content rather than with its fields.
 */
package com.fennotra.wx.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 红包消息：红包 id、祝福语和红包类型
 */
public class RedPacketAttachment implements MsgAttachment {
    private String rpId;
    private String rpContent;
    private String rpTitle;

    public String getRpId() {
        return rpId;
    }

    public void setRpId(String rpId) {
        this.rpId = rpId;
    }

    public String getRpContent() {
        return rpContent;
    }

    public void setRpContent(String rpContent) {
        this.rpContent = rpContent;
    }

    public String getRpTitle() {
        return rpTitle;
    }

    public void setRpTitle(String rpTitle) {
        this.rpTitle = rpTitle;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(this);
    }
}
