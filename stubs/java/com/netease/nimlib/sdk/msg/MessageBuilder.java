// Stand-in for the IM SDK's message factory: plain in-memory messages from the signed-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.Map;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new Message(sessionId, type, MsgTypeEnum.text, text);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        // No image attachment is made and displayName is dropped; the file path becomes the
        // content, while the IM SDK gives an image message an image attachment for the file.
        return new Message(sessionId, type, MsgTypeEnum.image, file.getPath());
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return new Message(sessionId, type, MsgTypeEnum.file, file.getPath());
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String pushContent, MsgAttachment attachment, CustomMessageConfig config) {
        Message m = new Message(sessionId, type, MsgTypeEnum.custom, pushContent);
        m.attachment = attachment;
        return m;
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        // Only the content and type are copied, not the attachment, so a forwarded custom message
        // reads back with no attachment, unlike in the IM SDK.
        return new Message(sessionId, type, message.getMsgType(), ((Message) message).content);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        // The file and duration are dropped and no audio attachment is made, unlike the IM SDK,
        // which attaches both to the message.
        return new Message(sessionId, type, MsgTypeEnum.audio, "");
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
        public MsgAttachment attachment;
        public String attachJson;
        Map<String, Object> localExtension;
        boolean ack;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content) {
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
        public String getContent() {
            return content;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getFromNick() {
            NimUserInfo user = NimServerSide.get().users.get(fromAccount);
            return user == null ? fromAccount : user.getName();
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            if (attachment == null && attachJson != null) {
                attachment = NIMClient.getService(MsgService.class).parser.parse(attachJson);
            }
            return attachment;
        }

        @Override
        public Map<String, Object> getLocalExtension() {
            return localExtension;
        }

        @Override
        public void setLocalExtension(Map<String, Object> extension) {
            localExtension = extension;
        }

        @Override
        public void setMsgAck() {
            ack = true;
        }

        @Override
        public boolean needMsgAck() {
            return ack;
        }
    }
}
