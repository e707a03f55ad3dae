/*
 * Builds the login request: phone, password and login type go into a map under a fixed method
 * name, which is passed through DefaultConfig.AddMap and posted. The raw reply string is returned
 * unparsed.
 */
package com.fennotra.wx.add.ui;

import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;

import java.util.HashMap;
import java.util.Map;

public class LocalServiceLogin {
    public static String  LocalLogin(String phone,String passwrod,String loginType){
        Map <String,String> map = new HashMap<>();
        map.put("method", "User|userLogin");
        map.put("mobile",phone);
        map.put("password",passwrod);
        map.put("login_type",loginType);
        // Sent as the fixed value "1" on every call.
        map.put("endposition","1");
        return GetPost.post(DefaultConfig.AddMap(map));
    }

}
