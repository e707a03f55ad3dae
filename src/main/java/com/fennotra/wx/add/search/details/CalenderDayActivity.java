/*
 * Screen listing one day's messages from a team session. start packs the team id, a millisecond
 * start time and the date parts into the Intent. onCreate builds a title from Year, Month and
 * Date, then asks the NIM message service for history ending one day after that time. The
 * asynchronous onSuccess callback keeps only messages at or after the start time and shows them in
 * a ListView. Tapping a row opens that message in DisplayMessageActivity.
 */
package com.fennotra.wx.add.search.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.fennotra.wx.R;
import com.fennotra.wx.add.been.BasicisData;
import com.fennotra.wx.session.search.DisplayMessageActivity;
import com.fennotra.wx.session.search.SearchMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalenderDayActivity extends UI implements View.OnClickListener, RequestCallback<List<IMMessage>>, AdapterView.OnItemClickListener {
    ListView recycler_view ;
    private SearchMessageAdapter adapter;
    List<BasicisData> listData = new ArrayList<>();
    private List<IMMessage> imMessages;
    private EditText edit;

    /**
     * Time must be a decimal millisecond string, because day() parses it with Long.parseLong. Note
     * that the Day argument is stored under the key "Date", which init reads back.
     */
    public static void start(Context context, String TeamID, String Time, String Year, String Month, String Day) {
            Intent intent = new Intent();
            intent.putExtra("TeamID",TeamID);
            intent.putExtra("Type","1");
            intent.putExtra("Time",Time);
            intent.putExtra("Year",Year);
            intent.putExtra("Month",Month);
            intent.putExtra("Date",Day);
            intent.setClass(context, CalenderDayActivity.class);
            context.startActivity(intent);
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_day);
        init();
    }

    public void init() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("Year")+"年"+getIntent().getStringExtra("Month")+"月"+getIntent().getStringExtra("Date")+"日");
        ImageView imageView = findViewById(R.id.menu_image_zero);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icon_left_back);
        imageView.setOnClickListener(this);
        recycler_view = findViewById(R.id.recycler_view);
        checkList();
    }
    private void checkList() {
        // An empty message placed at Time plus 86,400,000 ms serves as the query anchor. For
        // example, Time 1,000,000 gives an anchor at 87,400,000.
        IMMessage message = MessageBuilder.createEmptyMessage(getIntent().getStringExtra("TeamID"), SessionTypeEnum.Team, day() + 24 * 3600 * 1000L);
        // QUERY_OLD with limit 200 asks for up to 200 messages before the anchor. The result
        // arrives on this activity's RequestCallback methods.
        NIMClient.getService(MsgService.class).queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 200, false).setCallback(this);
    }

    private long day() {
        // The value is re-parsed from the Intent on every call, including once per message in
        // onSuccess. A missing or non-numeric extra throws NumberFormatException.
        return Long.parseLong(getIntent().getStringExtra("Time"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(List<IMMessage> list) {
        if(list == null){
            recycler_view.setVisibility(View.GONE);
            return;
        }
        List<IMMessage> ofDay = new ArrayList<>();
        // The query bounds only the end of the range, so this lower bound trims it to Time up to
        // Time plus 24 hours.
        for (IMMessage m : list) if (m.getTime() >= day()) ofDay.add(m);
        list = ofDay;
        // The filtered list is kept so onItemClick can map a row position back to the same list
        // the adapter shows.
        this.imMessages = list;
        // When no messages remain, no adapter or click listener is attached, and the list stays
        // blank.
        if(list.size()>0){
            adapter = new SearchMessageAdapter(this, list);
            recycler_view.setOnItemClickListener(this);
            recycler_view.setAdapter(adapter);
        }
    }

    @Override
    public void onFailed(int i) {

    }
    @Override
    public void onException(Throwable throwable) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long idPos) {
        // pos indexes imMessages directly. This lines up because the adapter was built from that
        // same list.
        DisplayMessageActivity.start(this, imMessages.get(pos));
        showKeyboard(false);
    }
}
