/*
 * Parses local time text in the pattern yyyy-M-d HH:mm:ss into epoch milliseconds returned as
 * decimal text, using the default time zone.
 */
package com.fennotra.wx.add.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * "yyyy-M-d HH:mm:ss" 转毫秒时间戳
     */
    public static String dateToStamp(String time) throws ParseException {
        return String.valueOf(new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(time).getTime());
    }
}
