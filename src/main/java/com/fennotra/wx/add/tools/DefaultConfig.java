/*
 * Copies the request parameters and adds a timestamp in whole seconds. It then signs the copy, so
 * the signature also covers the timestamp, and the caller's map is left unchanged.
 */
package com.fennotra.wx.add.tools;

import com.fennotra.wx.add.network.SignHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求参数：时间戳与签名
 */
public class DefaultConfig {

    public static HashMap<String, String> AddMap(Map<String, String> map) {
        HashMap<String, String> param = new HashMap<>(map);
        param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        param.put("sign", SignHelper.sign(param));
        return param;
    }
}
