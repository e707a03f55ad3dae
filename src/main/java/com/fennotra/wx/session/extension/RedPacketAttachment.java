package com.fennotra.wx.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 红包消息附件
 */
public class RedPacketAttachment implements MsgAttachment {
}
