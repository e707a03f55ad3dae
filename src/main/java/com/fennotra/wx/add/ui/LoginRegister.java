/*
 * Registration screen that collects a phone number, a nickname, a verification code and a password
 * typed twice. Tapping the code button checks the number and starts a 60-second countdown, whose
 * ticks arrive in handlerTo and keep the button locked until they reach zero. Tapping submit
 * validates the fields in RegistUser and posts the request. On success it stores the returned
 * tokens and phone and opens the logged-in screen. Focus changes highlight the icon and underline
 * paired with the focused field.
 */
package com.fennotra.wx.add.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Register;
import com.fennotra.wx.add.function.Verification;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.StartTimer;

import java.util.HashMap;

public class LoginRegister extends BaseActivity implements View.OnFocusChangeListener,View.OnClickListener{

    private final String TAG=this.getClass().getName();

    @BindView(R.id.menu_image_zero)
    ImageView menu_image_zero;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rg_edit_input_accent)
    EditText accent;
    @BindView(R.id.rg_editText4)
    EditText nickName;
    @BindView(R.id.rg_edit_input_password)
    EditText inputVerification;
    @BindView(R.id.rg_editText2)
    EditText inputNewPws;
    @BindView(R.id.rg_editText3)
    EditText inputAginPws;

    /**
     * The order of ids sets the indexes used in onFocusChange: 0 phone, 1 nickname, 2 code, 3 new
     * password, 4 repeated password. The views array below must keep the same order.
     */
    @BindViews({R.id.rg_icon_phone,R.id.rg_imageView5,R.id.rg_imageView2,R.id.rg_imageView3,R.id.rg_imageView4})
    ImageView[] imageViews;
    @BindViews({R.id.rg_view,R.id.rg_view5,R.id.rg_view2,R.id.rg_view3,R.id.rg_view4})
    View[] views;
    @BindView(R.id.rg_textView2)
    TextView getVerification;
    @BindView(R.id.rg_btn_login)
    Button agreeUpdate;

    @Override
    public void init(Bundle savedInstanceState) {

        // Every input shares this activity as its focus listener, so onFocusChange needs a case
        // for each of these ids.
        accent.setOnFocusChangeListener(this);
        nickName.setOnFocusChangeListener(this);
        inputVerification.setOnFocusChangeListener(this);
        inputAginPws.setOnFocusChangeListener(this);
        inputNewPws.setOnFocusChangeListener(this);

        title.setText("注册");

        menu_image_zero.setImageResource(R.drawable.icon_left_back);
        menu_image_zero.setVisibility(View.VISIBLE);
        menu_image_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginRegister.this.finish();
            }
        });

    }

    @Override
    @OnClick({R.id.rg_textView2,R.id.rg_btn_login,R.id.rg_linearLayout})
    public void onClick(View v){

        // Read on every click, though only the code and submit branches use it.
        String mobile=accent.getText().toString();

        switch (v.getId()){

            case R.id.rg_textView2:

                // Only the length is checked: a ten-digit entry such as 1380013800 gets the format
                // toast, and any eleven characters pass.
                if (TextUtils.isEmpty(mobile)){
                    Toast.makeText(this,"请先输入电话号码",Toast.LENGTH_SHORT).show();
                }else if (mobile.length()!=11){

                    Toast.makeText(this,"电话号码输入格式有误",Toast.LENGTH_SHORT).show();

                }else {

                    //获取验证码 ，开启倒计时
                    Verification.GetVerification(mobile,"1");

                    // handlerTo treats each message's arg1 as the seconds left in this countdown.
                    StartTimer.LaunchTimer(60,handlerTo);
                }

                break;

            case R.id.rg_btn_login:

                RegistUser(mobile,inputVerification.getText().toString(),nickName.getText().toString(),
                        inputNewPws.getText().toString(),inputAginPws.getText().toString());

                break;

            case R.id.rg_linearLayout:

                // Targets the agreement screen by a class-name string, so renaming that class is
                // not caught at compile time.
                SmipleJumpClass(new Intent(),"com.fennotra.wx.add.ui.AgreeAndRegistActivity");

                break;
        }

    }

    /**
     * Checks run in a fixed order and only the first failure is shown: any empty field, then
     * nickname length outside 2 to 20, then a password mismatch, then password length outside 6 to
     * 16. For example, passwords 12345 and 12345 stop at the length check, while 123456 and
     * 1234567 stop at the mismatch before length is looked at.
     */
    private void RegistUser(String mobile, String code, String user_name, String password, String password1) {

        if (TextUtils.isEmpty(mobile)||TextUtils.isEmpty(code)||TextUtils.isEmpty(user_name)||
                TextUtils.isEmpty(password)||TextUtils.isEmpty(password1)){

            ToastData("您有信息尚未填写");
        }else if (user_name.length()<2||user_name.length()>20){

            ToastData("用户名由2-10位数字或字母、汉字、下划线组成！");

        }else if (!password.equals(password1)){

            ToastData("两次输入密码不一致,请重新输入");

        }else if (password.length()<6||password.length()>16){

            ToastData("用户密码由6-16位数字或字母组成！");

        }else {

            HashMap<String,String> myHashMap=new HashMap<>();
            myHashMap.put("mobile",mobile);
            myHashMap.put("code",code);

            Log.e(TAG,"code ：entered");

            myHashMap.put("method","User|userRegister");
            myHashMap.put("user_name",user_name);
            myHashMap.put("password",password);
            myHashMap.put("password1",password1);

            // The map passes through DefaultConfig.AddMap before posting. The result comes back as
            // a string and is parsed right away in this click handler.
            String totalResult= GetPost.post(DefaultConfig.AddMap(myHashMap));
            Log.e(TAG,"result :"+JsonUtil.JsonStatus(totalResult));

            // A status of 1 counts as success; any other value shows the message taken from the
            // same response.
            if (JsonUtil.JsonStatus(totalResult)==1){

                Register result = JsonUtil.JsonObject(totalResult, Register.class);

                SaveUserData saveUserData=new SaveUserData(this);
                saveUserData.InDefaultConfiguration(result.getData().getYunxin_token(),
                        result.getData().getApp_token(),result.getData().getUid(),result.getData().getUser_mobile());

                // The in-memory phone is re-read from the field now, while the stored phone uses
                // the mobile value read when the click began.
                DefaultConfiguration.phone= accent.getText().toString();

                new SaveUserData(this).Input("phone",mobile);

                SmipleJumpClass(new Intent(),"com.fennotra.wx.add.ui.LoginedMessage");

            }else {

                ToastData(JsonUtil.JsonMessage(totalResult));

            }
        }

    }

    @Override
    public void onFocusChange(View view, boolean b) {

        // Each case turns on the selected state of the icon and underline at one index when the
        // field gains focus, and turns it off when focus is lost. An id with no case is ignored.
        switch (view.getId()){

            case R.id.rg_edit_input_accent:

                if (b){

                    imageViews[0].setSelected(true);
                    views[0].setSelected(true);

                }else {

                    imageViews[0].setSelected(false);
                    views[0].setSelected(false);

                }
                break;

            case  R.id.rg_edit_input_password:

                if (b){

                    imageViews[2].setSelected(true);
                    views[2].setSelected(true);

                }else {

                    imageViews[2].setSelected(false);
                    views[2].setSelected(false);
                }
                break;

            // The nickname field maps to index 1 because its icon and underline are second in the
            // bound arrays.
            case R.id.rg_editText4:

                if (b){

                    imageViews[1].setSelected(true);
                    views[1].setSelected(true);
                }else {

                    imageViews[1].setSelected(false);
                    views[1].setSelected(false);
                }

                break;

            case R.id.rg_editText2:

                if (b){

                    imageViews[3].setSelected(true);
                    views[3].setSelected(true);

                }else {

                    imageViews[3].setSelected(false);
                    views[3].setSelected(false);

                }
                break;

            case R.id.rg_editText3:

                if (b){

                    imageViews[4].setSelected(true);
                    views[4].setSelected(true);

                }else {

                    imageViews[4].setSelected(false);
                    views[4].setSelected(false);

                }

                break;
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_register;
    }

    /*
        接受定时器事件，修改验证码状态
     */
    private Handler handlerTo=new Handler(){
        // Built with the no-argument constructor during field initialisation, so messages run on
        // the looper of the thread that constructed the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int nowTimer=msg.arg1;

            // Once unbinding has nulled the field, a late tick is dropped instead of touching a
            // released view.
            if (getVerification==null)
                return;

            // A positive count such as 42 disables the button and shows "42 s" in the line colour.
            // Zero or below restores the label, the select colour and clicks.
            if (nowTimer>0){

                if (getVerification!=null)
                    getVerification.setEnabled(false);

                if (getVerification!=null)
                    getVerification.setText(nowTimer+" s");

                if (getVerification!=null)
                    getVerification.setTextColor(getResources().getColor(R.color.colorLine));
            }else {

                if (getVerification!=null)
                    getVerification.setEnabled(true);

                if (getVerification!=null)
                    getVerification.setText("获取验证码");

                if (getVerification!=null)
                    getVerification.setTextColor(getResources().getColor(R.color.color_select));

            }

        }
    };

}
