/*
 * Declares, with no behaviour of its own, operations whose parameters mix NetEase NIM SDK types
 * (message and session type enums, IMMessage, Team, UserInfoFieldEnum) with plain strings and an
 * Android Context. What each method does, and what its returned strings hold, is left entirely to
 * an implementing class.
 */
package com.fennotra.wx.add.save;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface UserInfo {

    void InsertWangYiService(String account, String msg, boolean addDirectly, Context context);

    void InsertWangYiServiceVerify(String account,  boolean addDirectly, Context context);

    void SelectLocalHistory(MsgTypeEnum msgTypeEnum,IMMessage imMessage,int Size);

    void SearchFriendID(String account,Context context);

    void SearchTeamID(String teamId,Context context);

    void  DeleteCartHistory(String sessionId,SessionTypeEnum sessionTypeEnum);

    String CreateTeamAndInvitation(ArrayList<String> memberList);

    void UpdateTeamInfo(Team team,String teamId, Context context);

    String MatchingAddressBook(String number);

    /**
     * 非好友搜索
     */
    void SearchListFriendID(List<String> accounts,Context context);

    List<String> JsonQrCodeData(String qrText);

    /**
     * 本地报表数据查询
     */
    String SelectCartRecord(String tid,String accid,String begintime,String endtime,String limit,String reverse,String type);

    /**
     * Takes the fields to change as one map keyed by UserInfoFieldEnum, so several fields can go
     * in a single call.
     */
    void UpdateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
