// Stands in for CalendarView 1.x's Calendar: one day of the month view, with its lunar day text and scheme marks.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class Calendar {
    private static final String N = "一二三四五六七八九十";
    private int year, month, day, schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public static class Scheme {
        int color;
        String text;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme s) {
        schemes.add(s);
    }

    public void addScheme(int color, String text) {
        Scheme s = new Scheme();
        s.color = color;
        s.text = text;
        schemes.add(s);
    }

    /** 农历日（初一为月名，如"正月"、"初五"、"廿三"） */
    public String getLunar() {
        // Worked out on each call from year, month and day with ICU's ChineseCalendar, whereas the
        // library's Calendar returns a lunar text stored on it when the view sets the day up.
        ChineseCalendar c = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int d = c.get(ChineseCalendar.DAY_OF_MONTH), m = c.get(ChineseCalendar.MONTH);
        if (d == 1) return (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(m) + "月";
        if (d % 10 == 0) return (d == 10 ? "初" : N.charAt(d / 10 - 1) + "") + "十";
        return "初十廿三".charAt(d / 10) + "" + N.charAt(d % 10 - 1);
    }
}
