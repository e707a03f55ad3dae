/*
 * Invitable phone contact sorted by the pinyin of its name. Each setName call recomputes the
 * pinyin, so setName must run before any comparison, or pinyin is null and compareTo throws.
 */
package com.fennotra.wx.add.been;

import android.support.annotation.NonNull;

import com.fennotra.wx.add.tools.PinYinUtil;

/**
 * 可邀请的手机联系人，按拼音排序
 */
public class PhoneItem implements Comparable<PhoneItem> {
    private String name;
    private String pinyin;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        pinyin = PinYinUtil.getPinYin(name);
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int compareTo(@NonNull PhoneItem item) {
        return pinyin.compareTo(item.pinyin);
    }
}
