/*
 * One friend entry with uid, name, and avatar strings. It has getters but no setters, so other
 * code cannot change these values.
 */
package com.fennotra.wx.session.parser;

/**
 * 好友列表中的一位好友
 */
public class FirendsData {
    private String uid;
    private String user_name;
    private String user_avatar;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
