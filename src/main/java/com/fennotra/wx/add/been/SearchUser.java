/*
 * Read-only friend list entry with uid, user name, sl_id, mobile and avatar, all kept as strings.
 */
package com.fennotra.wx.add.been;

/**
 * 好友列表项 Friends|getFriendList
 */
public class SearchUser {
    private String uid;
    private String user_name;
    private String sl_id;
    private String user_mobile;
    private String user_avatar;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getSl_id() {
        return sl_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
