/*
 * List entry for a member: a name, image, account and a pinyin sort key. The constructor derives
 * pinyin from the name with PinYinUtil. compareTo orders entries by that key, so sorting a list of
 * TeamItem sorts the names phonetically.
 */
package com.fennotra.wx.add.been;

import android.support.annotation.NonNull;

import com.fennotra.wx.add.tools.PinYinUtil;

public class TeamItem implements Comparable<TeamItem> {
    private String name;
    private String Image;
    private String pinyin;  //汉字转换成拼音
    private String account;

    public TeamItem(String name) {
        this.name = name;
       // pinyin is derived only here. setName leaves it unchanged, so setPinyin is the way to
       // change the sort key.
       setPinyin(PinYinUtil.getPinYin(name));
    }

    public String  getImage() {
        return Image;
    }
    public void setImage(String Image) {
        this.Image=Image;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPinyin() {
        return pinyin;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int compareTo(@NonNull TeamItem item) {
        // Plain String comparison of the pinyin keys, so "li" sorts before "wang" because 'l'
        // comes before 'w'.
        return getPinyin().compareTo(item.getPinyin());// 实现中文排序
    }
}
