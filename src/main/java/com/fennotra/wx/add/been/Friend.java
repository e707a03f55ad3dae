/*
 * Address-book match sorted by the pinyin of its name. The pinyin is computed once from the
 * constructor's name and never refreshed, as name has no setter; nickname, avatar, account id and
 * status are filled in separately.
 */
package com.fennotra.wx.add.been;

import android.support.annotation.NonNull;

import com.fennotra.wx.add.tools.PinYinUtil;

/**
 * 通讯录匹配到的用户，按拼音排序
 */
public class Friend implements Comparable<Friend> {
    private String name;
    private String pinyin;
    private String nickName;
    private String avatar;
    private String accountid;
    private int status;

    public Friend(String name) {
        this.name = name;
        pinyin = PinYinUtil.getPinYin(name);
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int compareTo(@NonNull Friend friend) {
        // Case-sensitive String order of the stored pinyin: "li" sorts before "wang", and any
        // uppercase letter sorts before every lowercase one.
        return pinyin.compareTo(friend.pinyin);
    }
}
