/*
 * Lets the user pick one or more team members as recipients from a searchable list with a letter
 * index. On start it queries the team's members and asks UserConfiguration for their profiles.
 * Each profile becomes a RedItem in itemList, and a sorted copy, copyItemList, is shown through
 * BelongAdapter. Typing filters copyItemList by nickname, while picks are kept in saveUserList by
 * account ID so that they survive filtering and are re-applied whenever the adapter is rebuilt.
 * Each pick also adds an avatar to a strip above the list, and confirming returns every pick in
 * one string with result code 1.
 */
package com.fennotra.wx.add.radpackge.chooseuser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.fennotra.wx.R;
import com.fennotra.wx.add.RedItemView;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.RedItem;
import com.fennotra.wx.add.radpackge.adapter.BelongAdapter;
import com.fennotra.wx.add.save.CallBackToString;
import com.fennotra.wx.add.save.UserConfiguration;
import com.fennotra.wx.add.tools.DpToPx;
import com.fennotra.wx.add.tools.QuickIndexView;
import com.fennotra.wx.add.tools.ShowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChooseRadBelongToActivity extends BaseActivity implements TextWatcher,CallBackToString,
        QuickIndexView.OnTouchLetterListener ,AdapterView.OnItemClickListener{

    @BindView(R.id.insert_linear)LinearLayout insertViewTo;
    @BindView(R.id.insert_search)ImageView search;
    @BindView(R.id.insert_text)EditText insertText;
    @BindView(R.id.red_showView)TextView scrollShow;
    @BindView(R.id.no_search)TextView noSearch;
    @BindView(R.id.red_listView_item)ListView listView;
    @BindView(R.id.red_indextView)QuickIndexView indexView;
    @BindView(R.id.sure_send_redPackage)TextView sure_send_redPackage;
    private final String TAG = getClass().getName();
    /**
     * Intent extra key that carries the team ID from start to UserQueueFromTeamID.
     */
    private static String currentTeamID = "CURRENT_TEAM_ID";
    private BelongAdapter belongAdapter;
    private ShowDialog showDialog;
    /**
     * Every loaded member; the unfiltered source that copyItemList is rebuilt from.
     */
    List<RedItem> itemList = new ArrayList<>();
    /**
     * The list bound to the adapter; positions in onItemClick and onTouchLetter index into it, not
     * into itemList.
     */
    List<RedItem> copyItemList = new ArrayList<>();
    /**
     * Picks, mapping account ID to nickname; a TreeMap, so the result string lists them in account
     * ID order.
     */
    Map<String,String> saveUserList = new TreeMap<>();
    /**
     * Incremented and decremented by onItemClick alongside saveUserList; sets the confirm button
     * label.
     */
    int selecteNumber = 0;
    /**
     * Keyed by the selected member's account ID, mapping to the avatar added to the top strip.
     */
    Map<String,ImageView> listQueue = new HashMap<>();
    /**
     * True while the letter bubble is shown, so repeated letter touches don't restart the grow
     * animation.
     */
    private boolean isScale = false;
    private Handler handler = new Handler();

    /**
     * Opens the picker for a result; the picks come back with result code 1 and the ReportResult
     * extra.
     */
    public static void start(Fragment activity,int requestCode,String SessionID){
        Intent intent = new Intent();
        intent.putExtra(currentTeamID,SessionID);
        intent.setClass(activity.getContext(),ChooseRadBelongToActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_choose_rad_belong_to;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        insertText.addTextChangedListener(this);
        indexView.setOnTouchLetterListener(this);
        // The member load is asynchronous; the list fills only when the profile callback arrives.
        UserQueueFromTeamID();
        //动画方式来隐藏和显示文字提示
        ViewHelper.setScaleX(scrollShow, 0);
        ViewHelper.setScaleY(scrollShow, 0);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs before afterTextChanged and restores the full list if an earlier search narrowed
        // it, so each search starts from all members; e.g. 10 members, "a" leaves 4, then typing
        // "ab" first refills to 10 and then filters those.
        ItemToCopyList();

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty, but a non-blank query is matched with its spaces
        // kept.
        if (!TextUtils.isEmpty(insertText.getText().toString().trim())){
            String targetContent = insertText.getText().toString();
            Log.e(TAG, "RedItem:" + targetContent);
            UserSelf(targetContent);

            // With no match, the list is hidden and the no-results label is shown in its place.
            if (copyItemList.size() == 0){
                listView.setVisibility(View.GONE);
                noSearch.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                noSearch.setVisibility(View.GONE);
            }

        }else {
            listView.setVisibility(View.VISIBLE);
            noSearch.setVisibility(View.GONE);
            // An empty query restores all members, and NewAdd re-marks the saved picks.
            copyItemList.clear();
            copyItemList.addAll(itemList);
            NewAdd();
        }
    }

    /**
     * 判断和实现用户搜索的逻辑功能
     * @param targetContent 输入框中的内容
     */
    private void UserSelf(String targetContent) {
        // String.contains is case-sensitive, so "an" keeps "Dan" but drops "Anna".
        List<RedItem> userRedItem = new ArrayList<>();
        for (int indeof = 0;indeof<copyItemList.size();indeof++){
            RedItem item = copyItemList.get(indeof);
            if (item.getNickName().contains(targetContent)){
                //如果有匹配，把所有的RedItem放到一个新的暂存集合中
                //然后把暂存集合放到总的copy集合中
                Log.e(TAG, "RedItem:true:" + item.getNickName());
                userRedItem.add(item);
            }
        }
        copyItemList.clear();
        for (RedItem item : userRedItem){
            copyItemList.add(item);
        }
        NewAdd();
        userRedItem.clear();
    }

    /**
     * 这个是把页面转为，排列好的ListView
     */
    private void SolidListView(){
        //把本地集合中的所有的用户放在copy的集合中
        copyItemList.addAll(itemList);
        //通过前，必须满足Item有实现Comparable，否则不能通过
        Collections.sort(copyItemList);
        // NewAdd marks the saved picks, sorts again and binds a new adapter; this is the first
        // time the ListView gets data.
        NewAdd();
    }

    /**
     * 将item 集合中的值，给copy 实现同步备份；
     */
    private void ItemToCopyList(){
        // Refills only when the list is currently filtered.
        if (copyItemList.size()<itemList.size()){
            copyItemList.clear();
            for (RedItem item : itemList){
                copyItemList.add(item);
            }
            // Re-sorted so the restored list is in the order the adapter's letter grouping needs.
            Collections.sort(copyItemList);
        }
    }

    /**
     *  进行对群聊对象通过 teamID对象，抽出所有的用户对象；
     */
    private void UserQueueFromTeamID(){
        // Looks up the team whose ID came in the launch Intent; onFailed and onException do
        // nothing, so the list stays empty.
        NIMClient.getService(TeamService.class)
                .queryMemberList(getIntent().getStringExtra(currentTeamID))
                .setCallback(new  RequestCallback<List<TeamMember>>(){

                    @Override
                    public void onSuccess(List<TeamMember> param) {
                       HeadImageFromAccount(param);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * 将获取队列进行下拉明细去服务器拿东西;
     * @param param  对TeamMember 队列的筛选明细；
     */
    private void HeadImageFromAccount(List<TeamMember> param){
        // Only account IDs go to UserConfiguration, which answers through onBackToSuccess; the
        // callback is registered with type 0.
        List<String> user_queue  = new ArrayList<String>();
        for(TeamMember teamMember:param){
            user_queue.add(teamMember.getAccount());
        }
        UserConfiguration userConfiguration = new UserConfiguration();
        userConfiguration.setCallBackToString(this,0);
        userConfiguration.SearchListFriendID(user_queue,this);
    }


    @Override
    public void onBackToSuccess(Object response, int type) {
        // The response is cast to a list of NimUserInfo; each profile becomes a RedItem with name,
        // avatar URL and account ID.
        List<NimUserInfo> nimUserInfoList = (List<NimUserInfo>)response;
        for (NimUserInfo userInfo : nimUserInfoList){
            RedItem redItem = new RedItem(userInfo.getName());
            redItem.setHeadUrl(userInfo.getAvatar());
            redItem.setAccountID(userInfo.getAccount());
            itemList.add(redItem);
        }

        // Sorting and binding run once, after every profile has been added.
        SolidListView();
    }

    @Override
    public void onBackToFailed(String text, int type) {
        // Both failure callbacks only show a short message; no list is built.
        ToastData("onBackToFailed");
    }

    @Override
    public void onBackToError(String error, int type) {
        ToastData("onBackToError");
    }

    @Override
    public void onTouchLetter(String content) {
        // Jumps to the first row whose pinyin starts with the touched letter; the comparison is
        // exact, so case must match the index labels. With no match the list doesn't move, but the
        // bubble still shows.
        for (int index = 0;index<copyItemList.size();index++){
            String oneWord = "" + copyItemList.get(index).getPinYin().charAt(0);
            if (content.equals(oneWord)){
                listView.setSelection(index);
                break;
            }
        }
        /*
            获取被点击的字母，然后在里面进行显示字母
            三个核心问题
                1、线程调度
                2、动画
                3、当快速点击的时候，仍然所有的尺寸都为0，没有缩放，所以就用了一个boolean 类型进行更改
         */
        showCurrentWord(content);
    }

    /**
     * 把获取到的中滑动时候的消息，给显示出来;
     * @param content 被点击的字母
     */
    private void showCurrentWord(String content){
        //把消息摆到展示的TextView中；
        scrollShow.setText(content);
        // The bubble grows only when hidden; while it is shown, only its text changes.
        if (!isScale){
            isScale = true;
            ViewPropertyAnimator.animate(scrollShow).scaleX(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(scrollShow).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        //首先从线程中移除数据，如果有，就删掉，没有就直接往下走，然后通过延时来执行语句
        handler.removeCallbacksAndMessages(null);
        //延时缩回提示文字
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1500 ms after the last touch, because each touch cancels the pending
                // shrink; e.g. touches at 0 and 1000 ms shrink it at 2500 ms.
                ViewPropertyAnimator.animate(scrollShow).scaleX(0f).setDuration(450).start();
                ViewPropertyAnimator.animate(scrollShow).scaleY(0f).setDuration(450).start();
                isScale  =false;
            }
        },1500);
    }

    /**
     *  当用户点击ListView上面的列表集合中的时候
     * @param parent  ListView 对象
     * @param view     线性
     * @param position 地址位置
     * @param id      行ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the row's root being a LinearLayout whose second child is the RedItemView; any
        // other layout fails this cast.
        LinearLayout linear = (LinearLayout)view;
        RedItemView item  = (RedItemView)linear.getChildAt(1);
        item.SetSelect(!item.GetSelect());
        //设置一个新的Tag ,这里的Tag，是对应的选中状态
        item.setTag(item.GetSelect());
        // The new state is written to the model so that a recycled row redraws it correctly.
        copyItemList.get(position).setItemStatus(item.GetSelect());

        if (item.GetSelect()){
            selecteNumber++;
            // E.g. picking two members and then unpicking one leaves selecteNumber at 1, one entry
            // in saveUserList and the label 确定(1).
            saveUserList.put(copyItemList.get(position).getAccountID(),copyItemList.get(position).getNickName());
        }else{
            selecteNumber--;
            saveUserList.remove(copyItemList.get(position).getAccountID());
        }

        if (selecteNumber >0){
            sure_send_redPackage.setText("确定(" + selecteNumber + ")");
        }else {
            sure_send_redPackage.setText("确定");
        }


        if (item.GetSelect()){
            search.setVisibility(View.GONE);
            ImageView image = new ImageView(this);
            // The avatar is 40dp square with side padding of one eighth of that; if dp2px gives
            // 120, the padding is 15 px per side.
            int dpTopx = DpToPx.dp2px(this,40);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpTopx,dpTopx);

            image.setLayoutParams(params);
            int onePx = dpTopx/8;
            image.setPadding(onePx,0,onePx,0);
            insertViewTo.addView(image);
            // Falls back to the default head icon if the avatar fails to load.
            Glide.with(this).load(copyItemList.get(position).getHeadUrl())
                    .error(R.mipmap.icon_head)
                    .into(image);
            // Stored by account ID so that unpicking can find and remove the same avatar.
            listQueue.put(copyItemList.get(position).getAccountID(),image);
        }else {
            // Removes this member's avatar and shows the search icon again once the strip is
            // empty.
            insertViewTo.removeView(listQueue.get(copyItemList.get(position).getAccountID()));
            listQueue.remove(copyItemList.get(position).getAccountID());
            if (listQueue.size() == 0){
                search.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     *  启用新的编码方式进行管理Item
     */
    private void NewAdd(){
        /*
            1、需要一个集合把点击的集合都放进去(当点击的时候执行)
            2、在每次都去看看集合中有没有这个元素，(通过全部ID去获取)
            3、这样控制着每个Item的选择
            4、这个只要在每次条目自己的点击中，把nickName 给加入到集合中就行了，然后另外一个，就是在
                当条目的元素刷新的时候，在替换值的时候判断，当前的条目 ID 在不在ListView中
         */
        for (int indeof= 0;indeof<copyItemList.size();indeof++){
            // Only sets picks to true, so items picked before a search stay ticked after it;
            // unpicking is written by onItemClick. The cost is items times picks.
            for (String accountID : saveUserList.keySet()){
                //集合中有，当前这个元素就设定为勾选状态
                if (copyItemList.get(indeof).getAccountID().equals(accountID)){
                    copyItemList.get(indeof).setItemStatus(true);
                }
            }
        }
        //通过前，必须满足Item有实现Comparable，否则不能通过
        Collections.sort(copyItemList);
        // Each call binds a new adapter instead of notifying the old one.
        belongAdapter = new BelongAdapter(this,copyItemList);
        listView.setAdapter(belongAdapter);
    }

    @OnClick({R.id.sure_send_redPackage,R.id.sure_send_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.sure_send_back:
                finish();

                break;
            case R.id.sure_send_redPackage://用户点击确定


                if (selecteNumber >0){
                    //拼接字符串，传出去；
                    StringBuilder stringBuilder = new StringBuilder();
                    // Every entry is accountID_nickname followed by a comma; e.g. picks a1→Li and
                    // b2→Wang give "a1_Li,b2_Wang,".
                    for (String accountID : saveUserList.keySet()){
                        stringBuilder.append(accountID +"_"+saveUserList.get(accountID) +",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ReportResult",stringBuilder.toString());
                    Log.e("Tag","println select user is:" + stringBuilder.toString());
                    // The back button finishes without setting any result, so only this path
                    // returns picks.
                    setResult(1,intent);
                    finish();
                }else {
                    ToastData("请指定领取人");
                }
                break;
        }
    }
}
