/*
 * Read-only user info holding a QR code address and a user name.
 */
package com.fennotra.wx.add.been;

public class UserData {
    String qrcode;//二维码地址
    String user_name;

    public String getQrcode() {
        return qrcode;
    }

    public String getUser_name() {
        return user_name;
    }
}
