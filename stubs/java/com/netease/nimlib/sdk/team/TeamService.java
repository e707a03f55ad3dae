// Stand-in for the IM SDK's team service, over the teams of the in-memory far end.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TeamService {
    private static final int TEAM_NOT_EXIST = 803;

    public InvocationFuture<Team> searchTeam(String id) {
        Team team = NimServerSide.get().teams.get(id);
        return team == null ? NimFuture.<Team>failed(TEAM_NOT_EXIST) : NimFuture.ok(team);
    }

    /** The far end lets the signed-in account in at once. */
    public InvocationFuture<Team> applyJoinTeam(String id, String postscript) {
        // The postscript goes unused here, whereas the SDK sends it along with the join
        // application.
        NimServerSide far = NimServerSide.get();
        Team team = far.teams.get(id);
        if (team == null) {
            return NimFuture.failed(TEAM_NOT_EXIST);
        }
        far.members.get(id).add(new TeamMember(id, far.online));
        return NimFuture.ok(team);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String id) {
        List<TeamMember> list = NimServerSide.get().members.get(id);
        return list == null ? NimFuture.<List<TeamMember>>failed(TEAM_NOT_EXIST) : NimFuture.ok(new ArrayList<>(list));
    }

    public InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message) {
        Set<String> read = NimServerSide.get().readers(message);
        List<String> ack = new ArrayList<>(), unAck = new ArrayList<>();
        for (TeamMember m : NimServerSide.get().members.get(message.getSessionId())) {
            if (!m.getAccount().equals(message.getFromAccount())) {
                (read.contains(m.getAccount()) ? ack : unAck).add(m.getAccount());
            }
        }
        return NimFuture.ok(new TeamMsgAckInfo(ack, unAck));
    }
}
