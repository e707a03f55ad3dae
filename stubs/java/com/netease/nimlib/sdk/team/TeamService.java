// Stand-in for the IM SDK's team service, over the teams of the in-memory far end.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamService {
    private static final int TEAM_NOT_EXIST = 803;

    public InvocationFuture<Team> searchTeam(String id) {
        Team team = NimServerSide.get().teams.get(id);
        return team == null ? NimFuture.<Team>failed(TEAM_NOT_EXIST) : NimFuture.ok(team);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String id) {
        List<TeamMember> list = NimServerSide.get().members.get(id);
        return list == null ? NimFuture.<List<TeamMember>>failed(TEAM_NOT_EXIST) : NimFuture.ok(new ArrayList<>(list));
    }
}
