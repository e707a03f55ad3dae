/*
 * Requests an SMS verification code: the map names the User|getMobileCode method plus mobile and
 * send_type, goes through DefaultConfig.AddMap, and the post's reply string is returned as is.
 */
package com.fennotra.wx.add.function;

import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;

import java.util.HashMap;

/**
 * 获取短信验证码 send_type: 1 注册 2 登录 3 忘记密码
 */
public class Verification {

    public static String GetVerification(String mobile, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "User|getMobileCode");
        map.put("mobile", mobile);
        map.put("send_type", type);
        return GetPost.post(DefaultConfig.AddMap(map));
    }
}
