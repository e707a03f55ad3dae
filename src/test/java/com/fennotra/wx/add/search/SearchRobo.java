package com.fennotra.wx.add.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotra.wx.DemoCache;
import com.fennotra.wx.RoboTest;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.ui.LocalServiceLogin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import backend.BackendServer;
import backend.Contacts;
import backend.Store;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signs a fresh user in to the backend and the IM stand-ins; helpers to make others and drive screens. */
abstract class SearchRobo extends RoboTest {
    private static int next = 100;
    Store.User me;

    @Before
    public void signIn() throws Exception {
        startBackend();
        me = user("我自己");
        DefaultConfiguration.app_token = JsonUtil.JsonObject(LocalServiceLogin.LocalLogin(me.mobile, me.password, "1"), Login.class).getData().getApp_token();
        DefaultConfiguration.uid = me.uid;
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.uid, me.yunxinToken));
        DemoCache.setAccount(me.uid);
    }

    /** A user the backend and the IM far end both know. */
    static Store.User user(String name) {
        Store.User u = BackendServer.store.addUser("1390000" + String.format("%04d", next++), name, "abc123");
        NimServerSide.get().addUser(u.uid, name);
        return u;
    }

    void befriend(Store.User u) {
        Contacts.friends.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>()).add(u.uid);
        Contacts.friends.computeIfAbsent(u.uid, k -> new java.util.LinkedHashSet<>()).add(me.uid);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** Types a note into the latest text-entry dialog and presses the button with the given text. */
    static void answerDialog(String note, String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        ((TextView) find(root, "")).setText(note);
        click(find(root, button));
    }

    /** The first view under root whose text is the given one ("" finds the first EditText). */
    static View find(View root, String text) {
        if (root instanceof TextView && (text.isEmpty() ? root instanceof android.widget.EditText : text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
