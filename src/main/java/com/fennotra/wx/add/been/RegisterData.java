/*
 * Plain holder for a registration result: uid, app_token, user_mobile and yunxin_token, each with
 * a getter and setter. It shares three field names with LoginData but has no user name or flag
 * fields.
 */
package com.fennotra.wx.add.been;

public class RegisterData {
    private   String  uid;
    private   String  app_token;
    private   String user_mobile;
    private   String yunxin_token;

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

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public void setYunxin_token(String yunxin_token) {
        this.yunxin_token = yunxin_token;
    }
}
