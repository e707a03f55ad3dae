/*
 * Calendar screen for picking a day within the past year and opening that day's detail page for a
 * team id passed in the intent. It plugs into BaseToActivity through getLayoutId, initView and
 * initData: initView binds the header and listeners and shows today, and initData limits the
 * selectable range. Each selection updates the header, and a tapped day goes through SelectTime,
 * which turns the date into a midnight timestamp and starts CalenderDayActivity.
 */
package com.fennotra.wx.add.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fennotra.wx.R;
import com.fennotra.wx.add.search.details.CalenderDayActivity;
import com.fennotra.wx.add.search.history_dt.BaseToActivity;
import com.fennotra.wx.add.tools.TimeUtils;

import java.text.ParseException;

public class SearchCalendarActivity extends BaseToActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        View.OnClickListener {

    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    private int mYear;
    CalendarLayout mCalendarLayout;
    private String teamID;
    private boolean tag = false;

    /**
     * Starts the screen without a "teamID" extra, so teamID is null on this path.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SearchCalendarActivity.class));
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        ((TextView)findViewById(R.id.title)).setText("按日期查找");
        ImageView imageView=(ImageView)findViewById(R.id.menu_image_zero);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icon_left_back);
        imageView.setOnClickListener(this);
        // Forwarded unchanged to CalenderDayActivity on every date selection that opens the day
        // page.
        teamID = getIntent().getStringExtra("teamID");
        setStatusBarDarkMode();
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed: only the year picker opens. Expanded: the picker opens and the header
                // also switches to showing just the year.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    @Override
    protected void initData() {
        final int year = mCalendarView.getCurYear();
        final int month = mCalendarView.getCurMonth();
        final int day = mCalendarView.getCurDay();
        // The range runs from the same month and day one year back up to today, e.g. a current day
        // of 5/20 in year Y gives Y-1/5/20 through Y/5/20.
        mCalendarView.setRange(year - 1, month, day, year, month, day);
    }

    /**
     * 任务完成设置活动点点
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color,String Scheme) {
        // Builds a day marked with the given color and scheme text, plus three extra scheme
        // entries: an empty one and two with a fixed color and one-character labels.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(Scheme);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // mYear is updated before SelectTime runs, because SelectTime builds the date from it.
        mYear = calendar.getYear();
        if (isClick){
            SelectTime(calendar);
        }
    }

    /**
     * 时间转化
     */
    private void SelectTime(Calendar calendar) {
        // Builds an unpadded string such as "Y-3-5 00:00:00", converts it with
        // TimeUtils.dateToStamp and sends the stamp, year, month and day as strings; the stamp is
        // parsed through Long, so it must be a numeric string.
        String time = null;
        try {
            time = TimeUtils.dateToStamp(mYear+"-"+calendar.getMonth()+"-"+calendar.getDay()+" 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("TAG","ReportResult time is:"+mYear+" "+calendar.getMonth()+" "+calendar.getDay()+"   "+time);
        long stamp=new Long(time);
        CalenderDayActivity.start(this,teamID,""+stamp,""+mYear,""+calendar.getMonth(),""+calendar.getDay());
    }

    @Override
    public void onYearChange(int year) {
        // Only the header text changes; mYear keeps the last selected year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_calendar_to;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.menu_image_zero:
                this.finish();
                break;
        }

    }
}
