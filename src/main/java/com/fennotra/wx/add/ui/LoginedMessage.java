/*
 * Signs the user back in with a phone number already stored on the device, using an SMS
 * verification code. On every resume until the versions match, it asks the server for a version
 * record. That record also switches the moments entry in the shared DataManager on or off, and it
 * can open an update URL in the browser. The login button sends the stored phone and the typed
 * code to LocalServiceLogin with type "2". When the status is 1, it writes the returned tokens and
 * flags into SaveUserData and the static DefaultConfiguration fields, then hands off to
 * WangYiLogin. A 60-second countdown from StartTimer drives the verification link's label through
 * the handler.
 */
package com.fennotra.wx.add.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennotra.wx.DemoCache;
import com.fennotra.wx.NimApplication;
import com.fennotra.wx.ObtainPicture;
import com.fennotra.wx.R;
import com.fennotra.wx.add.ChoosePictureDialog;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.function.Verification;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.tools.StartTimer;
import com.fennotra.wx.config.preference.Preferences;
import com.fennotra.wx.config.preference.UserPreferences;
import com.fennotra.wx.data.DataManager;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginedMessage extends BaseActivity {
    @BindView(R.id.logined_edit_input_password)
    EditText input_password;
    @BindView(R.id.logined_getVerification)
    TextView getVerification;
    @BindView(R.id.logined_btn_login)
    Button login;
    /**
     * Order follows the id list: index 0 is the phone number label that init fills in; the other
     * two are the clickable links.
     */
    @BindViews({R.id.logined_text_number,R.id.logined_msg_login,R.id.logined_register})
    TextView[] textViews;
    private SaveUserData userData;

    /**
     * Becomes true only when the server version equals the installed versionName; until then each
     * onResume runs checkVersion again.
     */
    private boolean isNewApp;
    private String TAG = getClass().getName();
    /**
     * Set in init from the application object; checkVersion dereferences it, so it relies on init
     * having run first.
     */
    private DataManager dataManager;
    private AbortableFuture<LoginInfo> loginRequest;
    @Override
    protected void onResume() {
        super.onResume();
        if (!isNewApp) {
            checkVersion();
        }
    }
    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward and the
     * activities above it are removed, instead of a second copy being created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginedMessage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Posts the versionCheck request with type "1". An empty response returns without changing
     * anything. Any JSON or package lookup exception is swallowed and leaves isNewApp false, so
     * the next resume retries.
     */
    private void checkVersion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Index|versionCheck");
        map.put("type", "1");
        String resMsg = GetPost.post(DefaultConfig.AddMap(map));
        if (TextUtils.isEmpty(resMsg)) {
            return;
        } else {
            try {
                // Every field is read from the "data" object; getString throws when a key is
                // absent, which ends the whole method through the catch.
                JSONObject jsonObject = new JSONObject(resMsg).getJSONObject("data");
                String version = jsonObject.getString("version");
                String thirdName = jsonObject.getString("third_name");
                // Moments are enabled only when both third_name and third_url are non-empty; for
                // example, a name with an empty URL disables them.
                if (!TextUtils.isEmpty(thirdName)) {
                    String thirdUrl = jsonObject.getString("third_url");
                    if (!TextUtils.isEmpty(thirdUrl)) {
                        dataManager.enableMoments(true);
                        dataManager.setMomentsTitle(thirdName);
                        dataManager.setMomentsUrl(thirdUrl);
                    } else {
                        this.dataManager.enableMoments(false);
                    }
                } else {
                    dataManager.enableMoments(false);
                }
                String name = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                // The share URL is updated before the version comparison, so it is refreshed even
                // when no update is needed.
                if (!TextUtils.isEmpty(jsonObject.getString("url"))) {
                    DefaultConfiguration.shareUrl = jsonObject.getString("url");
                }
                // Exact string equality, so "1.2" against "1.2.0" counts as different and opens
                // the browser.
                if (name.equals(version)) {
                    isNewApp = true;
                    return;
                }
                // On a mismatch an ACTION_VIEW intent opens the server URL; because isNewApp stays
                // false, this repeats on every resume.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(jsonObject.getString("url") == null ? "" : jsonObject.getString("url"));
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_logined_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        dataManager = ((NimApplication) getApplication()).getDataManager();
        userData = new SaveUserData(this);
        // Shows the stored phone with a fixed +86 prefix.
        this.textViews[0].setText("+86 " + userData.Output("phone"));
    }

    @OnClick({R.id.logined_getVerification, R.id.logined_btn_login, R.id.logined_msg_login, R.id.logined_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logined_getVerification:
                GetVer(userData.Output("phone"));
                break;
            case R.id.logined_btn_login:
                // Stops with a toast when the code field is empty, so no request is sent.
                if (TextUtils.isEmpty(input_password.getText().toString())) {
                    ToastData("验证码输入为空");
                    return;
                }
                // Type "2" marks a code login; the password screen sends "1" through the same
                // call.
                String result = LocalServiceLogin.LocalLogin(userData.Output("phone"), input_password.getText().toString(), "2");
                if(TextUtils.isEmpty(result)){
                    ToastData("登录失败，请重试。");
                    return;
                }
                Log.e("TAG","resulADFJADHFAODHFAOSDFHAOISt is:"+JsonUtil.JsonStatus(result));
                // Status 1 means success; any other status shows the server's message and keeps
                // the user on this screen.
                if (JsonUtil.JsonStatus(result) == 1) {
                    Login login = JsonUtil.JsonObject(result, Login.class);
                    SaveUserData data=  new SaveUserData(this);
                    // Persists the Yunxin token, app token, uid, stored phone and sl_id, then the
                    // three security flags under app_safe, app_mode and app_pwd.
                    data.InDefaultConfiguration(login.getData().getYunxin_token(), login.getData().getApp_token(), login.getData().getUid(), userData.Output("phone"), login.getData().getSl_id());
                    data.Input("app_safe", login.getData().getIs_open_safe());
                    data.Input("app_mode", login.getData().getIs_open_safe_protect());
                    data.Input("app_pwd", login.getData().getIs_pay_pwd());

                    // The same flags are also held in static fields, which other screens in this
                    // process can read directly.
                    DefaultConfiguration.name= login.getData().getUser_name();
                    DefaultConfiguration.openSafe= login.getData().getIs_open_safe();
                    DefaultConfiguration.openMode= login.getData().getIs_open_safe_protect();
                    DefaultConfiguration.isPayPwd= login.getData().getIs_pay_pwd();
                    // Takes uid and yunxin_token from the static DefaultConfiguration fields,
                    // whereas LoginedToActivity passes the response values directly.
                    new WangYiLogin(this).WYLogin(DefaultConfiguration.uid, DefaultConfiguration.yunxin_token,this);
                } else {
                    ToastData(JsonUtil.JsonMessage(result));

                }
                break;
            case R.id.logined_msg_login:
                // Switches to the password login screen by class name.
                SmipleJumpClass(new Intent(), "com.fennotra.wx.add.ui.LoginedToActivity");
                break;
            case R.id.logined_register:
                // The dialog offers switching account or registering; the callback opens
                // LoginMessage for true and LoginRegister for false, and dismisses the dialog
                // either way.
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

    /**
     * Starts the 60-second countdown before the request, so the link is disabled even if sending
     * fails; the result is only logged.
     */
    private void GetVer(String phone) {
        StartTimer.LaunchTimer(60, handler);
        String result = Verification.GetVerification(phone, "2");
        Log.e(TAG, "login GetVer:" + result);
    }

    /**
     * msg.arg1 carries the seconds left: 42 shows "42 s" and disables the link, while 0 or less
     * restores the label and enables it. The null check skips ticks that arrive after the views
     * are unbound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.arg1;
            if(getVerification==null){
                return;
            }
            try {
                if (time > 0) {
                    getVerification.setText(time + " s");
                    getVerification.setEnabled(false);
                    getVerification.setTextColor(getResources().getColor(R.color.colorLine));
                } else {
                    getVerification.setText("获取验证码");
                    getVerification.setEnabled(true);
                    getVerification.setTextColor(getResources().getColor(R.color.color_select));
                }

            } catch (Exception e) {

            }

        }
    };

    /**
     * Returns the MD5 string of pwd when the manifest app key equals either of the two fixed
     * values, and otherwise returns pwd unchanged; a null key compares unequal, so pwd is
     * returned.
     */
    private String tokenFromPassword(String pwd) {
        String appKey = readAppKey(this);
        boolean isDemo = "NIM_APP_KEY_PLACEHOLDER_1".equals(appKey)
                || "NIM_APP_KEY_PLACEHOLDER_2".equals(appKey);
        return isDemo ? MD5.getStringMD5(pwd) : pwd;
    }
    /**
     * Reads com.netease.nim.appKey from the manifest metadata; returns null when the lookup fails,
     * including a NullPointerException from absent metadata, which the catch absorbs.
     */
    private static String readAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * If no status bar config has been saved yet, it falls back to DemoCache's config and saves
     * it, so later calls find a stored one.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
    /**
     * Finishing in onStop destroys this screen whenever it leaves the foreground, for example when
     * checkVersion opens the browser.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

}
