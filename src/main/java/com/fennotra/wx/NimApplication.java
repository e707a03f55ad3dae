/*
 * Sets up process-wide services at app start: crash reporting, leak detection, push notifications,
 * the IM client with any stored login, and the customer-service SDK, with UIKit and push-handler
 * setup limited to the main process. A static application context and a data manager are exposed
 * to the rest of the app. Lifecycle callbacks count started activities to detect leaving and
 * returning. On return, if the safe password preference for DefaultConfiguration.uid is on,
 * SafeActivity is launched unless it is the activity being started.
 */
package com.fennotra.wx;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.fennotra.wx.add.GlideImageLoader;
import com.fennotra.wx.add.safe.SafeActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.chatroom.ChatRoomSessionHelper;
import com.fennotra.wx.config.preference.Preferences;
import com.fennotra.wx.config.preference.UserPreferences;
import com.fennotra.wx.contact.ContactHelper;
import com.fennotra.wx.data.AppDataManager;
import com.fennotra.wx.data.DataManager;
import com.fennotra.wx.data.prefs.PreferencesRepository;
import com.fennotra.wx.event.DemoOnlineStateContentProvider;
import com.fennotra.wx.mixpush.DemoMixPushMessageHandler;
import com.fennotra.wx.mixpush.DemoPushContentProvider;
import com.fennotra.wx.redpacket.NIMRedPacketClient;
import com.fennotra.wx.session.NimDemoLocationProvider;
import com.fennotra.wx.session.SessionHelper;

public class NimApplication extends Application {

    public static int inputTag;
    public static ModuleProxy proxy;
    // 打开已读未读通知
    public static boolean showTag = true;
    /**
     * Set in onCreate, so getContext returns null if called before the application has been
     * created.
     */
    private static Context sContext;
    /**
     * Built from the singleton preferences repository and reached through getDataManager once
     * onCreate has run.
     */
    private DataManager dataManager;

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so MultiDex is installed before any class in a
        // secondary dex file can be loaded by the setup below.
        super.attachBaseContext(base);
        // 解决android 4.x解决方法数超65K问题
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is started first so that failures in the later setup steps can be
        // reported.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        sContext = getApplicationContext();
        dataManager = AppDataManager.getInstance(PreferencesRepository.getInstance(getApplicationContext()));
        // leakCanary init
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            // Installation is skipped when this process is LeakCanary's own heap analyzer process.
            LeakCanary.install(this);
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        jpushSet();
        // DemoCache gets the context before getLoginInfo, called on the next lines, stores the
        // account in it.
        DemoCache.setContext(this);
        // Registered before any activity starts, so appCount starts counting from zero.
        initBackgroundCallBack();
        // Runs in every process; the login info is null when no account or token is stored.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        /**
         * 以下逻辑只在主进程初始化时执行
         */
        if (NIMUtil.isMainProcess(this)) {
            /**
             * im模块初始化
             */
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            // 注册云信红包网络
            NIMRedPacketClient.init(this);

            // init pinyin
            PinYin.init(this);
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();
            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            //云信初始化
            NIMInitManager.getInstance().init(true);
        }
        // Sits outside the main-process check, so the customer-service SDK is initialized in every
        // process.
        Unicorn.init(this, "YOUR_UNICORN_APP_KEY", options(), new GlideImageLoader(getApplicationContext()));
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Options left at their defaults apart from a fresh status bar notification config.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        return options;
    }

    /**
     * Shared by the lifecycle callbacks below: the flag is set by leaveApp and cleared by
     * back2App, and appCount holds the number of started but not yet stopped activities.
     */
    private boolean isRunInBackground = false;
    private int appCount = 0;

    /**
     * jpush系统设置
     */
    private void jpushSet() {
        // Registered under style id 1, so notifications using that style show the launcher icon
        // with default sound, vibration and lights.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.ic_launcher;// 设置状态栏小图标
        // 默认的声音、震动和指示灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder); // 代表id为1样式有效

    }

    /**
     * Returns credentials only when both account and token are non-empty, otherwise null. The
     * cached account is lower-cased but LoginInfo keeps the stored case, so a stored "Alice" is
     * cached as "alice".
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * 初始化云信UIKit模块
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());
        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
        // 会话窗口的定制初始化。
        SessionHelper.init();
        // 聊天室
        ChatRoomSessionHelper.init();
        // 通讯录列表定制初始化
        ContactHelper.init();
        // 添加自定义推送文案以及选项
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        // 在线状态内容提供者
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";
        return options;
    }

    // 初始化后台返回界面回调
    private void initBackgroundCallBack() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                // An activity switch stops one and starts another, and a rotation stops one that is
                // only changing configurations; only a drop to zero outside a rotation counts as leaving.
                appCount--;
                // 判断是否已离开应用
                if (appCount == 0 && !activity.isChangingConfigurations()) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count rises before the flag check. With one activity, stopping drops
                // appCount to 0 and marks the app as in the background; the next start brings it
                // back to 1 and calls back2App.
                appCount++;
                // 判断是否从后台返回应用
                if (isRunInBackground) {
                    try {
                        System.out.println("Judge start activity is:" + activity.getTitle());
                        System.out.println("Judge start activity is:" + activity.getClass().getName());
                    } catch (Exception e) {
                    }
                    back2App(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 返回前台处理
     */
    private void back2App(Activity activity) {
        // The flag is cleared first, so later activity starts in the same foreground session do
        // not call back2App again.
        isRunInBackground = false;
        // Checking the simple class name keeps SafeActivity from launching itself again when it is
        // the activity being started after a return.
        if (UserPreferences.getTeamSafePassword(DefaultConfiguration.uid) && !activity.getClass().getSimpleName().equals("SafeActivity")) {
            SafeActivity.start(activity);
        }
    }

    /**
     * Only marks the app as in the background; the activity argument is not read.
     */
    private void leaveApp(Activity activity) {
        isRunInBackground = true;
    }

}
