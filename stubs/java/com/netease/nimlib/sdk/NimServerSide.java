// Part of the IM SDK stand-in: the far end (other accounts, user infos, friends, teams, incoming messages and friend requests) that tests drive; app code never calls it.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NimServerSide {
    private static NimServerSide current;

    public String online;
    public final Map<String, NimUserInfo> users = new LinkedHashMap<>();
    public final Set<String> friends = new LinkedHashSet<>();
    public final List<AddFriendData> friendRequests = new ArrayList<>();
    public final Map<String, Team> teams = new LinkedHashMap<>();
    public final Map<String, List<TeamMember>> members = new HashMap<>();
    public final List<IMMessage> messages = new ArrayList<>();
    public final List<SystemMessage> systemMessages = new ArrayList<>();
    public final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final Map<IMMessage, Set<String>> acks = new HashMap<>();
    public final List<Observer<List<NimUserInfo>>> userInfoObservers = new ArrayList<>();
    public final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    public static NimServerSide get() {
        return current;
    }

    static void start() {
        current = new NimServerSide();
    }

    public NimUserInfo addUser(String account, String name) {
        NimUserInfo info = new NimUserInfo(account, name);
        users.put(account, info);
        return info;
    }

    public Team addTeam(String id, String name, String... accounts) {
        Team team = new Team(id, name);
        teams.put(id, team);
        List<TeamMember> list = new ArrayList<>();
        for (String a : accounts) {
            list.add(new TeamMember(id, a));
        }
        members.put(id, list);
        return team;
    }

    public void kickOut() {
        online = null;
        for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
            o.onEvent(StatusCode.KICKOUT);
        }
    }

    public void receive(IMMessage message) {
        messages.add(message);
        for (Observer<List<IMMessage>> o : new ArrayList<>(receiveObservers)) {
            o.onEvent(Collections.singletonList(message));
        }
    }

    /** A custom message from another account, its attachment in the JSON that travels. */
    public IMMessage receiveCustom(String from, String sessionId, SessionTypeEnum type, String json) {
        MessageBuilder.Message m = new MessageBuilder.Message(sessionId, type, MsgTypeEnum.custom, "");
        m.fromAccount = from;
        m.attachJson = json;
        receive(m);
        return m;
    }

    public void readReceipt(IMMessage message, String account) {
        readers(message).add(account);
    }

    public Set<String> readers(IMMessage message) {
        if (!acks.containsKey(message)) {
            acks.put(message, new LinkedHashSet<String>());
        }
        return acks.get(message);
    }

    /** A message another account sent at the given time. */
    public IMMessage receive(String from, long time, IMMessage message) {
        MessageBuilder.Message m = (MessageBuilder.Message) message;
        m.fromAccount = from;
        m.time = time;
        receive(m);
        return m;
    }
}
