/*
 * Searches the user's friends as they type and offers a remote lookup for anything else. init
 * first loads the whole friend list once through a synchronous GetPost call, then attaches the
 * text watcher, a footer row and the adapter. Each text change refilters that list locally into
 * the shared list the adapter holds, while the footer's tag records whether the input was all
 * digits. Clicking the footer validates the input and calls UserConfiguration.SearchFriendID;
 * clicking a result starts a P2P session through SessionHelper with that friend's uid.
 */
package com.fennotra.wx.add.search;

import android.content.Context;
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

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.CustomBeen;
import com.fennotra.wx.add.been.SearchUser;
import com.fennotra.wx.add.been.UserBasics;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.UserConfiguration;
import com.fennotra.wx.add.search.adapter.SearchItemAdapter;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.PhoneUtils;
import com.fennotra.wx.session.SessionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchContactActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener{

    private String TAG=getClass().getName();
    @BindView(R.id.search_clear)
    ImageView search_clear;
    @BindView(R.id.search_input)
    EditText search_input;
    @BindView(R.id.search_list)
    ListView search_list;
    @BindView(R.id.search_noResult)
    TextView search_noResult;
    private SearchItemAdapter adapter;
    /**
     * Footer row for remote search; its tag is 0 when the input is all digits and 1 otherwise, set
     * in afterTextChanged.
     */
    private View view;
    private TextView bottomHint,bottomText;
    List<CustomBeen> list =new ArrayList<>();
    /**
     * Loaded once in initData and not refreshed while the screen is open; filledData walks it on
     * every keystroke.
     */
    List<SearchUser> userList;

    public static void start(Context context){
        Intent intent =new Intent();
        intent.setClass(context,SearchContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_contact;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs first so userList is filled before any text change can filter it.
        initData();
        search_input.addTextChangedListener(this);
        view = View.inflate(this,R.layout.layout_contact_footer,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int searchType= (int) view.getTag();
                String text=search_input.getText().toString();
                int length=text.length();
                // Digits must pass PhoneUtils.verifyPhone; any other input needs at least 8
                // characters, e.g. 8 characters pass and 7 show the toast.
                if (searchType==0){
                    if (PhoneUtils.verifyPhone(text)){
                        UserConfiguration configuration=new UserConfiguration();
                        configuration.SearchFriendID(uid(text),SearchContactActivity.this);
                    }else{
                        ToastData("输入电话号码格式不正确");
                    }
                }else{
                    if (length>=8){
                        UserConfiguration configuration=new UserConfiguration();
                        configuration.SearchFriendID(uid(text),SearchContactActivity.this);
                    }else{
                        ToastData("输入网信号码格式不正确,网信号需要超过八位");
                    }
                }
            }
        });
        // Added before setAdapter, as older Android versions require for ListView footers.
        search_list.addFooterView(view);
        bottomHint=(TextView)view.findViewById(R.id.textView23);
        bottomText=(TextView) view.findViewById(R.id.textView24);
        adapter=new SearchItemAdapter(SearchContactActivity.this,list);
        search_list.setAdapter(adapter);
        search_list.setOnItemClickListener(this);
    }

    private void initData() {
        HashMap<String,String> data=new HashMap<>();
        data.put("method","Friends|getFriendList");
        data.put("token",DefaultConfiguration.app_token);
        // post returns the response string directly, so init waits for the friend list before
        // wiring the UI.
        String friendJson= GetPost.post(DefaultConfig.AddMap(data));
        Log.e(TAG,"Println Search result is:"+friendJson);
        UserBasics basics=GsonData(friendJson,UserBasics.class);
        userList=basics==null||basics.getData()==null?new ArrayList<SearchUser>():basics.getData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String key= search_input.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            if (isNumber(key)){
                bottomHint.setText(getResources().getString(R.string.network_search_phone));
                bottomText.setText(key);
                view.setTag(0);
            }else{
                bottomHint.setText(getResources().getString(R.string.network_search_sl));
                bottomText.setText(key);
                view.setTag(1);
            }
            // filledData appends to this same list object and returns it, so after clearing, the
            // adapter, which holds that object, sees only the new matches.
            list.clear();
            list= filledData(key);
            Collections.sort(list);
        }else {
            list.clear();
        }
        if (list.size() > 0 || !TextUtils.isEmpty(key)) {
            search_list.setVisibility(View.VISIBLE);
            search_noResult.setVisibility(View.GONE);
        } else {
            search_list.setVisibility(View.GONE);
            search_noResult.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private String uid(String key) {
        UserBasics found = GsonData(NetWorkUserData.SearchAndAddFriend(key), UserBasics.class);
        return found == null || found.getData() == null || found.getData().isEmpty() ? key : found.getData().get(0).getUid();
    }

    /**
     * matches() needs the whole string to be digits, e.g. "138" is true and "13a" false; the empty
     * string also matches, but afterTextChanged only calls this for non-empty input.
     */
    public static boolean isNumber(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    /**
     * 匹配好友信息
     */

    private List<CustomBeen> filledData(String str) {
        // Each friend is added at most once, tested against name, then sl_id, then mobile; the
        // group letter A, B or C and the description record which field matched, e.g. a key found
        // only in the mobile gives a C row showing the number.
        for (SearchUser searchUser : userList) {
            Log.e("TAG", "Matching key is:"+searchUser.getUser_name()+"   "+searchUser.getSl_id()+"   "+searchUser.getUser_mobile());
            if (searchUser.getUser_name().contains(str)) {
                CustomBeen myBeen = new CustomBeen("A");
                myBeen.setDesc(searchUser.getUser_name());
                myBeen.setUrl(searchUser.getUser_avatar());
                myBeen.setName(searchUser.getUser_name());
                myBeen.setUid(searchUser.getUid());
                myBeen.setSearchKey(str);
                list.add(myBeen);
            } else if (searchUser.getSl_id().contains(str)) {
                CustomBeen myBeen = new CustomBeen("B");
                myBeen.setDesc("网信号："+searchUser.getSl_id());
                myBeen.setUrl(searchUser.getUser_avatar());
                myBeen.setName(searchUser.getUser_name());
                myBeen.setUid(searchUser.getUid());
                myBeen.setSearchKey(str);
                list.add(myBeen);
            } else if (searchUser.getUser_mobile().contains(str)) {
                CustomBeen myBeen = new CustomBeen("C");
                myBeen.setDesc("手机号："+searchUser.getUser_mobile());
                myBeen.setUrl(searchUser.getUser_avatar());
                myBeen.setName(searchUser.getUser_name());
                myBeen.setUid(searchUser.getUid());
                myBeen.setSearchKey(str);
                list.add(myBeen);
            }
        }
        return list;
    }

    @OnClick({R.id.search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                // Clearing the text fires afterTextChanged, which empties the results and shows
                // the no-result view.
                search_input.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter shows, so the uid comes from the tapped row.
        SessionHelper.startP2PSession(this,list.get(position).getUid());
    }
}
