// Stand-in for the IM SDK's team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.NimServerSide;

public class Team {
    private final String id;
    private final String name;
    public boolean allMute;

    public Team(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAllMute() {
        return allMute;
    }

    public int getMemberCount() {
        return NimServerSide.get().members.get(id).size();
    }
}
