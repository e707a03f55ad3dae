// Stand-in for the IM SDK's team member.
package com.netease.nimlib.sdk.team.model;

public class TeamMember {
    private final String tid;
    private final String account;
    public boolean mute;

    public TeamMember(String tid, String account) {
        this.tid = tid;
        this.account = account;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Always null here, unlike the SDK's team nickname.
     */
    public String getTeamNick() {
        return null;
    }
}
