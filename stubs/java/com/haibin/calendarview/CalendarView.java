// Stands in for CalendarView 1.x's CalendarView: a month grid over the set range that reports the day tapped, a year list, and a jump to today.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final java.util.Calendar now = java.util.Calendar.getInstance();
    private int min = 19000101, max = 20991231, year, month;
    private final TextView title;
    private final LinearLayout grid;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cell("<", -1));
        title = cell("", null);
        bar.addView(title);
        bar.addView(cell(">", 1));
        addView(bar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        scrollToCurrent();
    }

    private TextView cell(String text, Object tag) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTag(tag);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 16, 0, 16);
        v.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (tag != null) v.setOnClickListener(this);
        return v;
    }

    private LinearLayout row() {
        LinearLayout r = new LinearLayout(getContext());
        grid.addView(r);
        return r;
    }

    private void showMonth() {
        grid.removeAllViews();
        title.setText(year + "年" + month + "月");
        LinearLayout r = row();
        for (char c : "日一二三四五六".toCharArray()) r.addView(cell("" + c, null));
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        int skip = first.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < skip + days; i++) {
            if (i % 7 == 0) r = row();
            if (i < skip) {
                r.addView(cell("", null));
                continue;
            }
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(i - skip + 1);
            TextView v = cell(String.valueOf(day.getDay()), day);
            v.setTextColor(inRange(key(day)) ? Color.BLACK : Color.LTGRAY);
            r.addView(v);
        }
    }

    private static int key(Calendar c) {
        return c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
    }

    private boolean inRange(int key) {
        return key >= min && key <= max;
    }

    private void show(int y, int m) {
        int k = y * 100 + m;
        k = Math.max(min / 100, Math.min(max / 100, k));
        year = k / 100;
        month = k % 100;
        showMonth();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            int m = month + (Integer) tag;
            show(year + (m - 1 + 12) / 12 - 1, (m + 11) % 12 + 1);
        } else if (tag instanceof String) {
            show(Integer.parseInt((String) tag), month);
            if (yearListener != null) yearListener.onYearChange(year);
        } else if (selectListener != null) {
            Calendar day = (Calendar) tag;
            if (inRange(key(day))) selectListener.onCalendarSelect(day, true);
            else selectListener.onCalendarOutOfRange(day);
        }
    }

    public int getCurYear() {
        return now.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return now.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = minYear * 10000 + minMonth * 100 + minDay;
        max = maxYear * 10000 + maxMonth * 100 + maxDay;
        show(year, month);
    }

    /** 年份选择：列出范围内的年份，点选后显示该年的月份 */
    public void showYearSelectLayout(int selected) {
        // The argument only sets the title here, and each row is a whole year whose tap keeps the
        // shown month; the library's year view instead opens at the given year and lists each
        // year's months to pick from.
        grid.removeAllViews();
        title.setText(selected + "年");
        for (int y = min / 10000; y <= max / 10000; y++) row().addView(cell(y + "年", String.valueOf(y)));
    }

    public void scrollToCurrent() {
        show(getCurYear(), getCurMonth());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }
}
