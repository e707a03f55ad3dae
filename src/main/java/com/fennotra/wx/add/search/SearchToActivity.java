/*
 * Gives a hub for searching one team's chat history. Taps on the menu entries open the member,
 * calendar, picture, red-packet and voice views, all keyed by the team id passed to start. The
 * search button has two states held in its selected flag. When it is selected, a tap runs a
 * keyword query on the team session through the messaging SDK, and the results arrive in this
 * activity's callback methods. When it is not selected, a tap clears the keyword and brings the
 * menu back. A successful result replaces the menu with a result list, and tapping an entry opens
 * that message.
 */
package com.fennotra.wx.add.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.WatchPicAndVideoMenuActivity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennotra.wx.R;
import com.fennotra.wx.session.search.DisplayMessageActivity;
import com.fennotra.wx.session.search.SearchMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchToActivity extends UI implements RequestCallback<List<IMMessage>>, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * editStr holds the keyword captured at the last search tap; searchMessages reads it.
     */
    private String teamID, editStr;
    private SearchMessageAdapter adapter;
    ListView listItem;
    EditText editText;
    LinearLayout choose_item;
    private ImageView search_start;

    /**
     * The last non-empty search result. onItemClick indexes it directly by list position.
     */
    private List<IMMessage> imMessages;

    public static void start(Context activity, String teamID) {
        Intent intent = new Intent();
        intent.putExtra("teamID", teamID);
        intent.setClass(activity, SearchToActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_to);
        teamID = getIntent().getStringExtra("teamID");
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("历史记录查询");
        ImageView imageBack = (ImageView) findViewById(R.id.menu_image_zero);
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setImageResource(R.drawable.icon_left_back);
        search_start = (ImageView) findViewById(R.id.search_start);
        // Selected means the next tap searches; unselected means results are showing and the next
        // tap clears them.
        search_start.setSelected(true);

        TextView member = (TextView) findViewById(R.id.textView9);
        TextView calendar = (TextView) findViewById(R.id.textView12);
        TextView media = (TextView) findViewById(R.id.textView10);
        TextView rank_p = (TextView) findViewById(R.id.textView11);
        TextView language = (TextView) findViewById(R.id.textView14);
        editText = (EditText) findViewById(R.id.search_input);
        listItem = (ListView) findViewById(R.id.listItem);
        choose_item = (LinearLayout) findViewById(R.id.choose_item);

        member.setOnClickListener(this);
        calendar.setOnClickListener(this);
        media.setOnClickListener(this);
        rank_p.setOnClickListener(this);
        language.setOnClickListener(this);

        imageBack.setOnClickListener(this);
        search_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.textView9://群成员
                intent = new Intent();
                intent.putExtra("teamID", teamID);
                intent.setClass(this, SearchItemActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.textView12://聊天日日历
                intent = new Intent();
                intent.putExtra("teamID", teamID);
                intent.setClass(this, SearchCalendarActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.textView10://图片信息
                // An empty team message stamped now identifies the session for the picture and
                // video viewer.
                WatchPicAndVideoMenuActivity.startActivity(SearchToActivity.this, MessageBuilder.createEmptyMessage(teamID, SessionTypeEnum.Team, System.currentTimeMillis()));
                break;
            case R.id.textView11://红包记录
                // Tag "0" opens red-packet records and tag "1" opens voice records in
                // SearchVideoFileActivity.
                SearchVideoFileActivity.start(this, teamID, "0");
                break;
            case R.id.textView14://语音记录
                SearchVideoFileActivity.start(this, teamID, "1");
                break;
            case R.id.menu_image_zero:
                finish();
                break;
            case R.id.search_start:
                editStr = editText.getText().toString();
                // Example: typing "abc" while selected unselects the button and queries. The next
                // tap clears "abc", shows the menu again and reselects the button.
                if (search_start.isSelected()) {
                    if (!TextUtils.isEmpty(editStr)) {
                        // The button is unselected before the request. onFailed and onException
                        // reselect it so the user can retry.
                        search_start.setSelected(false);
                        List<String> list = new ArrayList<>();
                        list.add(teamID);
                        searchMessages(list);
                    } else {
                        // An empty keyword leaves the button in search mode, shows the menu and
                        // sends no request.
                        search_start.setSelected(true);
                        choose_item.setVisibility(View.VISIBLE);
                        listItem.setVisibility(View.GONE);
                        ToastHelper.showToast(SearchToActivity.this, "搜索关键字不能为空");
                    }
                } else {
                    editText.setText("");
                    choose_item.setVisibility(View.VISIBLE);
                    listItem.setVisibility(View.GONE);
                    search_start.setSelected(true);
                }
                break;
        }
    }

    private void searchMessages(List<String> list) {
        // The anchor is an empty team message stamped with the current time. The query asks for at
        // most 200 matches of editStr, and the reply goes to this activity's onSuccess, onFailed
        // or onException.
        IMMessage anchor = MessageBuilder.createEmptyMessage(teamID, SessionTypeEnum.Team, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).searchMessageHistory(editStr, list, anchor, 200).setCallback(this);
    }

    @Override
    public void onSuccess(List<IMMessage> imMessages) {
        // Null or an empty list gives a toast and leaves the menu showing.
        if (imMessages == null || imMessages.isEmpty()) {
            choose_item.setVisibility(View.VISIBLE);
            ToastHelper.showToast(SearchToActivity.this, "未搜索到相关关键字");
        } else {
            choose_item.setVisibility(View.GONE);
            listItem.setVisibility(View.VISIBLE);
            // Stored so that onItemClick can map a tapped position back to its message.
            this.imMessages = imMessages;
            if (imMessages.size() > 0) {
                adapter = new SearchMessageAdapter(SearchToActivity.this, imMessages);
                listItem.setAdapter(adapter);
                listItem.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onFailed(int i) {
        // Returns the button to search mode, so the next tap retries instead of clearing.
        search_start.setSelected(true);
    }

    @Override
    public void onException(Throwable throwable) {
        search_start.setSelected(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position indexes imMessages directly.
        DisplayMessageActivity.start(SearchToActivity.this, imMessages.get(position));
        showKeyboard(false);
    }

    /**
     * Resolves the activity class from its name by reflection and starts it for a result. If the
     * name cannot be resolved, it prints the stack trace and starts nothing.
     */
    public void SmipleJumpClass(Intent intent, String className, int code) {
        try {
            Class<?> cls = Class.forName(className);
            intent.setClass(this, cls);
            startActivityForResult(intent, code);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
