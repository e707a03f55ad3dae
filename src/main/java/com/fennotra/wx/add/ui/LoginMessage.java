/*
 * Login by phone and verification code. On each resume, until the server's version matches the
 * installed one, checkVersion posts a version request. It updates DataManager's moments settings
 * and the share URL from the reply, and opens the returned URL when the versions differ.
 * Requesting a code sends type "2" and runs a 60-second countdown on the code button through
 * handler. Login sends the phone and code with login type "2". On status 1 it stores tokens and
 * flags through SaveUserData and DefaultConfiguration's static fields, then hands the uid and
 * token to WangYiLogin. Two other taps go to password login or registration.
 */
package com.fennotra.wx.add.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.function.Verification;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.StartTimer;
import com.fennotra.wx.data.DataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginMessage extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Despite its name, tapping this view opens password login.
     */
    @BindView(R.id.msg_msg_login)
    TextView numberLogin;
    /**
     * Submit button; a tap runs JudgeInput.
     */
    @BindView(R.id.msg_btn_login)
    TextView agreeUpdate;
    @BindViews({R.id.msg_icon_phone, R.id.msg_icon_password})
    ImageView[] imageViews;
    /**
     * Underlines, index-aligned with imageViews: 0 phone, 1 code.
     */
    @BindViews({R.id.view_message_one, R.id.view_message_two})
    View[] view;
    @BindView(R.id.msg_edit_input_accent)
    EditText accent;
    @BindView(R.id.msg_edit_input_password)
    EditText inputVerification;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu_text)
    TextView menu;
    @BindView(R.id.msg_getVerification)
    TextView getVerification;

    /**
     * Becomes true only when the server's version equals the installed versionName; while it is
     * false, every onResume calls checkVersion again.
     */
    private boolean isNewApp = false; //是否已是最新版本，true表示无需更新
    private final String TAG = getClass().getSimpleName();
    private DataManager dataManager;


    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isNewApp)
            checkVersion();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP: if an instance is already in the task, the activities above it
     * finish and that instance receives the intent instead of a new one being created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginMessage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Moments settings written in checkVersion go to the application's DataManager, so they
        // outlive this activity.
        dataManager = ((NimApplication) getApplication()).getDataManager();
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(this);
        accent.setOnFocusChangeListener(this);
        inputVerification.setOnFocusChangeListener(this);
        title.setText("验证码登录");
    }

    private void checkVersion() {
        Map<String, String> parm = new HashMap<>();
        String string = null;
        parm.put("method", "Index|versionCheck");
        parm.put("type", "1");
        string = GetPost.post(DefaultConfig.AddMap(parm));
        // A null or empty reply leaves isNewApp false, so the next resume tries again.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        // getString throws on a missing key; the catch then ends the method and leaves isNewApp
        // unchanged.
        try {
            JSONObject s = new JSONObject(string);
            JSONObject data = s.getJSONObject("data");
            String version = data.getString("version");
            String thirdName = data.getString("third_name");
            // Moments are enabled only when both third_name and third_url are non-empty; any other
            // case disables them.
            if (!TextUtils.isEmpty(thirdName)) {
                String thirdUrl = data.getString("third_url");
                if (!TextUtils.isEmpty(thirdUrl)) {
                    dataManager.enableMoments(true);
                    dataManager.setMomentsTitle(thirdName);
                    dataManager.setMomentsUrl(thirdUrl);
                } else {
                    dataManager.enableMoments(false);
                }
            } else {
                dataManager.enableMoments(false);
            }
            String appVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName; //获取当前版本
            if (!TextUtils.isEmpty(data.getString("url"))) {
                DefaultConfiguration.shareUrl = data.getString("url");
            }
            // An exact string comparison: "1.2.0" against "1.2" counts as different and opens the
            // update URL.
            if (appVer.equals(version)) {
                isNewApp = true;
            } else {
                // Opens the URL in whatever app handles VIEW for it. isNewApp stays false, so
                // returning here repeats the check and can open it again.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content = Uri.parse(data.getString("url") == null ? "" : data.getString("url"));
                intent.setData(content);
                startActivity(intent);
            }
        } catch (Exception e) {
        }

    }


    @Override
    @OnClick({R.id.msg_getVerification, R.id.msg_btn_login, R.id.msg_msg_login, R.id.menu_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_getVerification:
                String phoneNumber = accent.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastData("请输入电话号码");
                }else {
                    GetVer(phoneNumber);
                }
                break;
            case R.id.msg_btn_login:
                JudgeInput(accent.getText().toString(), inputVerification.getText().toString());
                break;
            case R.id.msg_msg_login://密码登录
                SmipleJumpClass(new Intent(), "com.fennotra.wx.login.LoginActivity", 0);
                break;
            case R.id.menu_text://没有账号时，注册
                SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginRegister", 0);
                break;
        }
    }

    private void GetVer(String phoneNumber) {

        // The countdown starts before the request is sent. A status 0 reply is shown as a toast.
        StartTimer.LaunchTimer(60,handler);
        // Type "2" requests a login code; LoginForget uses "3".
        String BackStatus = Verification.GetVerification(phoneNumber, "2");
        Log.e(TAG, "login GetVer:" + BackStatus);
        if (JsonUtil.JsonStatus(BackStatus) == 0) {
            ToastData(JsonUtil.JsonMessage(BackStatus));
        }
    }


    /**
     * Same countdown as in LoginForget. arg1 holds the seconds left, and zero re-enables the
     * button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.arg1;
            if(getVerification == null)
                return;
            if(time > 0){
                getVerification.setText(time +" s");
                getVerification.setEnabled(false);
                getVerification.setTextColor(getResources().getColor(R.color.colorLine));
            }else {
                getVerification.setText("获取验证码");
                getVerification.setEnabled(true);
                getVerification.setTextColor(getResources().getColor(R.color.color_select));
            }
        }
    };
    /**
     * 判断用户输入的账号和验证码是否完整
     */
    private void JudgeInput(String accent, String code) {
        if (!TextUtils.isEmpty(accent) && !TextUtils.isEmpty(code)) {
            Login(accent, code);
        } else {
            ToastData("您有信息尚未填写");
        }
    }

    /**
     * 调用接口登陆
     */
    private void Login(String accent, String code) {
        // The code is passed where LocalLogin expects the password, with login type "2".
        String string = LocalServiceLogin.LocalLogin(accent, code, "2");
        // No reply at all (null or empty) gives a retry toast, and the user stays on this screen.
        if (TextUtils.isEmpty(string)) {
            ToastData("登录失败，请重试。");
        } else {
            Log.e(TAG, "login Login status:" + JsonUtil.JsonStatus(string));
            int status = JsonUtil.JsonStatus(string);
            String message = JsonUtil.JsonMessage(string);
            if (status == 1) {
                // GsonData maps the whole reply onto Login; its data section supplies the tokens,
                // uid, sl_id and flags used below.
                Login login = GsonData(string, Login.class);
                SaveUserData data = new SaveUserData(this);
                // Receives, in order, the yunxin token, the app token, the uid, the phone and
                // sl_id.
                data.InDefaultConfiguration(login.getData().getYunxin_token(), login.getData().getApp_token(),
                        login.getData().getUid(), accent, login.getData().getSl_id());

                // The three flags are saved under app_safe, app_mode and app_pwd and also copied
                // into static fields below.
                data.Input("app_safe", login.getData().getIs_open_safe());
                data.Input("app_mode", login.getData().getIs_open_safe_protect());
                data.Input("app_pwd", login.getData().getIs_pay_pwd()); //是否设置密码


                DefaultConfiguration.name = login.getData().getUser_name();
                DefaultConfiguration.openSafe = login.getData().getIs_open_safe();     //是否开通账户安全
                DefaultConfiguration.openMode = login.getData().getIs_open_safe_protect();  //保护模式
                DefaultConfiguration.isPayPwd = login.getData().getIs_pay_pwd();   //是否设置密码

                // WYLogin takes the uid and token from DefaultConfiguration's static fields rather
                // than from login. The activity is passed both to the constructor and as the last
                // argument.
                WangYiLogin wyLogin = new WangYiLogin(LoginMessage.this);
                wyLogin.WYLogin(
                        DefaultConfiguration.uid,
                        DefaultConfiguration.yunxin_token, this);
            } else {
                ToastData(message);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginRegister");
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_text;
    }

    /**
     * Sets the same-index icon and underline to the field's focus state, as in LoginForget.
     */
    @Override
    public void onFocusChange(View view, boolean focused) {
        switch (view.getId()) {
            case R.id.msg_edit_input_accent:
                if (focused) {
                    imageViews[0].setSelected(true);
                    this.view[0].setSelected(true);
                } else {
                    imageViews[0].setSelected(false);
                    this.view[0].setSelected(false);
                }
                break;
            case R.id.msg_edit_input_password:
                if (focused) {
                    imageViews[1].setSelected(true);
                    this.view[1].setSelected(true);
                } else {
                    imageViews[1].setSelected(false);
                    this.view[1].setSelected(false);
                }
                break;
        }
    }
}
