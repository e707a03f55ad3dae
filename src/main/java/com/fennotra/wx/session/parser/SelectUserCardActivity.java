/*
 * Lets the user pick one friend as a card and returns that friend's id, avatar url and nickname to
 * the caller through setResult. The friend list is requested from the server in init and turned
 * into RedItem entries in itemList. A sorted copy in copyItemList is what BusinessAdapter shows.
 * Typing in the search field filters itemList by nickname into copyItemList, and clearing the
 * field restores the full sorted list. Item clicks index into copyItemList, so it must stay the
 * very list the adapter holds.
 */
package com.fennotra.wx.session.parser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.RedItem;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.QuickIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SelectUserCardActivity extends BaseActivity implements TextWatcher, QuickIndexView.OnTouchLetterListener, AdapterView.OnItemClickListener {
    @BindView(R.id.back_last)
    ImageView back_last;
    @BindView(R.id.red_indextView)
    QuickIndexView indexView; //每一项右边的字母首字母
    @BindView(R.id.insert_text)
    EditText insertText;
    @BindView(R.id.red_showView)
    TextView scrollShow; //显示小黑框View
    @BindView(R.id.red_listView_item)
    ListView listView;
    @BindView(R.id.no_search)
    TextView noSearch;
    //项目的集合
    List<RedItem> itemList = new ArrayList<>();
    /**
     * The adapter holds this exact list, so the list is cleared and refilled in place rather than
     * replaced; itemList stays the unfiltered source.
     */
    List<RedItem> copyItemList = new ArrayList<>();
    private BusinessAdapter belongAdapter;
    private String TAG = getClass().getName();

    /**
     * Start with a request code; the picked friend comes back in onActivityResult as the extras
     * id, url and name.
     */
    public static void start(Activity activity, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectUserCardActivity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_user_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        insertText.addTextChangedListener(this);
        indexView.setOnTouchLetterListener(this);
        // Both the success and the failure path create the adapter, which afterTextChanged and
        // UserSelf rely on when they call notifyDataSetChanged.
        FriendListFromServer();

        //实现缩放
        ViewHelper.setScaleX(scrollShow, 0);
        ViewHelper.setScaleY(scrollShow, 0);
        listView.setOnItemClickListener(this);

    }

    //从服务器获取好友列表
    private void FriendListFromServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "Friends|getFriendList");
        // Synchronous request; an empty or failed result shows a toast and an empty list.
        String result = NetWorkUserData.BasicHttp(params);
        if (TextUtils.isEmpty(result) || JsonUtil.JsonStatus(result) != 1) {
            ToastData("获取数据出错了");
            SolidListView();
        } else {
            BasicFirends friends = JsonUtil.JsonObject(result, BasicFirends.class);
            HeadImageFromAccount(friends.getData());
        }
    }

    //将账号和图像地址传入
    private void HeadImageFromAccount(List<FirendsData> friendList) {
        for (int i = 0; i < friendList.size(); i++) {
            FirendsData friend = friendList.get(i);
            RedItem redItem = new RedItem(friend.getUser_name());
            redItem.setHeadUrl(friend.getUser_avatar());
            // The numeric uid is turned into a String to serve as the account id returned on
            // click.
            redItem.setAccountID(friend.getUid() + "");
            itemList.add(redItem);
        }
        SolidListView();
    }

    @OnClick(R.id.back_last)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_last:
                finish();
                break;
        }
    }

    //用全部成员填充列表
    private void SolidListView() {
        // Copies rather than shares itemList, so later filtering can clear copyItemList without
        // losing the source entries.
        copyItemList.clear();
        copyItemList.addAll(itemList);
        NewAdd();
    }

    //新增数据
    private void NewAdd() {
        // Sorting uses RedItem's natural ordering, which the adapter's letter headers depend on;
        // each call builds and attaches a fresh adapter.
        Collections.sort(copyItemList);
        belongAdapter = new BusinessAdapter(this, copyItemList);
        listView.setAdapter(belongAdapter);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty and shows the full list, but non-blank input is
        // passed on untrimmed, so "an " matches only nicknames containing that trailing space.
        if (!TextUtils.isEmpty(insertText.getText().toString().trim())) {
            String result = insertText.getText().toString();
            Log.e(TAG, "RedItem:" +result);
            UserSelf(result);
        } else {
            listView.setVisibility(View.VISIBLE);
            noSearch.setVisibility(View.GONE);
            copyItemList.clear();
            copyItemList.addAll(itemList);
            Collections.sort(copyItemList);
            belongAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onTouchLetter(String data) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the filtered, sorted copy the adapter shows, not itemList.
        RedItem redItem = copyItemList.get(position);
        Intent intent = new Intent();
        intent.putExtra("id", redItem.getAccountID());
        intent.putExtra("url", redItem.getHeadUrl());
        intent.putExtra("name", redItem.getNickName());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void UserSelf(String text) {
        List<RedItem> self = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            RedItem redItem = itemList.get(i);
            // A case-sensitive substring test: "Li" matches "Li Wei" but not "lily".
            if (redItem.getNickName().contains(text)) {
                Log.e(TAG, "RedItem:true:"+redItem.getNickName() );
                self.add(redItem);
            }
        }

        copyItemList.clear();
        for (RedItem red : self) {
            copyItemList.add(red);
        }

        Collections.sort(copyItemList);
        belongAdapter.notifyDataSetChanged();
        // With no matches, the list is hidden and the no-result text is shown; otherwise the list
        // is shown again.
        if (copyItemList.size() == 0) {
            listView.setVisibility(View.GONE);
            noSearch.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noSearch.setVisibility(View.GONE);
        }
        self.clear();

    }
}
