/*
 * Read-only model of one matched contact from the address-book lookup, carrying uid, user name,
 * name, avatar and friend status.
 */
package com.fennotra.wx.add.been;

/**
 * 通讯录匹配结果 UserCenter|mallList
 * status 0 不是好友 1 已是好友
 */
public class NotAddFriend {
    private String uid;
    private String user_name;
    private String name;
    private String user_avatar;
    private int status;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getName() {
        return name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getStatus() {
        return status;
    }
}
