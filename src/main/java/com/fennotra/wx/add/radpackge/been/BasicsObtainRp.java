/*
 * Read-only record of one red packet: sender id, name and avatar, title, amount, and the
 * receiver's name, avatar and time. Every field, the amount included, is a String, and the fields
 * are package-private.
 */
package com.fennotra.wx.add.radpackge.been;

/**
 * 单个红包：发送人、金额、领取人
 */
public class BasicsObtainRp {
    String send_uid;
    String send_user_name;
    String send_user_avatar;
    String title;
    String money;
    String receive_user_name;
    String receive_user_avatar;
    String receive_time;

    public String getSend_uid() {
        return send_uid;
    }

    public String getSend_user_name() {
        return send_user_name;
    }

    public String getSend_user_avatar() {
        return send_user_avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getReceive_user_name() {
        return receive_user_name;
    }

    public String getReceive_user_avatar() {
        return receive_user_avatar;
    }

    public String getReceive_time() {
        return receive_time;
    }
}
