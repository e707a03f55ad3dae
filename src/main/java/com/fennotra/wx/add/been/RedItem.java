/*
 * One member in a selection list. The pinyin is derived once from the nickname in the constructor
 * and drives compareTo; itemStatus records whether the member is selected and changes only through
 * setItemStatus. Head URL and account id are filled in later.
 */
package com.fennotra.wx.add.been;

import android.support.annotation.NonNull;

import com.fennotra.wx.add.tools.PinYinUtil;

/**
 * 选择列表中的一位成员：昵称、头像、账号、拼音和是否选中，按拼音排序
 */
public class RedItem implements Comparable<RedItem> {
    private String nickName;
    private String headUrl;
    private String accountID;
    private String pinYin;
    private boolean itemStatus;

    public RedItem(String nickName) {
        this.nickName = nickName;
        pinYin = PinYinUtil.getPinYin(nickName);
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getPinYin() {
        return pinYin;
    }

    public boolean isItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    @Override
    public int compareTo(@NonNull RedItem item) {
        // Case-sensitive String order of the stored pinyin strings.
        return pinYin.compareTo(item.pinYin);
    }
}
