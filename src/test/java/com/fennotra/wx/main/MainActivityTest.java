/*
 * Tests the main screen after an SMS-code sign-in: its tabs, the optional moments tab, the chat
 * and contact lists, friend requests, the rows of the me tab, QR scanning and logout.
 * NimServerSide is the far end of the messaging SDK. Tests add users, teams, friends, messages and
 * system messages to it before or after signing in, and the app's lists follow. Extra users are
 * created in both the backend store and the far end under the same uid. The moments name and URL
 * live in the shared backend store, so they are emptied after each test.
 */
package com.fennotra.wx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.set.SetDetailsActivity;
import com.fennotra.wx.add.ui.LoginMessage;
import com.fennotra.wx.contact.activity.UserProfileActivity;
import com.fennotra.wx.login.LoginActivity;
import com.fennotra.wx.main.activity.SystemMessageActivity;
import com.fennotra.wx.team.activity.AdvancedTeamJoinActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.qiyukf.unicorn.api.Unicorn;

import backend.BackendServer;
import backend.Contacts;
import backend.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainActivityTest extends ScreenTest {
    /**
     * Static counter that makes each extra user's mobile number unique across the run, starting at
     * 13781000000.
     */
    private static int others = 1000000;
    private NimServerSide far;
    private Store.User me;

    @Before
    public void farEnd() {
        // Kept in a field so each test can feed the far end users, teams, messages and friend
        // requests.
        far = NimServerSide.get();
    }

    @After
    public void noMoments() {
        BackendServer.store.thirdName = "";
        BackendServer.store.thirdUrl = "";
    }

    private Activity signIn() throws Exception {
        // The user is created once per test; a second call, as in the moments test, signs the same
        // user in again.
        if (me == null) me = user("abc123");
        Activity login = launch();
        click(login, R.id.lg_msg_login);
        Activity msg = next(login, LoginMessage.class);
        type(msg, R.id.msg_edit_input_accent, mobile);
        click(msg, R.id.msg_getVerification);
        // Reads the code the backend issued for this number after the request, so it matches the
        // one just sent.
        type(msg, R.id.msg_edit_input_password, BackendServer.store.code(mobile, "2"));
        click(msg, R.id.msg_btn_login);
        return assertSignedIn(msg, me);
    }

    private Store.User other(String name) {
        Store.User u = BackendServer.store.addUser("1378" + others++, name, "abc123");
        far.addUser(u.uid, name);
        return u;
    }

    private static List<String> tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    private static void tap(ListView list, int position) {
        // Builds the item view fresh from the adapter and passes the position as the row id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static View row(ListView list, int position) {
        // Builds a new view for the position rather than reading the one on screen, so it reflects
        // the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void signInShowsTheTabs() throws Exception {
        Activity main = signIn();
        // Without a moments name and URL the main screen has three tabs.
        assertEquals(Arrays.asList("聊天", "通讯录", "我"), tabs(main));
        assertEquals("小明", text(main, R.id.textView4));
    }

    @Test
    public void momentsOnlyWhenTheVersionCheckGivesNameAndUrl() throws Exception {
        BackendServer.store.thirdName = "发现";
        // A name alone is not enough; there are still three tabs.
        assertEquals(Arrays.asList("聊天", "通讯录", "我"), tabs(signIn()));

        BackendServer.store.thirdUrl = BackendServer.base + "page/moments";
        Activity main = signIn();
        // With both set, the moments tab appears third and its WebView loads the URL.
        assertEquals(Arrays.asList("聊天", "通讯录", "发现", "我"), tabs(main));
        assertEquals(BackendServer.base + "page/moments", shadowOf((WebView) main.findViewById(R.id.wv_moments)).getLastLoadedUrl());
    }

    @Test
    public void aMessageArrivingWhileTheChatsTabIsShownGetsItsRow() throws Exception {
        Store.User friend = other("韩梅梅");
        ListView chats = signIn().findViewById(R.id.session_list);
        // The list is empty before the message, so the row below can only come from the live
        // arrival.
        assertEquals(0, chats.getCount());
        // One hour back; the expected time is formatted here with the same month-day and
        // hour-minute pattern as the row.
        long sent = System.currentTimeMillis() - 3600_000;
        far.receive(friend.uid, sent, MessageBuilder.createTextMessage(friend.uid, SessionTypeEnum.P2P, "晚上一起吃饭"));
        assertEquals(1, chats.getCount());
        assertEquals("韩梅梅", text(row(chats, 0), R.id.message_name));
        assertEquals("晚上一起吃饭", text(row(chats, 0), R.id.message_content));
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(sent)), text(row(chats, 0), R.id.message_time));
    }

    @Test
    public void chatsAndContactsOpenTheirChat() throws Exception {
        Store.User friend = other("李雷");
        far.friends.add(friend.uid);
        far.addTeam("t1", "周末群", friend.uid);
        far.receive(MessageBuilder.createTextMessage(friend.uid, SessionTypeEnum.P2P, "你好"));
        far.receive(MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "大家好"));
        Activity main = signIn();

        ListView chats = main.findViewById(R.id.session_list);
        // The team chat is listed first and the one-to-one chat second, and tapping each opens the
        // matching chat screen titled with its name.
        assertEquals(Arrays.asList("周末群", "李雷"), Arrays.asList(text(row(chats, 0), R.id.message_name), text(row(chats, 1), R.id.message_name)));
        tap(chats, 0);
        assertEquals("周末群", next(main, MessageActivity.class).getTitle());
        tap(chats, 1);
        assertEquals("李雷", next(main, P2PMessageActivity.class).getTitle());

        ListView contacts = main.findViewById(R.id.contacts_list);
        // Only the one user added to far.friends appears in the contact list.
        assertEquals(1, contacts.getCount());
        tap(contacts, 0);
        assertEquals("李雷", next(main, P2PMessageActivity.class).getTitle());
    }

    @Test
    public void acceptAndRefuseFriendRequests() throws Exception {
        Store.User lei = other("李雷"), mei = other("韩梅梅");
        far.systemMessages.add(new SystemMessage(lei.uid, "我是李雷"));
        far.systemMessages.add(new SystemMessage(mei.uid, "我是韩梅梅"));
        Activity main = signIn();
        // Pending requests from both senders are registered on the backend after signing in.
        Contacts.requests.put(me.uid, new HashSet<>(Arrays.asList(lei.uid, mei.uid)));

        click(main, R.id.new_friend);
        ListView list = next(main, SystemMessageActivity.class).findViewById(R.id.messages_list);
        // Row 0 shows the second sender; that request is refused and the one in row 1 is accepted.
        assertEquals("韩梅梅", ((TextView) row(list, 0).findViewById(R.id.from_account_text)).getText().toString());
        row(list, 0).findViewById(R.id.reject).performClick();
        row(list, 1).findViewById(R.id.agree).performClick();
        // Lets the replies to both taps finish before the rows and the friend sets are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已拒绝", ((TextView) row(list, 0).findViewById(R.id.operator_result)).getText().toString());
        assertEquals("已同意", ((TextView) row(list, 1).findViewById(R.id.operator_result)).getText().toString());
        // Only the accepted sender becomes a friend, on the far end and on the backend, and no
        // request is left pending.
        assertEquals(new HashSet<>(Arrays.asList(lei.uid)), far.friends);
        assertEquals(new HashSet<>(Arrays.asList(lei.uid)), Contacts.friends.get(me.uid));
        assertTrue(Contacts.requests.get(me.uid).isEmpty());
    }

    @Test
    public void meRowsOpenTheirScreens() throws Exception {
        Activity main = signIn();
        String[] screens = {"add.set.SetDetailsActivity", "add.set.SetHelpActivity", "add.set.SetSelfActivity", "add.set.clt.CollectionActivity",
                "add.wallet.MyWalletToActivity"};
        int[] rows = {R.id.self_set, R.id.self_help, R.id.self_card, R.id.select_collect, R.id.select_wallet};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // Each row starts the activity named at the same index in screens.
            assertEquals("com.fennotra.wx." + screens[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.online_help);
        // The help row opens customer service, whose title the library records.
        assertEquals("在线客服", Unicorn.serviceTitle);
    }

    @Test
    public void scanUserAndTeamCodes() throws Exception {
        Store.User friend = other("李雷");
        far.addTeam("t1", "周末群", friend.uid);
        Activity main = signIn();
        // type=1 carries a user id and opens that profile; type=2 carries a team id and opens the
        // join screen.
        String[] codes = {"type=1&key=shuliao&id=" + friend.uid, "type=2&key=shuliao&id=t1"};
        Class<?>[] screens = {UserProfileActivity.class, AdvancedTeamJoinActivity.class};
        for (int i = 0; i < codes.length; i++) {
            click(main, R.id.user_qr);
            Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals("com.yzq.zxinglibrary.android.CaptureActivity", camera.getComponent().getClassName());
            // The camera screen's result is handed back by hand with the decoded text under
            // codedContent, and then the queued work runs.
            shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", "http://app.example/api/qrcode?" + codes[i]));
            shadowOf(Looper.getMainLooper()).idle();
            next(main, screens[i]);
        }
    }

    @Test
    public void aCodeWithItsIdBeforeTheKeyOpensThatUser() throws Exception {
        Store.User friend = other("韩梅梅");
        Activity main = signIn();
        click(main, R.id.user_qr);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // The same parameters appear in another order, and the id is still found and passed on as
        // EXTRA_ACCOUNT.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", "http://app.example/api/qrcode?type=1&id=" + friend.uid + "&key=shuliao"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(friend.uid, next(main, UserProfileActivity.class).getIntent().getStringExtra("EXTRA_ACCOUNT"));
    }

    @Test
    public void logoutLeavesOnlyTheLoginScreen() throws Exception {
        Activity main = signIn();
        click(main, R.id.self_set);
        Activity hub = next(main, SetDetailsActivity.class);
        click(hub, R.id.btn_zx);
        // Logout finishes both the main screen and the settings screen and starts the login
        // screen.
        assertTrue(main.isFinishing());
        assertTrue(hub.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
