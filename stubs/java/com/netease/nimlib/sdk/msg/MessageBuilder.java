// Stand-in for the IM SDK's message factory: plain in-memory messages, sent by the signed-in account now.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new Message(sessionId, type, MsgTypeEnum.text, text);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return new Message(sessionId, type, MsgTypeEnum.image, file.getPath());
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        return new Message(sessionId, type, MsgTypeEnum.audio, "");
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment, CustomMessageConfig config) {
        Message m = new Message(sessionId, type, MsgTypeEnum.custom, content);
        m.attachment = attachment;
        return m;
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        return new Message(sessionId, type, message.getMsgType(), message.getContent());
    }

    /** An anchor for history queries: no content, at the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        Message m = new Message(sessionId, type, null, "");
        m.time = time;
        return m;
    }

    public static class Message implements IMMessage {
        final String sessionId, content;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        public String fromAccount = NimServerSide.get().online;
        public long time = System.currentTimeMillis();
        MsgAttachment attachment;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getFromNick() {
            NimUserInfo u = NimServerSide.get().users.get(fromAccount);
            return u == null ? fromAccount : u.getName();
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }
}
