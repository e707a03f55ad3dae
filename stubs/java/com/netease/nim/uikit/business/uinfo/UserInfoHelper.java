// Stand-in for the IM UIKit's display-name helper: a user's or a team's name as the IM SDK stand-in's far end holds it.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimServerSide.get().teams.get(id);
            return team == null ? id : team.getName();
        }
        NimUserInfo user = NimServerSide.get().users.get(id);
        return user == null || user.getName() == null ? id : user.getName();
    }
}
