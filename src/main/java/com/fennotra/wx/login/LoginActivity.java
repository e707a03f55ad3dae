/*
 * Login screen for the app. init warns if offline, then wires the widgets. The login button sends
 * the account and password to LocalServiceLogin and parses its JSON reply. On success it stores
 * the tokens and flags through SaveUserData and the static DefaultConfiguration fields, then
 * passes the uid and yunxin token to WangYiLogin. The other links open separate screens. Focus
 * changes on the two inputs highlight the matching icon and underline, which
 * LoginActivity_ViewBinding fills in.
 */
package com.fennotra.wx.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.JudgeNetWork;
import com.fennotra.wx.add.ui.LocalServiceLogin;
import com.fennotra.wx.add.ui.LoginForget;
import com.fennotra.wx.add.ui.LoginMessage;
import com.fennotra.wx.add.ui.LoginRegister;
import com.fennotra.wx.add.ui.WangYiLogin;

/**
 * 登录/注册界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Tag for the focus-change log lines in onFocusChange.
     */
    private static final String TAG = "LoginActivity";

    /**
     * Intent extra key under which start(context, kickOut) stores the kick-out flag.
     */
    private static final String KICK_OUT = "KICK_OUT";
    /**
     * These four widgets are assigned in initView by findViewById, not by the binding, so initView
     * must run before initEvent sets listeners on them.
     */
    private TextView msg_login, register, forget;
    @BindView(R.id.lg_edit_input_accent)
    EditText user;
    @BindView(R.id.lg_edit_input_password)
    EditText pass;
    /**
     * Index 0 is the account row and index 1 the password row; onFocusChange relies on this order,
     * which the binding's arguments fix.
     */
    @BindViews({R.id.lg_view1_login, R.id.lg_view2_login})
    View[] views;
    @BindViews({R.id.lg_icon_phone_login, R.id.lg_icon_password_login})
    ImageView[] imageViews;
    private Button btn_login;

    public static void start(Context context) {
        // Plain entry point that opens the screen with the kick-out flag set to false.
        start(context, false);
    }

    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing LoginActivity and
        // reuses that instance, so repeated starts never stack a second login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        //网络状况判断
        if (!JudgeNetWork.isNetworkAvailable(this)) {
            // Only warns; setup continues, so the form still appears while offline.
            Toast.makeText(this, "当前无网络连接", Toast.LENGTH_LONG).show();
        }

        // Order matters: initEvent sets listeners on fields that initView assigns, so swapping
        // these calls would throw a NullPointerException.
        initView();
        initEvent();
    }


    /**
     * 设置监听事件
     */
    private void initEvent() {
        msg_login.setOnClickListener(this);
        register.setOnClickListener(this);
        forget.setOnClickListener(this);
        btn_login.setOnClickListener(this);

        user.setOnFocusChangeListener(this);
        pass.setOnFocusChangeListener(this);
    }


    /**
     * 初始化控件
     */
    private void initView() {
        msg_login = findViewById(R.id.lg_msg_login);
        register = findViewById(R.id.lg_register);
        forget = findViewById(R.id.lg_forget);
        btn_login = findViewById(R.id.lg_btn_login);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id, and ids not listed are ignored. Only the login button runs login
        // logic; the others open their screen without finishing this one.
        switch (v.getId()) {
            case R.id.lg_btn_login:
                CustomLogin(user.getText().toString(), pass.getText().toString());
                break;
            case R.id.lg_msg_login:
                startActivity(new Intent(LoginActivity.this, LoginMessage.class));
                break;
            case R.id.lg_register:
                startActivity(new Intent(LoginActivity.this, LoginRegister.class));
                break;
            case R.id.lg_forget:
                startActivity(new Intent(LoginActivity.this, LoginForget.class));
                break;

        }
    }

    /**
     * @param username 账号
     * @param pass     密码
     */
    private void CustomLogin(String username, String pass) {

        // TextUtils.isEmpty treats null and "" alike, so an empty field shows the "please fill in"
        // toast and never reaches the server.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pass)) {

            // The reply comes back as a JSON string from a direct call, and the third argument is
            // passed as given.
            String json = LocalServiceLogin.LocalLogin(username, pass, "1");

            // A null or empty reply counts as failure and returns before any parsing.
            if (TextUtils.isEmpty(json)) {

                ToastData("登录失败，请重试。");
                return;
            }

            String status = JsonUtil.JsonCtString(json, "status");

            // Only a status of "1" is treated as success; any other value shows the reply's
            // "message" field after the failure prefix.
            if (status.equals("1")) {

                // The whole reply is parsed into Login only on success, and every step below reads
                // from login.getData().
                Login login = new Gson().fromJson(json, Login.class);
                SaveUserData saveUserData = new SaveUserData(this);
                saveUserData.InDefaultConfiguration(login.getData().getYunxin_token(), login.getData().getApp_token(), login.getData().getUid(), username, login.getData().getSl_id());

                // These four values are written under "app_" keys and also copied into static
                // DefaultConfiguration fields, so a change to one set must be matched in the
                // other.
                saveUserData.Input("app_safe", login.getData().getIs_open_safe());
                saveUserData.Input("app_mode", login.getData().getIs_open_safe_protect());
                saveUserData.Input("app_pwd", login.getData().getIs_pay_pwd());
                saveUserData.Input("app_name", login.getData().getUser_name());

                DefaultConfiguration.name = login.getData().getUser_name();
                DefaultConfiguration.openSafe = login.getData().getIs_open_safe();
                DefaultConfiguration.openMode = login.getData().getIs_open_safe_protect();
                DefaultConfiguration.isPayPwd = login.getData().getIs_pay_pwd();

                // The final step uses the same uid and yunxin token that were just saved, with
                // this activity passed as both arguments.
                new WangYiLogin(this).WYLogin(login.getData().getUid(), login.getData().getYunxin_token(), this);

            } else {
                String message = JsonUtil.JsonCtString(json, "message");
                Toast.makeText(this, "登录失败:" + message, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "您有数据尚未填写", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Each input sets its icon and underline together: selected while focused, cleared on
        // blur.
        switch (v.getId()) {
            case R.id.lg_edit_input_accent:
                Log.e(TAG, "edit_input_accent onFocusChange is:" + hasFocus);
            {
                if (hasFocus) {
                    imageViews[0].setSelected(true);
                    views[0].setSelected(true);
                } else {
                    imageViews[0].setSelected(false);
                    views[0].setSelected(false);
                }
            }
            break;
            case R.id.lg_edit_input_password:
                Log.e(TAG, "edit_input_password onFocusChange is:" + hasFocus);
            {
                if (hasFocus) {
                    imageViews[1].setSelected(true);
                    views[1].setSelected(true);
                } else {
                    imageViews[1].setSelected(false);
                    views[1].setSelected(false);
                }
            }
            break;

        }

    }

    @Override
    public int getContentViewResId() {
        // The layout must contain every id looked up in initView and in LoginActivity_ViewBinding,
        // or binding fails at startup.
        return R.layout.login_activity;
    }
}
