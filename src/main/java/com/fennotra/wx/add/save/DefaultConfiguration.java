/*
 * Process-wide static session values such as tokens, uid and phone, read and written directly by
 * other classes. SaveUserData.InDefaultConfiguration fills the first four and sl_nummber. Nothing
 * here survives a process restart.
 */
package com.fennotra.wx.add.save;

public class DefaultConfiguration {//默认配置

    public static String app_token;

    public static String yunxin_token;

    public static String uid;

    public static String openSafe;

    public static String openMode;

    public static String phone;

    public static String sl_nummber;

    public static String withdraw_money;

    public static String shareUrl;

    public static String teamid;

    public static String qrUrl;

    public static String headUrl;

    public static String userName;

    public static String rpId;

    public static String isPayPwd;

    public static String withdraw_time;

    public static String withdraw_config;

    public static String sl_status;

    public static String name;
    public static String email;
    public static String sex;
    public static String idCard;
}
