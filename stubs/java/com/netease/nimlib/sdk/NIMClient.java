// Stand-in for the IM SDK's client entry point: one in-memory service per app process, no network.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    static Context context;
    static SDKOptions options;
    static boolean notification;
    static StatusBarNotificationConfig statusBarConfig;

    public static void init(Context c, LoginInfo info, SDKOptions o) {
        context = c.getApplicationContext();
        options = o;
        statusBarConfig = o == null ? null : o.statusBarNotificationConfig;
        services.clear();
        NimServerSide.start();
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        Object s = services.get(cls);
        if (s == null) {
            try {
                s = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
            services.put(cls, s);
        }
        return (T) s;
    }

    /**
     * This only stores the flag and nothing is shown or held back, unlike the IM SDK, which turns
     * its status-bar notifications on or off.
     */
    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }
}
