// Stand-in for the IM SDK's message service, over the messages kept by the in-memory far end.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    MsgAttachmentParser parser;
    private final Map<String, Long> deletedRecent = new HashMap<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Empty body: nothing is written, unlike the IM SDK, which stores the message's changed fields
     * in its local database.
     */
    public void updateIMMessage(IMMessage message) {
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimServerSide.get().messages.add(message);
        return NimFuture.ok(null);
    }

    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> all = NimServerSide.get().messages;
        int end = anchor != null && all.contains(anchor) ? all.indexOf(anchor) : all.size();
        List<IMMessage> found = new ArrayList<>();
        for (int i = end - 1; i >= 0 && found.size() < limit; i--) {
            IMMessage m = all.get(i);
            if (m.getMsgType() == type && (anchor == null || sameSession(m, anchor.getSessionId(), anchor.getSessionType()))) {
                found.add(m);
            }
        }
        return NimFuture.ok(found);
    }

    /** The anchor's session before the anchor, newest first: messages holding the keyword or sent by fromAccounts. */
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : query(anchor, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false)) {
            if (found.size() < limit && (m.getContent().contains(keyword) || fromAccounts != null && fromAccounts.contains(m.getFromAccount()))) {
                found.add(m);
            }
        }
        return NimFuture.ok(found);
    }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimFuture.ok(query(anchor, direction, limit, asc));
    }

    private static List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : NimServerSide.get().messages) {
            if (sameSession(m, anchor.getSessionId(), anchor.getSessionType()) && (old ? m.getTime() < anchor.getTime() : m.getTime() > anchor.getTime())) {
                found.add(m);
            }
        }
        int n = Math.min(limit, found.size());
        found = new ArrayList<>(old ? found.subList(found.size() - n, found.size()) : found.subList(0, n));
        if (!asc) {
            Collections.reverse(found);
        }
        return found;
    }

    public void clearChattingHistory(String account, SessionTypeEnum type) {
        List<IMMessage> all = NimServerSide.get().messages;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (sameSession(all.get(i), account, type)) {
                all.remove(i);
            }
        }
    }

    public InvocationFuture<Void> deleteRoamingRecentContact(String account, SessionTypeEnum type) {
        deletedRecent.put(type + account, System.currentTimeMillis());
        return NimFuture.ok(null);
    }

    /**
     * clearRecent is ignored, so recent contacts are never cleared here, unlike the IM SDK when it
     * is true.
     */
    public void clearMsgDatabase(boolean clearRecent) {
        NimServerSide.get().messages.clear();
    }

    public List<RecentContact> queryRecentContactsBlock() {
        List<IMMessage> all = NimServerSide.get().messages;
        List<RecentContact> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            IMMessage m = all.get(i);
            String key = m.getSessionType() + m.getSessionId();
            if (!seen.contains(key)) {
                seen.add(key);
                if (!deletedRecent.containsKey(key) || m.getTime() > deletedRecent.get(key)) {
                    found.add(new RecentContact(m));
                }
            }
        }
        return found;
    }

    private static boolean sameSession(IMMessage m, String id, SessionTypeEnum type) {
        return m.getSessionType() == type && m.getSessionId().equals(id);
    }
}
