/*
 * Thin helpers over org.json and Gson. JsonStatus and JsonCtString parse the text again on every
 * call and turn any failure into -1 or an empty string. JsonObject and JsonOutObject map JSON onto
 * a class, or onto a list of that class.
 */
package com.fennotra.wx.add.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * Json解析工具
 */
public class JsonUtil {

    /**
     * 无法解析时返回-1
     */
    public static int JsonStatus(String json) {
        try {
            // A reply that parses but has no status key also throws inside getInt, so it also ends
            // as -1.
            return new JSONObject(json).getInt("status");
        } catch (Exception e) {
            return -1;
        }
    }

    public static String JsonMessage(String json) {
        return JsonCtString(json, "message");
    }

    public static String JsonCtString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static <T> T JsonObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    public static <T> List<T> JsonOutObject(String json, Class<T> cls) {
        // getParameterized builds the type List of cls at run time, because passing a bare
        // List.class would lose the element type.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
