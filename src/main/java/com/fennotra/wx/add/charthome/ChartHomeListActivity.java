/*
 * Shows the phone contacts that the server matched to accounts, as a letter-sorted list with a
 * side index bar. Starting the screen asks for contact read access, and once access is granted,
 * requestPermissionsSuccess sends the phone's numbers through UserConfiguration. It turns a
 * successful JSON reply into Friend entries, sorts them and hands the same list to MyAdapter. The
 * adapter calls back here with a row position, which indexes straight into friends because both
 * hold one list. Touching a letter on the index bar jumps the list to that letter and briefly pops
 * the letter up in showView.
 */
package com.fennotra.wx.add.charthome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Friend;
import com.fennotra.wx.add.been.FriendBasicis;
import com.fennotra.wx.add.been.NotAddFriend;
import com.fennotra.wx.add.save.UserConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.PermissionHelper;
import com.fennotra.wx.add.tools.PermissionInterface;
import com.fennotra.wx.add.tools.PhoneUtils;
import com.fennotra.wx.add.tools.QuickIndexView;
import com.fennotra.wx.contact.activity.UserProfileActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ChartHomeListActivity extends BaseActivity implements QuickIndexView.OnTouchLetterListener, MyAdapter.CallBack, PermissionInterface {
    private String TAG = this.getClass().getSimpleName();

    @BindView(R.id.listView_item)
    ListView listView;
    @BindView(R.id.indextView)
    QuickIndexView indexView;
    @BindView(R.id.showView)
    TextView showView;

    @BindView(R.id.title)
    TextView titles;
    @BindView(R.id.menu_image_zero)
    ImageView image_one;
    @BindView(R.id.localHostPhone)
    RelativeLayout localHostPhone;

    private MyAdapter adapter;
    /**
     * Filled by fillList and then passed by reference to MyAdapter, so adapter positions and
     * indices here refer to the same entries.
     */
    private ArrayList<Friend> friends = new ArrayList<>();
    /**
     * True while showView is grown or growing, so repeated letter touches do not restart the grow
     * animation.
     */
    private boolean isScale = false;
    /**
     * Created on the main thread, so the delayed hide posted in showCurrentWord runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    private PermissionHelper mPermissionHelper;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChartHomeListActivity.class);
        // With SINGLE_TOP, starting this screen while it is already on top of its task reuses that
        // instance instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titles.setText("手机通讯录匹配");

        image_one.setVisibility(View.VISIBLE);
        image_one.setImageResource(R.drawable.icon_left_back);

        mPermissionHelper = new PermissionHelper(this, this);
        // The list stays empty until the permission callback arrives, because
        // requestPermissionsSuccess does all the loading.
        mPermissionHelper.requestPermissions();
    }

    @Override
    public void requestPermissionsSuccess() {
        String resultString = null;
        // If the lookup throws before a reply arrives, resultString stays null and the method
        // returns early. A reply that came back but failed in JsonStatus keeps -1 and takes the
        // error branch.
        int status = -1;

        try {
            String AddressBook = PhoneUtils.getPhone(this);
            Log.e(TAG, "Matching address book is:" + AddressBook);
            // Sends the contact numbers read by PhoneUtils and gets back the raw JSON reply, whose
            // status decides the branch below.
            resultString = new UserConfiguration().MatchingAddressBook(AddressBook);
            Log.e(TAG, "Matching address book result is:" + resultString);
            status = JsonUtil.JsonStatus(resultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(resultString)) {
            return;
        }
        if (status == 1) {//请求成功
            FriendBasicis basicis = JsonUtil.JsonObject(resultString, FriendBasicis.class);
            Log.e(TAG, "Matching address book result is:" + basicis.getData().size());
            // An empty match list returns before any adapter is set, so the list view has no
            // adapter and localHostPhone keeps its earlier visibility.
            if (basicis.getData().size() > 0) {
                localHostPhone.setVisibility(View.VISIBLE);
                // fillList appends to the existing friends field and returns that same list.
                friends = fillList(basicis);
            } else {
                return;
            }
        } else {
            // On any status other than 1, the server message is shown, and the code below still
            // sets up an adapter over the current friends list, which is normally empty.
            ToastData(JsonUtil.JsonMessage(resultString));
            localHostPhone.setVisibility(View.GONE);
        }


        //指定排序规则后排序：
        Collections.sort(friends);

        // 设置字母改变监听
        indexView.setOnTouchLetterListener(this);
        // Letter headers in MyAdapter and the search in onTouchLetter both rely on the sort above,
        // which uses Friend's own ordering to keep rows with the same first letter together.
        adapter = new MyAdapter(friends, this);
        listView.setAdapter(adapter);
        // Must be set before any row is clicked, since MyAdapter calls callBack directly on each
        // tap.
        adapter.setCallBack(this);
        // 给listview添加一个列表头
        listView.addHeaderView(new View(this));

        //showView:利用nineoldandroids 初始化缩放为0
        ViewHelper.setScaleX(showView, 0.0f);
        // Starts the letter popup at zero size, so it stays invisible until the first index touch
        // grows it.
        ViewHelper.setScaleY(showView, 0.0f);
    }

    @Override
    public void onTouchLetter(String s) {
        // Linear scan for the first friend whose pinyin starts with the touched letter; because
        // the list is sorted, that is the top of the letter's group. The comparison is
        // case-sensitive, and when nothing matches, the list position is left as it was. Each
        // pinyin must be non-empty for charAt(0).
        for (int i = 0; i < friends.size(); i++) {
            String letter = "" + friends.get(i).getPinyin().charAt(0);
            // 选择listview位置
            if (s.equals(letter)) {
                listView.setSelection(i);
                break;
            }
        }
        // The popup shows even when no friend matched the letter.
        showCurrentWord(s);

    }

    private void showCurrentWord(String s) {
        showView.setText(s);
        if (!isScale) {
            isScale = true;
            ViewPropertyAnimator.animate(showView).scaleX(1.f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(showView).scaleY(1.f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        // Dropping the pending hide on each touch makes the popup shrink 1500 ms after the last
        // touch. For example, touches at 0 ms and 1000 ms start the shrink at 2500 ms, and it ends
        // at 2950 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(showView).scaleX(0.f).setDuration(450).start();
                ViewPropertyAnimator.animate(showView).scaleY(0.f).setDuration(450).start();
                // Reset so that the next touch grows the popup again.
                isScale = false;
            }
        }, 1500);
    }

    /**
     * Builds a Friend for each server entry and appends it to the friends field, so two calls
     * would leave both sets in the list. It returns that same list, not a copy.
     */
    private ArrayList<Friend> fillList(FriendBasicis basicis) {
        Friend f;
        for (NotAddFriend friend : basicis.getData()) {
            f = new Friend(friend.getUser_name());
            f.setNickName(friend.getName());
            f.setStatus(friend.getStatus());
            f.setAvatar(friend.getUser_avatar());
            f.setAccountid(friend.getUid());
            friends.add(f);
        }
        return friends;
    }

    @OnClick({R.id.menu_image_zero})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_chart_home_list;
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code 0 identifies this activity's permission request when the result comes back.
        return 0;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    @Override
    public void requestPermissionsFail() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to the mPermissionHelper built in init, after the base
        // activity's own handling.
        mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCallBack(int code, int index) {
        // Codes come from MyAdapter, with 0 for an avatar tap and 1 for the add button. The index
        // is the row position in friends.
        switch (code) {
            case 0:
                UserProfileActivity.start(this, friends.get(index).getAccountid() + "");
                break;
            case 1:
                // Any status other than 0 ignores the add tap; the adapter shows the add button as
                // selected for status 1.
                if (friends.get(index).getStatus() == 0) {
                    //不是好友,发送好友申请
                    new UserConfiguration().InsertWangYiServiceVerify(friends.get(index).getAccountid() + "", false, this);
                }
                break;
        }
    }
}
