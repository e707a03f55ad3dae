/*
 * Leaves a fresh user signed in before each test, as the login screens would: a backend user with
 * a token, matching DefaultConfiguration fields and an initialised IM client.
 */
package com.fennotra.wx.add.set;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import backend.BackendServer;
import backend.Settings;
import backend.Store;

import com.fennotra.wx.DemoCache;
import com.fennotra.wx.RoboTest;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A user signed in as the login screens leave one: known to the backend stand-in and to the IM stand-in. */
public abstract class SignedInTest extends RoboTest {
    private static int count;
    protected Store.User user;
    protected Settings.Me me;

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startBackend();
        // The static counter gives each user a new mobile, for example count 1 gives 13900000001.
        user = BackendServer.store.addUser(String.format("139%08d", ++count), "小王", "abc123");
        me = Settings.me(user);
        // The token is stored under the store's lock, keyed as "token" plus uid, the same value
        // app_token receives.
        synchronized (BackendServer.store) {
            BackendServer.store.tokens.put("token" + user.uid, user);
        }
        DefaultConfiguration.uid = user.uid;
        DefaultConfiguration.app_token = "token" + user.uid;
        DefaultConfiguration.name = user.name;
        DemoCache.setContext(app);
        NIMClient.init(app, new LoginInfo(user.uid, user.yunxinToken), null);
        UserPreferences.setStatusConfig(new StatusBarNotificationConfig());
        idle();
    }

    /** Hands the result a finished activity set back to the activity that started it. */
    protected static void back(Activity caller, Activity done) {
        // Delivers the finished activity's own intent, result code and result data to the caller;
        // idle() then runs the caller's handling.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }
}
