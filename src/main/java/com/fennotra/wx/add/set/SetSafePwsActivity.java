/*
 * Sets a six-digit safe password through an on-screen keypad. Each digit is appended to st and
 * lights the indicator at index tag. Slots 0 to 5 hold the new password and slots 6 to 11 the
 * repeat, and st and tag must move in step. Confirming checks that both halves match and posts
 * "UserCenter|setSafePwd" through GetPost.post. On status 1 the screen marks the safe password as
 * set for the user and finishes with result 22, while back finishes with result 11.
 */
package com.fennotra.wx.add.set;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.config.preference.UserPreferences;

import java.util.HashMap;

public class SetSafePwsActivity extends BaseActivity {
    /**
     * Log tag built from the runtime class name.
     */
    private String        TAG                       = this.getClass().getName();
    @BindView(R.id.title)
    TextView              title;
    @BindView(R.id.menu_image_zero)
    ImageView             icon_back;
    /**
     * Ten digit keys, then delete at index 10 and confirm at index 11; init gives those two the
     * icon font.
     */
    @BindViews({R.id.safe_input_one, R.id.safe_input_two, R.id.safe_input_three, R.id.safe_input_four, R.id.safe_input_five,
            R.id.safe_input_six, R.id.safe_input_seven, R.id.safe_input_eight, R.id.safe_input_nine, R.id.safe_input_zero, R.id.safe_input_delete, R.id.safe_input_sure }) TextView[] clickText;
    /**
     * Indicator order is 0 to 5 for the new password and 6 to 11 for the repeat; a slot's selected
     * state shows that it is filled.
     */
    @BindViews({R.id.set_new_one, R.id.set_new_two, R.id.set_new_three, R.id.set_new_four, R.id.set_new_five, R.id.set_new_six,
            R.id.set_again_one, R.id.set_again_two, R.id.set_again_three, R.id.set_again_four, R.id.set_again_five, R.id.set_again_six }) ImageView[] setNewEdits;
    /**
     * Index of the next slot to fill. It stops at 11, so after the 12th digit the selected state
     * of slot 11 is what marks the input as full.
     */
    private int                   tag=0;
    /**
     * Digits typed so far, at most 12; its length equals the number of selected slots.
     */
    StringBuilder st=new StringBuilder();
    
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SetSafePwsActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_safe_pws;
    }
    
    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("设置安全密码");
        icon_back.setImageResource(R.drawable.icon_left_back);
        icon_back.setVisibility(View.VISIBLE);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        clickText[10].setTypeface(fontFace);
        clickText[11].setTypeface(fontFace);
    }

    @OnClick({R.id.menu_image_zero, R.id.safe_input_one, R.id.safe_input_two, R.id.safe_input_three,R.id.safe_input_four,R.id.safe_input_five,R.id.safe_input_six,R.id.safe_input_seven,R.id
            .safe_input_eight,R.id.safe_input_nine,R.id.safe_input_zero,R.id.safe_input_delete,R.id.safe_input_sure

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_image_zero:
                // Result code 11 tells the caller the user backed out without setting a password.
                setResult(11);
                finish();
                break;
            case R.id.safe_input_one:
                initInput("1");
                break;
            case R.id.safe_input_two:
                initInput("2");
                break;
            case R.id.safe_input_three:
                initInput("3");
                break;
            case R.id.safe_input_four:
                initInput("4");
                break;
            case R.id.safe_input_five:
                initInput("5");
                break;
            case R.id.safe_input_six:
                initInput("6");
                break;
            case R.id.safe_input_seven:
                initInput("7");
                break;
            case R.id.safe_input_eight:
                initInput("8");
                break;
            case R.id.safe_input_nine:
                initInput("9");
                break;
            case R.id.safe_input_zero:
                initInput("0");
                break;
            case R.id.safe_input_sure:
                ApplyFor();
                break;
            case R.id.safe_input_delete:
                DeleteInput();
                break;
                default:
                    break;
        }
    }

    private void ApplyFor() {
        // Example: st "123456123456" splits into "123456" and "123456", which match, so "123456"
        // is sent.
        if (st.toString().length()==12){
            String safeOne=st.toString().substring(0,6);
            String safeTwo=st.toString().substring(6,12);
            if (safeOne.equals(safeTwo)){
               UpdateSafePws(safeOne);
            }else {
                ToastData("两次输入密码不一致");
            }
        }else {
            ToastData("请先填密码");
        }
    }
    
    /**
     * When full (tag 11 with slot 11 selected), it clears slot 11 and removes the 12th digit while
     * tag stays at 11. Otherwise it removes the digit before tag and steps back, so with 3 digits
     * (tag 3) index 2 is removed and tag becomes 2. At tag 0 nothing happens.
     */
    private void DeleteInput() {
        Log.e("TAG","println start init:"+st.length());
        if (tag==11&&setNewEdits[tag].isSelected()){
            setNewEdits[tag].setSelected(false);
            st.deleteCharAt(tag);
        }else if (tag>=1){
            // This branch can only match when tag is 11, since a lower tag points at an empty
            // slot.
            if (setNewEdits[tag].isSelected()){
                st.deleteCharAt(tag);
                setNewEdits[tag].setSelected(false);
            }else{
                st.deleteCharAt(tag - 1);
                setNewEdits[tag - 1].setSelected(false);
                tag--;
            }
            Log.e("TAG","println end init:"+st.length());
        }
    }
    
    private void initInput(String s) {
        // Example: with 11 digits (tag 11), the 12th is appended, slot 11 is selected and tag
        // stays 11; a 13th press only shows the invalid-input toast.
        if (st.toString().length()<12) {
            st.append(s);
            setNewEdits[tag].setSelected(true);
            Log.e(TAG,"Request open Safe Mode :"+st.length());
            if (tag<11){
                tag++;
            }
        }else {
            ToastData("输入无效");
        }
    }

    private void UpdateSafePws(String safePws){
        // The same digits are sent as both safe_pwd and safe_pwd_confirm, since ApplyFor already
        // checked the repeat.
        HashMap<String,String> map=new HashMap<>();
        map.put("method","UserCenter|setSafePwd");
        map.put("type","1");
        map.put("safe_pwd",safePws);
        map.put("safe_pwd_confirm",safePws);
        map.put("token",DefaultConfiguration.app_token);
        // GetPost.post returns the reply as a string, so this waits for the request in the click
        // handler.
        String report=GetPost.post(DefaultConfig.AddMap(map));
        Log.e(TAG,"Request open Safe Mode ReportResult:"+report);
        int a=JsonUtil.JsonStatus(report);
        String message=JsonUtil.JsonMessage(report);
        // Only status 1 records the setting and closes; on any other status the screen shows the
        // server's message and stays open with the digits entered.
        if (a==1){
            // Stores a per-uid flag that the safe password is set.
            UserPreferences.setTeamSafePassword(DefaultConfiguration.uid,true);
            setResult(22);
            finish();
        }else {
            ToastData(message);
        }
    }
}
