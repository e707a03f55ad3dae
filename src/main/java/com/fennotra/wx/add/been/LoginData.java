/*
 * Holds a login result as plain String fields with a getter and setter each: the user name, uid,
 * app_token, yunxin_token, sl_id and three on/off flags. The field names follow snake case, so
 * they can line up with JSON keys. The flags carry "0" or "1" as text, so callers compare strings
 * rather than numbers. It has no logic and checks no values.
 */
package com.fennotra.wx.add.been;

public class LoginData {
   private    String sl_id;                 //金宝箱车位
   private   String is_open_safe; //是否开启安全密码 0未开启 1 开启
   private   String is_open_safe_protect; // 是否开启安全密保 0未开启 1 开启
   private    String is_pay_pwd ;//是否设置支付密码  0未设置 1 设置

   private  String user_name;
   private  String uid;
   private  String app_token;

    public String getSl_id() {
        return sl_id;
    }

    public void setSl_id(String sl_id) {
        this.sl_id = sl_id;
    }

    public String getIs_open_safe() {
        return is_open_safe;
    }

    public void setIs_open_safe(String is_open_safe) {
        this.is_open_safe = is_open_safe;
    }

    public String getIs_open_safe_protect() {
        return is_open_safe_protect;
    }

    public void setIs_open_safe_protect(String is_open_safe_protect) {
        this.is_open_safe_protect = is_open_safe_protect;
    }

    public String getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public void setIs_pay_pwd(String is_pay_pwd) {
        this.is_pay_pwd = is_pay_pwd;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }

    /**
     * Declared after its accessors. Field order does not affect the getters or setters.
     */
    private  String yunxin_token;


}
