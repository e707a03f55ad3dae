// Part of the IM SDK stand-in: the IM cloud's server API (form posts, JSON replies) over the in-memory far end; only the team-history query.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class NimServerApi {
    private static HttpServer server;

    /** Serves {@code http://127.0.0.1:<port>/nimserver/…}, once per process. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // No AppKey, Nonce, CurTime or CheckSum header is checked, unlike the IM cloud's server
        // API, which rejects requests without a valid checksum.
        server.createContext("/nimserver/history/queryTeamMsg.action", ex -> {
            String reply;
            try {
                reply = queryTeamMsg(form(ex)).toString();
            } catch (JSONException | RuntimeException e) {
                reply = "{\"code\":414,\"desc\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            }
            byte[] bytes = reply.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** A member's view of a team's messages between begintime and endtime: reverse 1 oldest first, otherwise newest first, at most limit. */
    static JSONObject queryTeamMsg(Map<String, String> p) throws JSONException {
        NimServerSide far = NimServerSide.get();
        String tid = p.get("tid");
        List<TeamMember> members = far.members.get(tid);
        if (members == null) {
            throw new IllegalArgumentException("team not exist");
        }
        boolean member = false;
        for (TeamMember m : members) {
            member |= m.getAccount().equals(p.get("accid"));
        }
        if (!member) {
            throw new IllegalArgumentException("not team member");
        }
        long begin = Long.parseLong(p.get("begintime")), end = Long.parseLong(p.get("endtime"));
        List<String> types = p.get("type") == null || p.get("type").isEmpty() ? null : Arrays.asList(p.get("type").split(","));
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : far.messages) {
            if (m.getSessionType() == SessionTypeEnum.Team && m.getSessionId().equals(tid) && m.getTime() >= begin && m.getTime() <= end
                    && (types == null || types.contains(String.valueOf(type(m.getMsgType()))))) {
                found.add(m);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        if (!"1".equals(p.get("reverse"))) {
            Collections.reverse(found);
        }
        JSONArray msgs = new JSONArray();
        for (IMMessage m : found.subList(0, Math.min(found.size(), Integer.parseInt(p.get("limit"))))) {
            msgs.put(new JSONObject().put("from", m.getFromAccount()).put("sendtime", m.getTime()).put("type", type(m.getMsgType()))
                    .put("body", m.getMsgType() == MsgTypeEnum.custom && m.getAttachment() != null ? m.getAttachment().toJson(false) : m.getContent()));
        }
        return new JSONObject().put("code", 200).put("size", msgs.length()).put("msgs", msgs);
    }

    private static int type(MsgTypeEnum t) {
        switch (t) {
            case image:
                return 1;
            case audio:
                return 2;
            case file:
                return 6;
            case custom:
                return 100;
            default:
                return 0;
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        Scanner s = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String pair : (s.hasNext() ? s.next() : "").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }
}
