/*
 * Lists the members of one team, sorted, with a letter index bar for jumping and an item tap that
 * opens that member's message history in the team. The work runs as two chained asynchronous
 * lookups that share one callback. init reads the team id and asks SearchConfiguration for the
 * members, tagged with code 0. onBackToSuccess then passes the members to initData, which gathers
 * their accounts and asks UserConfiguration for user info, tagged with code 1. The second result
 * reaches LoadingData, which builds the rows and attaches the adapter.
 */
package com.fennotra.wx.add.search;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.TeamItem;
import com.fennotra.wx.add.save.CallBackToString;
import com.fennotra.wx.add.save.SearchConfiguration;
import com.fennotra.wx.add.save.UserConfiguration;
import com.fennotra.wx.add.search.adapter.PhoneItemAdapter;
import com.fennotra.wx.add.search.history_dt.HistoryRecordActivity;
import com.fennotra.wx.add.tools.QuickIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchItemActivity extends BaseActivity implements QuickIndexView.OnTouchLetterListener,
        AdapterView.OnItemClickListener,
        CallBackToString {

    private final String TAG = getClass().getName();

    @BindView(R.id.menu_image_zero)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search_listView_item)
    ListView listView;
    @BindView(R.id.search_indextView)
    QuickIndexView indexView;
    @BindView(R.id.search_showView)
    TextView showView;
    private PhoneItemAdapter adapter;
    /**
     * Rows behind the adapter, in sorted order. List position p maps to friends.get(p - 1) because
     * of the blank header view.
     */
    private ArrayList<TeamItem> friends = new ArrayList<>();
    /**
     * Accounts gathered from the member result and sent to the user-info lookup. Entries are only
     * ever appended.
     */
    private List<String> listID = new ArrayList<>();
    private String teamID;
    /**
     * True from the start of the grow animation until the delayed hide runs, so repeated letter
     * touches do not restart the grow.
     */
    private boolean isScale = false;
    /**
     * Created during field initialisation, so it posts to the thread that builds the activity. Its
     * only job is to schedule hiding the letter popup.
     */
    private Handler handler = new Handler();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_item;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.drawable.icon_left_back);
        title.setText("按群成员查找");

        // The letter popup starts at scale 0, which makes it invisible until showCurrentWord grows
        // it.
        ViewHelper.setScaleX(showView, 0);
        ViewHelper.setScaleY(showView, 0);

        // The same team id is used for the member lookup and later for opening history.
        teamID = getIntent().getStringExtra("teamID");
        Log.e(TAG, "Println search is:"+teamID);
        GetTeamItemAcount(teamID);
    }

    private void GetTeamItemAcount(String teamID) {
        SearchConfiguration config = new SearchConfiguration();
        // Code 0 marks this result so that onBackToSuccess can tell it apart from the user-info
        // result, which uses code 1.
        config.setBackToString(SearchItemActivity.this, 0);
        config.SearchChatRoomItem(teamID);
    }

    private void initData(List<TeamMember> list) {
        UserConfiguration config = new UserConfiguration();
        for (TeamMember m : list) {
            Log.e(TAG, "Println result list details is：" + "getTeamNick " + m.getTeamNick() + "  getAccount : " + m.getAccount() + " getTid " + m.getTid());
            listID.add(m.getAccount());
        }
        // Code 1 sends the user-info result to LoadingData.
        config.setCallBackToString(this, 1);
        config.SearchListFriendID(listID,this);
    }

    private void LoadingData(List<NimUserInfo> users){
        //第一步初始化数据
        fillList(users);
        //第二步对数据进行排序
        Collections.sort(friends);
        //第三步把首字母显示的控件出来 字母右边的滑动条 拿到进行方法监听
        indexView.setOnTouchLetterListener(this);
        //第四步把ListView中的数据展示出来
        adapter = new PhoneItemAdapter(friends,this);
        // Sorting happens before the adapter is built, so rows appear in the order given by
        // TeamItem's comparison.
        listView.setAdapter(adapter);
        //点击事件
        listView.setOnItemClickListener(this);
        // The empty header takes list position 0, which is why onItemClick subtracts one.
        listView.addHeaderView(new View(this));
    }

    @Override
    public void onTouchLetter(String letter) {
        // Scans for the first row whose pinyin starts with the touched letter and stops there. If
        // no row matches, the list does not move, but the popup still shows the letter.
        for (int i = 0; i < friends.size(); i++) {
            //首字母都相同的情况下才走
            if (letter.equals(friends.get(i).getPinyin().charAt(0) + "")) {
                listView.setSelection(i);//让ListView跳转i指定位置
                break;
            }
        }
        //用于首字母提示框的显示
        showCurrentWord(letter);
    }

    private void showCurrentWord(String letter) {
        showView.setText(letter);
        //缩放动画
        if (!isScale) {
            isScale = true;
            ViewPropertyAnimator //x 缩放动画
                    .animate(showView)
                    .scaleX(1f)
                    .setInterpolator(new OvershootInterpolator())//插值器 超过回弹
                    .setDuration(450)
                    .start();
            ViewPropertyAnimator //y 缩放动画
                    .animate(showView)
                    .scaleY(1f)
                    .setInterpolator(new OvershootInterpolator())//插值器 超过回弹
                    .setDuration(450)
                    .start();
        }

        // Cancels any pending hide, so the popup stays up 1500 ms after the last touch. For
        // example, touches at 0 ms and 1000 ms hide it at 2500 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator//x 缩放动画
                        .animate(showView)
                        .scaleX(0)
                        .setDuration(450)
                        .start();
                ViewPropertyAnimator//y 缩放动画
                        .animate(showView)
                        .scaleY(0)
                        .setDuration(450)
                        .start();
                // Clears the flag so that the next letter touch grows the popup again.
                isScale = false;
            }
        }, 1500);

    }

    /**
     * Appends one row per user, using name, avatar and account. Existing rows are not cleared
     * first.
     */
    private void fillList(List<NimUserInfo> list) {
        for (NimUserInfo f : list) {
            TeamItem team = new TeamItem(f.getName());
            team.setImage(f.getAvatar());
            team.setAccount(f.getAccount());
            friends.add(team);
        }
    }

    @OnClick({R.id.menu_image_zero})
    public void onClick(View v) {
        if (v.getId() == R.id.menu_image_zero) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(TAG,"Print message result:"+position);
        // Converts the list position to a friends index by skipping the header. Tapping the first
        // member gives position 1, which maps to friends.get(0).
        HistoryRecordActivity.start(this, teamID, SessionTypeEnum.Team,friends.get(position-1).getAccount());
    }

    @Override
    public void onBackToSuccess(Object data, int Code) {
        switch (Code) {
            case 0: {
                // Unchecked cast; it depends on the code 0 result carrying TeamMember objects.
                List<TeamMember> list = (List<TeamMember>) data;
                Log.e(TAG, "Println list size is:" + list.size());
                initData(list);
            }
            break;
            case 1: {
                LoadingData((List<NimUserInfo>)data);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Failures and errors are ignored, so the list simply stays empty.
     */
    @Override
    public void onBackToFailed(String result, int Code) {
    }

    @Override
    public void onBackToError(String result, int Code) {
    }
}
