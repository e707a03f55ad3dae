// Stand-in for the IM UIKit's team cache, over the teams of the IM SDK stand-in's far end.
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamDataCache {
    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public Team getTeamById(String id) {
        return NimServerSide.get().teams.get(id);
    }
}
