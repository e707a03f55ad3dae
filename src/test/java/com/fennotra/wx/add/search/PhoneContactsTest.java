/*
 * Tests the two screens that read the device address book: ChartHomeListActivity, which matches
 * contacts against server users, and LocalPhoneListActivity, which invites contacts by SMS. A
 * Phonebook ContentProvider registered under the contacts authority serves rows from a static
 * MatrixCursor that each test fills. READ_CONTACTS is granted before each test, and some tests
 * deny it to exercise the permission request and its result.
 */
package com.fennotra.wx.add.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.charthome.ChartHomeListActivity;
import com.fennotra.wx.add.safe.TestSafeActivity;
import com.fennotra.wx.contact.activity.UserProfileActivity;

import backend.Contacts;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class PhoneContactsTest extends SearchRobo {
    /**
     * Static because Robolectric builds the provider instance, and query only reaches the rows
     * this way. It is replaced with an empty cursor before each test.
     */
    static MatrixCursor rows;

    /** The device's address book. */
    public static class Phonebook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The same cursor object is returned for every query, so it is rewound first. Without
            // this, a second screen's query would start past the last row and read nothing.
            rows.moveToPosition(-1);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phonebook() {
        // The column names are those of ContactsContract's phone display name and number (data1).
        rows = new MatrixCursor(new String[]{"display_name", "data1"});
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Registering under ContactsContract.AUTHORITY makes the app's contacts queries reach
        // Phonebook.
        Robolectric.buildContentProvider(Phonebook.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    private static void contact(String name, String mobile) {
        rows.addRow(new Object[]{name, mobile});
    }

    /**
     * Builds the view fresh from the adapter with no convertView, so the row reflects only that
     * position's data.
     */
    private static View row(Activity a, int list, int i) {
        ListView view = a.findViewById(list);
        return view.getAdapter().getView(i, null, view);
    }

    @Test
    public void contactsOnTheServerAreMatchedWithTheirFriendStateAndCanBeAdded() {
        Store.User friend = user("张三"), stranger = user("李四");
        befriend(friend);
        contact("老张", friend.mobile);
        // The stranger's number is stored with a dash after the first three digits and still
        // matches the server user at row 1.
        contact("小李", stranger.mobile.substring(0, 3) + "-" + stranger.mobile.substring(3));
        contact("没注册", "13600000000");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChartHomeListActivity.start(from);
        ChartHomeListActivity a = follow(from, ChartHomeListActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.localHostPhone).getVisibility());
        // The list has three rows. In it, row 1 is the stranger and row 2 is the friend.
        assertEquals(3, ((ListView) a.findViewById(R.id.listView_item)).getAdapter().getCount());
        View li = row(a, R.id.listView_item, 1), zhang = row(a, R.id.listView_item, 2);
        // A matched row shows the server's name in list_desc and the phonebook name in list_nick.
        assertEquals("李四", text(li, R.id.list_desc));
        assertEquals("小李", text(li, R.id.list_nick));
        assertFalse(li.findViewById(R.id.add).isSelected());
        // The add button is selected only for a contact who is already a friend.
        assertTrue(zhang.findViewById(R.id.add).isSelected());

        click(li.findViewById(R.id.list_img));
        // Tapping the avatar opens the stranger's profile, with their uid passed as EXTRA_ACCOUNT.
        assertEquals(stranger.uid, follow(a, UserProfileActivity.class).getIntent().getStringExtra("EXTRA_ACCOUNT"));
        click(li.findViewById(R.id.add));
        answerDialog("加个好友", "发送");
        assertEquals("添加好友请求发送成功", toast());
        // The sent request is recorded in Contacts.requests under the stranger's uid, listing the
        // signed-in user.
        assertTrue(Contacts.requests.get(stranger.uid).contains(me.uid));
    }

    @Test
    public void tickedContactsAreInvitedBySms() {
        contact("张三", "13800000001");
        contact("李四", "13800000002");
        contact("王五", "13800000003");
        LocalPhoneListActivity a = open(LocalPhoneListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocalPhoneListActivity.class));
        ListView list = a.findViewById(R.id.listView_itemt);
        // Row 0 is 李四 even though that contact was added second, so the list does not follow
        // insertion order.
        assertEquals("李四", text(row(a, R.id.listView_itemt, 0), R.id.invite_name));
        for (int i : new int[]{2, 0}) {
            // Ticking rows 2 and 0, in that order, makes the invite bar appear with a count of 2.
            list.performItemClick(row(a, R.id.listView_itemt, i), i, 0);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.show_invite).getVisibility());
        assertEquals("2", text(a.findViewById(R.id.show_invite), R.id.show_number));

        click(a.findViewById(R.id.show_invite));
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The recipients come out as row 0's number (…02) then row 2's (…01): they follow list
        // order, not the order of the taps.
        assertEquals("smsto:13800000002;13800000001", sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("我正在使用网信"));
    }

    @Test
    public void bothContactScreensListTheContactsOnceAccessIsGranted() {
        Store.User stranger = user("李四");
        contact("小李", stranger.mobile);
        // With access denied, both screens start with empty lists and request READ_CONTACTS.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        Activity invite = open(LocalPhoneListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocalPhoneListActivity.class));
        Activity match = open(ChartHomeListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChartHomeListActivity.class));
        assertEquals(0, ((ListView) invite.findViewById(R.id.listView_itemt)).getCount());
        assertEquals(0, ((ListView) match.findViewById(R.id.listView_item)).getCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        for (Activity a : new Activity[]{invite, match}) {
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
            // Granting the permission and delivering the result by hand makes each screen load the
            // contacts it would have read at start.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        assertEquals("小李", text(row(invite, R.id.listView_itemt, 0), R.id.invite_name));
        // The matched contact sits at row 1 of the matching list, as in the first test.
        assertEquals("小李", text(row(match, R.id.listView_item, 1), R.id.list_nick));
    }

    @Test
    public void anInterruptedRequestLoadsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        Activity invite = open(LocalPhoneListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocalPhoneListActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(invite).getLastRequestedPermission();
        // Empty permission and result arrays, as for a request the user dismissed, leave the
        // invite list without any adapter.
        invite.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        assertNull(((ListView) invite.findViewById(R.id.listView_itemt)).getAdapter());
    }

    @Test
    public void thePlaceholderScreensOpen() {
        open(SearchPhoneListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchPhoneListActivity.class));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TestSafeActivity.start(from);
        // These screens are only checked to open and to have a content view.
        assertTrue(follow(from, TestSafeActivity.class).findViewById(android.R.id.content) != null);
    }
}
