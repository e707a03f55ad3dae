/*
 * Logs a user into the NIM service with an account and token, showing a cancellable progress
 * dialog meanwhile. WYLogin starts the request and keeps its future in loginRequest. The dialog's
 * cancel listener and each of the three callbacks go through onLoginDone, which clears that future
 * and hides the dialog. On success it saves user data, sets the cached account, persists the
 * credentials and applies notification settings. It then opens MainActivity and finishes the
 * calling activity.
 */
package com.fennotra.wx.add.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennotra.wx.DemoCache;
import com.fennotra.wx.R;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.config.preference.Preferences;
import com.fennotra.wx.config.preference.UserPreferences;
import com.fennotra.wx.main.activity.MainActivity;

public class WangYiLogin {
    private String TAG = getClass().getName();
    private final Context context;

    public WangYiLogin(Context context) {
        this.context = context;
    }

    /**
     * Non-null only while a login is in flight; the cancel listener checks it, so a cancel after
     * completion does nothing.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Uses account and token unchanged; the progress dialog is shown before the
     * request so cancel can abort it.
     */
    public void WYLogin(final String account, final String token, final Activity activity) {
        // 显示登录等待框
        DialogMaker.showProgressDialog(context, null, context.getString(R.string.logining), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The null check skips the abort when the dialog is cancelled before loginRequest
                // is assigned or after a callback has already cleared it.
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "login success");
                SaveUserData saveUserData = new SaveUserData(context);
                // Stores the phone value from DefaultConfiguration, not the account argument
                // passed in.
                saveUserData.Input("phone", DefaultConfiguration.phone);
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);

                // 初始化消息提醒
                initNotificationConfig();
                MainActivity.start(context, null, 1);
                activity.finish();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // These two codes show the login_failed string resource; any other code shows a
                // message with the numeric code appended.
                if (code == 302 || code == 404) {
                    ToastHelper.showToast(context, R.string.login_failed);
                } else {
                    ToastHelper.showToast(context, "登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(context, R.string.login_exception);
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }


    /**
     * Returns the MD5 of the password when the manifest app key matches either of the two listed
     * keys. Otherwise it returns the password unchanged, including when readAppKey returns null.
     */
    private String tokenFromPassword(String password) {
        String appKey = readAppKey(context);
        boolean isDemo = "YOUR_DEMO_APP_KEY_1".equals(appKey)
                || "YOUR_DEMO_APP_KEY_2".equals(appKey);

        return isDemo ? MD5.getStringMD5(password) : password;
    }

    /**
     * Reads the app key from the application's manifest meta-data. Any exception, such as a
     * missing package or a null metaData bundle, is printed and null is returned.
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

    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status-bar config has been stored yet, this falls back to the DemoCache config
        // and persists it, so later logins read it from preferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
}
