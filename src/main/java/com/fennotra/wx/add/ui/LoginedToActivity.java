/*
 * Signs the stored phone number back in with a password. On success it saves the returned tokens
 * and flags the same way as LoginedMessage, but with login type "1", and it passes the response's
 * uid and token straight to WangYiLogin. The other links open the code login, LoginForget, or a
 * dialog for switching account or registering.
 */
package com.fennotra.wx.add.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.ObtainPicture;
import com.fennotra.wx.R;
import com.fennotra.wx.add.ChoosePictureDialog;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.JsonUtil;

public class LoginedToActivity extends BaseActivity {

    @BindView(R.id.lged_text_phone)
    TextView phone;
    @BindView(R.id.lged_edit_input_password)
    EditText input_password;
    @BindView(R.id.lged_btn_login)
    Button btn_login;
    @BindView(R.id.lged_msg_login)
    TextView msg_login;
    /**
     * The field named forget is bound to the lged_register id, whose click opens LoginForget.
     */
    @BindView(R.id.lged_register)
    TextView forget;
    /**
     * The field named more is bound to the lged_forget id, whose click opens the switch-account or
     * register dialog.
     */
    @BindView(R.id.lged_forget)
    TextView more;


    private String TAG = LoginedToActivity.class.getName();
    /**
     * Read once in init and reused for both the label and the login request, so a phone changed
     * elsewhere is not seen until the screen is recreated.
     */
    private String phoneText;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * Both overloads build the same intent; CLEAR_TOP with SINGLE_TOP reuses an existing instance
     * in the task.
     */
    public static void start(Context context, boolean isResult) {
        Intent intent = new Intent(context, LoginedToActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_logined_to;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        phoneText = new SaveUserData(this).Output("phone");
        phone.setText("+86 " + phoneText);
    }

    @OnClick({R.id.lged_btn_login, R.id.lged_msg_login, R.id.lged_register, R.id.lged_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lged_btn_login:
                // An empty password stops with a toast before any request is made.
                if (TextUtils.isEmpty(input_password.getText().toString())) {
                    ToastData("输入密码为空");
                    return;
                }
                // Type "1" marks a password login, as opposed to "2" for the code login screen.
                String result = LocalServiceLogin.LocalLogin(phoneText, input_password.getText().toString(), "1");
                if(TextUtils.isEmpty(result)){
                    ToastData("登录失败，请重试。");
                    return;
                }
                // Only status 1 counts as success; other statuses show the server's message.
                if (JsonUtil.JsonStatus(result) == 1) {
                    Login login = JsonUtil.JsonObject(result, Login.class);
                    SaveUserData data=  new SaveUserData(this);
                    // Stores tokens, uid, the cached phone and sl_id, followed by the three
                    // security flags.
                    data.InDefaultConfiguration(login.getData().getYunxin_token(), login.getData().getApp_token(), login.getData().getUid(), phoneText, login.getData().getSl_id());
                    data.Input("app_safe", login.getData().getIs_open_safe());
                    data.Input("app_mode", login.getData().getIs_open_safe_protect());
                    data.Input("app_pwd", login.getData().getIs_pay_pwd());

                    DefaultConfiguration.name= login.getData().getUser_name();
                    DefaultConfiguration.openSafe= login.getData().getIs_open_safe();
                    DefaultConfiguration.openMode= login.getData().getIs_open_safe_protect();
                    DefaultConfiguration.isPayPwd= login.getData().getIs_pay_pwd();


                    Log.e(TAG, "println login message is:" + login.getData().getUid());
                    // Uses the uid and token from this response directly rather than reading them
                    // back from DefaultConfiguration.
                    new WangYiLogin(this).WYLogin(login.getData().getUid(), login.getData().getYunxin_token(),this);

                } else {

                    ToastData(JsonUtil.JsonMessage(result));

                }
                break;
            case R.id.lged_msg_login:
                SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginedMessage");
                break;

            // The lged_register id leads to LoginForget, not to registration; registration is
            // reached through the dialog below.
            case R.id.lged_register:
                SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginForget");
                break;
            case R.id.lged_forget:
                // The callback opens LoginMessage for true and LoginRegister for false, and
                // dismisses the dialog in both cases.
                final ChoosePictureDialog choosePictureDialog = new ChoosePictureDialog(this);
                choosePictureDialog.SetItemOne("切换账号");
                choosePictureDialog.SetItemTwo("注册");
                choosePictureDialog.setObtainPicture(new ObtainPicture() {
                    @Override
                    public void onChooseMethod(boolean state) {
                        if (state) {
                            SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginMessage");
                        } else {
                            SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginRegister");
                        }
                        choosePictureDialog.dismiss();
                    }
                });
                choosePictureDialog.show();
                break;
        }
    }

}
