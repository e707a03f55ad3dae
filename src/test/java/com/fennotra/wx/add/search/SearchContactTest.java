/*
 * Tests SearchContactActivity. Local friends are matched as the key is typed, and a final footer
 * row performs a network lookup by mobile or number. That lookup leads to a profile, a not-found
 * dialog or a format error. Users and friendships come from SearchRobo, and the friend requests
 * and refusals are checked in the backend's Contacts store and in NetWorkUserData replies.
 */
package com.fennotra.wx.add.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.network.AddFriendType;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.contact.activity.UserProfileActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import backend.Contacts;
import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SearchContactTest extends SearchRobo {

    /**
     * Results are read right after setText with no idle, so the screen is expected to fill the
     * list from the text change itself.
     */
    private SearchContactActivity search(String key) {
        SearchContactActivity a = open(SearchContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchContactActivity.class));
        ((EditText) a.findViewById(R.id.search_input)).setText(key);
        return a;
    }

    private static View row(SearchContactActivity a, int i) {
        ListView list = a.findViewById(R.id.search_list);
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * The footer, the network-lookup row, is always the adapter's last position.
     */
    private static void clickFooter(SearchContactActivity a) {
        ListAdapter adapter = ((ListView) a.findViewById(R.id.search_list)).getAdapter();
        click(row(a, adapter.getCount() - 1));
    }

    @Test
    public void friendsMatchByNameThenNumberThenMobileAndATapOpensTheChat() {
        Store.User byMobile = user("王五"), byNumber = user("李四"), byName = user("小88");
        byMobile.mobile = "13988000001";
        byNumber.slId = "dx88000001";
        befriend(byMobile);
        befriend(byNumber);
        befriend(byName);
        // Worked case for "88": 小88 matches by name, 李四 by the number dx88000001 and 王五 by the
        // mobile 13988000001. Rows follow that order and the footer comes fourth, for a count of
        // 4.
        SearchContactActivity a = search("88");
        ListView list = a.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("小88", text(row(a, 0), R.id.textView25));
        assertEquals("网信号：dx88000001", text(row(a, 1), R.id.textView26));
        assertEquals("手机号：13988000001", text(row(a, 2), R.id.textView26));
        assertEquals("网络查找手机号：", text(row(a, 3), R.id.textView23));

        // Tapping a friend row opens the P2P chat with that friend's uid as EXTRA_ACCOUNT.
        list.performItemClick(row(a, 0), 0, 0);
        P2PMessageActivity chat = follow(a, P2PMessageActivity.class);
        assertEquals(byName.uid, chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void aRowReusedFromANameMatchShowsItsNumber() {
        Store.User byNumber = user("李四"), byName = user("小88");
        byNumber.slId = "dx88000002";
        befriend(byNumber);
        befriend(byName);
        SearchContactActivity a = search("88");
        ListView list = a.findViewById(R.id.search_list);
        // Passing a name-match row as convertView checks that the number line is made visible
        // again and refilled for a number match.
        View reused = list.getAdapter().getView(1, row(a, 0), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.textView26).getVisibility());
        assertEquals("网信号：dx88000002", text(reused, R.id.textView26));
    }

    @Test
    public void anExpiredSignInStillLeavesTheRemoteSearch() {
        // With an expired token the friend lookup yields nothing, yet the footer row remains,
        // carrying the typed key in textView24.
        DefaultConfiguration.app_token = "expired";
        SearchContactActivity a = search("13700009999");
        assertEquals(1, ((ListView) a.findViewById(R.id.search_list)).getAdapter().getCount());
        assertEquals("13700009999", text(row(a, 0), R.id.textView24));
    }

    @Test
    public void aStrangersMobileOrNumberLeadsToTheProfileAndAFriendRequest() {
        Store.User stranger = user("陌生人");
        // A stranger's mobile, typed into the search, goes through the footer to their profile,
        // from which a friend request is sent and recorded. Searching by their slId reaches the
        // same uid.
        SearchContactActivity a = search(stranger.mobile);
        clickFooter(a);
        UserProfileActivity profile = follow(a, UserProfileActivity.class);
        assertEquals("陌生人", text(profile.getWindow().getDecorView(), R.id.profile_name));

        click(profile.findViewById(R.id.profile_add));
        answerDialog("我是你同学", "发送");
        assertEquals("添加好友请求发送成功", toast());
        assertTrue(Contacts.requests.get(stranger.uid).contains(me.uid));

        a = search(stranger.slId);
        clickFooter(a);
        assertEquals(stranger.uid, follow(a, UserProfileActivity.class).getIntent().getStringExtra("EXTRA_ACCOUNT"));
    }

    @Test
    public void noSuchUserShowsTheNotFoundDialog() {
        // An unregistered but well-formed mobile shows the user_tips dialog and starts no
        // activity.
        SearchContactActivity a = search("13700009999");
        clickFooter(a);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.user_tips), shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void phoneAndNumberFormatsAreChecked() {
        // "12345" fails the phone-number format check, and "dx1234" fails the number rule, whose
        // message asks for more than eight characters.
        SearchContactActivity a = search("12345");
        clickFooter(a);
        assertEquals("输入电话号码格式不正确", toast());
        a = search("dx1234");
        clickFooter(a);
        assertEquals("输入网信号码格式不正确,网信号需要超过八位", toast());
    }

    @Test
    public void addingYourselfIsRefused() {
        // Opens the profile of the signed-in user. Adding oneself is refused with a toast from the
        // screen, and the server also rejects it with status 0 and the same message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("EXTRA_ACCOUNT", me.uid);
        UserProfileActivity profile = open(UserProfileActivity.class, intent);
        click(profile.findViewById(R.id.profile_add));
        answerDialog("", "发送");
        assertEquals("不能加自己为好友", toast());
        String reply = NetWorkUserData.AddFriendNoVerification(me.uid, AddFriendType.ADD_DIRECTLY);
        assertEquals(0, JsonUtil.JsonStatus(reply));
        assertEquals("不能加自己为好友", JsonUtil.JsonMessage(reply));
    }
}
