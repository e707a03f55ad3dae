/*
 * Produces a request signature. sign sorts the map's keys, joins each non-empty pair as key=value&
 * in that order, and hashes the text with MD5 into 32 uppercase hex digits.
 */
package com.fennotra.wx.add.network;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SignHelper {

    public static String MD5(String content) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] result = messageDigest.digest(content.getBytes());
            // BigInteger drops leading zero nibbles, so the hex is padded back to 32 digits; a
            // digest starting 0x0A would otherwise print as 31.
            BigInteger bigInteger = new BigInteger(1, result);
            StringBuilder builder = new StringBuilder(bigInteger.toString(16));
            while (builder.length() < 32) {
                builder.insert(0, "0");
            }
            return builder.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns null only when no MD5 provider exists.
            return null;
        }
    }

    public static String sign(HashMap<String, String> map) {
        List<String> keys = Arrays.asList(map.keySet().toArray(new String[0]));
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String k:keys) {
            // Null or empty values are skipped and a trailing & stays, e.g. {b=2, a=1, c=} gives
            // "a=1&b=2&".
            if (!TextUtils.isEmpty(map.get(k))) {
                builder.append(k).append("=").append(map.get(k)).append("&");
            }
        }
        Log.d("SignHelper", "sign: " + keys);
        return MD5(builder.toString());
    }
}
