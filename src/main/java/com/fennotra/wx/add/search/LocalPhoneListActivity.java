/*
 * Shows the phone's contacts in a sorted list whose rows can be ticked to build one SMS
 * invitation. On creation, OpenPhoneList reads the contacts as a JSON string through PhoneUtils,
 * parses it into PhoneTo objects, copies name and mobile into PhoneItem rows and sorts them before
 * handing them to the adapter. The letter index bar scrolls the list and flashes the touched
 * letter in a popup that hides itself after a delay. Row clicks keep the counter tag and the
 * invitationList map in step, and the invite button joins the ticked numbers into one smsto
 * address.
 */
package com.fennotra.wx.add.search;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.fennotra.wx.R;
import com.fennotra.wx.add.InviteView;
import com.fennotra.wx.add.been.Friend;
import com.fennotra.wx.add.been.PhoneItem;
import com.fennotra.wx.add.been.PhoneTo;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.search.adapter.PhoneInviteAdapter;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.PermissionHelper;
import com.fennotra.wx.add.tools.PermissionInterface;
import com.fennotra.wx.add.tools.PhoneUtils;
import com.fennotra.wx.add.tools.QuickIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class LocalPhoneListActivity extends AppCompatActivity implements QuickIndexView.OnTouchLetterListener, AdapterView.OnItemClickListener ,View.OnClickListener, PermissionInterface {
    private String TAG=LocalPhoneListActivity.class.getName();
    private String phoneList;
    private List<PhoneTo> toList;
    ListView listViews;
    RelativeLayout show_invite;
    QuickIndexView indexView;
    TextView showView,show_number;
    private List<PhoneItem> list=new ArrayList<>();
    /**
     * Posts the delayed hide of the letter popup; only one such hide is kept pending at a time.
     */
    private   Handler handler;
    /**
     * True from the start of the grow animation until the hide runs, so repeated letter touches
     * don't restart the grow.
     */
    private   boolean isScale=false;
    /**
     * Number of ticked rows, shown in show_number; the invite button is visible only while it is
     * above zero.
     */
    private int tag=0;
    /**
     * Maps list position to mobile number; the TreeMap iterates in ascending position, so the SMS
     * recipients follow list order.
     */
    private TreeMap<Integer,String> invitationList=new TreeMap<>();
    private ArrayList<Friend> friends=new ArrayList<>();
    private PermissionHelper mPermissionHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_phone_list);
        handler=new Handler();
        init();
    }

    public void init() {
        listViews = (ListView)findViewById(R.id.listView_itemt);
        indexView = (QuickIndexView)findViewById(R.id.indextView);
        showView =(TextView)findViewById(R.id.showView);
        show_invite=(RelativeLayout)findViewById(R.id.show_invite);
        show_number=(TextView)findViewById(R.id.show_number);
        ((TextView)findViewById(R.id.title)).setText("邀请手机联系人");
        ImageView imageView=(ImageView)findViewById(R.id.menu_image_zero);
        imageView.setImageResource(R.drawable.icon_left_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        show_invite.setOnClickListener(this);
        mPermissionHelper = new PermissionHelper(this, this);
        mPermissionHelper.requestPermissions();
        // The popup starts at scale 0, so it stays invisible until the first letter is touched.
        ViewHelper.setScaleX(showView,0);
        ViewHelper.setScaleY(showView,0);
    }

    @Override
    public int getPermissionsRequestCode() {
        return 0;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    @Override
    public void requestPermissionsSuccess() {
        OpenPhoneList();
    }

    @Override
    public void requestPermissionsFail() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void OpenPhoneList() {
        try {
            Log.e(TAG, "PhoneList is : 1");
            phoneList = PhoneUtils.getPhone(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "PhoneList is :" + phoneList);
        toList= JsonUtil.JsonOutObject(phoneList,PhoneTo.class);
        for (PhoneTo phoneTo : toList) {
            PhoneItem item =new PhoneItem();
            item.setName(phoneTo.getName());
            item.setMobile(phoneTo.getMobile());
            list.add(item);
        }
        // Sorts with PhoneItem's own compareTo; onTouchLetter scans in this order and stops at the
        // first match.
        Collections.sort(list);
        Log.e(TAG, "PhoneList list :" + list.size());
        indexView.setOnTouchLetterListener(this);
        PhoneInviteAdapter adapter=new PhoneInviteAdapter(list,this);
        listViews.setAdapter(adapter);
        listViews.setOnItemClickListener(this);
    }

    @Override
    public void onTouchLetter(String word) {
        // Scans from the top and scrolls to the first row whose pinyin starts with the touched
        // letter, so each row needs a non-empty pinyin for charAt(0).
        for (int i = 0; i < list.size(); i++) {
            // 遍历ListView上所有item对应的数据
            PhoneItem name = list.get(i);
            String currentWord = name.getPinyin().charAt(0)+"";
            // 如果对应到手指按下的字母，则将ListView的titile显示到该字母
            if (word.equals(currentWord)) {
                listViews.setSelection(i);
                break;// 终止循环遍历
            }
        }
        // 在TextView上面显示手指当前按住哪个字母
        showCurrentWord(word);
    }

    /**
     * Sets the letter and, unless the popup is already shown, grows it on X and Y from 0 to 1 with
     * an overshoot over 450 ms; the popup then stays up while the finger moves and shrinks 1.5 s
     * after the last call.
     */
    private void showCurrentWord(String word) {
        showView.setText(word);

        if (! isScale) {
            isScale = true;
            ViewPropertyAnimator
                    .animate(showView)
                    .scaleX(1)
                    .setInterpolator(new OvershootInterpolator())//设置插值器
                    .setDuration(450)//设置动画执行时长
                    .start();
            ViewPropertyAnimator
                    .animate(showView)
                    .scaleY(1)
                    .setInterpolator(new OvershootInterpolator())
                    .setDuration(450)
                    .start();
        }
        // Drops the previously scheduled hide before posting a new one, so only the latest touch
        // starts the 1.5 s countdown.
        handler.removeCallbacksAndMessages(null);

        // 1.5秒之后让TextView隐藏
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator
                        .animate(showView)
                        .scaleX(0)
                        .setDuration(450)
                        .start();
                ViewPropertyAnimator
                        .animate(showView)
                        .scaleY(0)
                        .setDuration(450)
                        .start();
                isScale = false;
            }
        }, 1500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on each row being a LinearLayout whose second child is the InviteView; another
        // row layout would fail this cast.
        LinearLayout row= (LinearLayout) view;
        InviteView im= (InviteView) row.getChildAt(1);
        boolean state1=im.GetState();
        if (state1){
            im.SetState(false);
        }else{
            im.SetState(true);
        }
        // Passes the new state (the opposite of the old one) and the row's mobile number as the
        // value stored for the invitation.
        InviteList(position, list.get(position).getMobile(), !state1,tag);
    }

    /**
     * 选择邀请好友，并汇总
     */
    private void InviteList(int position, String mobile, boolean state,int tags) {
        // Example: ticking two rows takes tag from 0 to 1, which shows the invite button, then to
        // 2; unticking both brings it back to 0 and hides the button, and each untick removes that
        // position from invitationList.
        if (state){
            tag++;
            show_number.setText(""+tag);
            if (tag==1){
                show_invite.setVisibility(View.VISIBLE);
            }
        }else{
            if (tag>=1){
                tag--;
            }
            show_number.setText(""+tag);
            if (tag==0){
                show_invite.setVisibility(View.GONE);
            }
        }
        if (state){
            invitationList.put(position,mobile);
        }else{
            invitationList.remove(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.show_invite:
                String invite=null;
                // Joins the numbers with ';' in position order, e.g. rows 0 and 3 give "n0;n3";
                // the button is visible only while a row is ticked, so the loop normally sees at
                // least one value.
                for (String s : invitationList.values()) {
                    if (invite==null){
                        invite=s;
                    }else{
                        invite+=";"+s;
                    }
                }
                Log.e("LocalPhoneListActivity","Choose list is:"+invite);
                Uri smsToUri = Uri.parse("smsto:" + invite.trim());
                // 创建短信的声明
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                // 设置短信的默认内容
                intent.putExtra("sms_body", "我正在使用网信,一款为有共同兴趣爱好用户打造的聊天交友工具。"+ DefaultConfiguration.shareUrl);
                // RESULT_OK is -1, and a negative request code makes this start the composer
                // without delivering a result back.
                startActivityForResult(intent, RESULT_OK);
                break;
            case R.id.menu_image_zero:
                this.finish();
                break;
        }
    }
}
