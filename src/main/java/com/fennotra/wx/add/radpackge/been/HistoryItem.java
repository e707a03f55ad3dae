/*
 * One receive record: the receiver's uid as an int, plus name, avatar, amount and time as strings.
 */
package com.fennotra.wx.add.radpackge.been;

/**
 * 一条领取记录
 */
public class HistoryItem {
    int uid;
    String user_name;
    String user_avatar;
    String receive_money;
    String receive_time;

    public int getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getReceive_money() {
        return receive_money;
    }

    public String getReceive_time() {
        return receive_time;
    }
}
