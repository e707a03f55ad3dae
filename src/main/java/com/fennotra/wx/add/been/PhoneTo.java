/*
 * Read-only name and mobile of one phone contact.
 */
package com.fennotra.wx.add.been;

/**
 * 手机通讯录联系人
 */
public class PhoneTo {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
