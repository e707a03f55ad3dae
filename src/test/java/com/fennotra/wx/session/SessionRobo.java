package com.fennotra.wx.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.RoboTest;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.ui.LocalServiceLogin;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.fennotra.wx.add.save.SaveUserData;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

import backend.BackendServer;
import backend.Contacts;
import backend.Store;

import java.util.LinkedHashSet;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs a user in to the backend and the IM stand-ins, with one friend; opens chats and drives them. */
abstract class SessionRobo extends RoboTest {
    /**
     * Static, so it is not reset between tests; each user() call takes the next value, giving
     * mobiles "13800141000", "13800141001" and so on.
     */
    private static int next = 1000;
    Store.User me, friend;
    NimServerSide far;
    Activity host;

    @Before
    public void signIn() throws Exception {
        startBackend();
        far = NimServerSide.get();
        me = user("韩梅梅");
        friend = user("李雷");
        // Adds friend to me's contact set only, creating the set on first use; the link is
        // one-way, and a repeated uid is ignored by the set.
        Contacts.friends.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(friend.uid);
        become(me);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Signs the given user in to the backend and the IM stand-in, as this device's user. */
    static void become(Store.User u) {
        // Signs in with the same password "abc123" that user() registers, then keeps the app token
        // and uid in DefaultConfiguration and the uid under "app_uid".
        DefaultConfiguration.app_token = JsonUtil.JsonObject(LocalServiceLogin.LocalLogin(u.mobile, "abc123", "1"), Login.class).getData().getApp_token();
        DefaultConfiguration.uid = u.uid;
        new SaveUserData(RuntimeEnvironment.getApplication()).Input("app_uid", u.uid);
        // The callback is empty, so the login's outcome is not checked here.
        NimUIKit.login(new LoginInfo(u.uid, u.yunxinToken), new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo result, Throwable exception) {
            }
        });
        idle();
    }

    Store.User user(String name) {
        Store.User u = BackendServer.store.addUser("1380014" + next++, name, "abc123");
        far.addUser(u.uid, name);
        return u;
    }

    MessageActivity p2p() {
        SessionHelper.startP2PSession(host, friend.uid);
        return follow(host, P2PMessageActivity.class);
    }

    MessageActivity team(String tid) {
        SessionHelper.startTeamSession(host, tid);
        return follow(host, MessageActivity.class);
    }

    /** Hands the result the picker finished with back to the chat that asked for it. */
    static void answer(Activity chat, Activity picker) {
        // The chat's next activity started for result supplies the request intent, so
        // receiveResult answers that request with the picker's result code and data.
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static void tap(ListView list, int position) {
        // The row view comes fresh from the adapter and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static ListView list(Activity chat) {
        return (ListView) chat.findViewById(android.R.id.list);
    }

    /** The chat's row of a message, as its adapter draws it. */
    static View row(Activity chat, int position) {
        ListView list = list(chat);
        return list.getAdapter().getView(position, null, list);
    }

    /** The first view under root that shows the given text. */
    static View find(View root, String text) {
        // Depth-first, a parent before its children and children in order, so the first TextView
        // whose whole text equals the given text wins; partial matches don't count, and null means
        // no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void press(Activity a, String text) {
        click(find(a.getWindow().getDecorView(), text));
    }
}
