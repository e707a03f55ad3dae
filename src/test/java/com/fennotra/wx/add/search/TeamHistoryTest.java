package com.fennotra.wx.add.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.network.WangYiMessageChange;
import com.fennotra.wx.add.save.UserConfiguration;
import com.fennotra.wx.add.search.details.CalenderDayActivity;
import com.fennotra.wx.add.search.enums.FileType;
import com.fennotra.wx.add.search.enums.OrderType;
import com.fennotra.wx.add.search.history_dt.HistoryRecordActivity;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.session.SessionHelper;
import com.fennotra.wx.session.extension.RedPacketAttachment;
import com.fennotra.wx.session.search.DisplayMessageActivity;
import com.haibin.calendarview.Calendar;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.activity.WatchPicAndVideoMenuActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import backend.BackendServer;
import backend.Contacts;
import backend.Store;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TeamHistoryTest extends SearchRobo {
    static final SessionTypeEnum TEAM = SessionTypeEnum.Team;
    Store.User zhang, li;
    /**
     * Search hub that team() reaches from the chat screen; the UI tests start from it.
     */
    SearchToActivity hub;

    @Before
    public void team() {
        zhang = user("张三");
        li = user("李四");
        NimServerSide far = NimServerSide.get();
        far.addTeam("T1", "测试群", me.uid, zhang.uid, li.uid);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        // today is local midnight, and t is one minute ago but never earlier than midnight, so t
        // through t+4 all stay on today's date. Example: at 00:00:30, now minus 60000 falls on
        // yesterday, so max picks midnight instead.
        long today = c.getTimeInMillis(), t = Math.max(today, System.currentTimeMillis() - 60000);
        // One hour before midnight puts this message on yesterday, so the keyword search finds it
        // but today's calendar view does not.
        far.receive(zhang.uid, today - 3600000, MessageBuilder.createTextMessage("T1", TEAM, "昨天开会了"));
        far.receive(li.uid, t, MessageBuilder.createTextMessage("T1", TEAM, "今天开会"));
        // Two custom messages, one with a red-packet attachment and one with none; the red-packet
        // one is what the red-packet record list counts.
        far.receive(zhang.uid, t + 1, MessageBuilder.createCustomMessage("T1", TEAM, "发来一个红包", new RedPacketAttachment(), null));
        far.receive(zhang.uid, t + 2, MessageBuilder.createCustomMessage("T1", TEAM, "发来一张名片", null, null));
        far.receive(li.uid, t + 3, MessageBuilder.createAudioMessage("T1", TEAM, new File("a.aac"), 3000));
        far.receive(zhang.uid, t + 4, MessageBuilder.createImageMessage("T1", TEAM, new File("a.png"), null));
        // A bare activity acts as the caller because startTeamSession needs a context, and follow
        // picks up the intent it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SessionHelper.startTeamSession(from, "T1");
        Activity chat = follow(from, MessageActivity.class);
        // The history entry is found by its button label among the touchable views, not by id, and
        // each matching button is clicked.
        for (View b : chat.getWindow().getDecorView().getTouchables()) {
            if (b instanceof Button && ((Button) b).getText().toString().equals("聊天记录")) b.performClick();
        }
        hub = follow(chat, SearchToActivity.class);
    }

    /**
     * Item count of the ListView with the given id; its adapter must already be set.
     */
    private static int count(Activity a, int list) {
        return ((ListView) a.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void aKeywordFindsMessagesThatOpenInTheirContext() {
        // Searching before typing anything must be refused with the empty-keyword toast.
        click(hub.findViewById(R.id.search_start));
        assertEquals("搜索关键字不能为空", toast());
        ((EditText) hub.findViewById(R.id.search_input)).setText("开会");
        click(hub.findViewById(R.id.search_start));
        ListView list = hub.findViewById(R.id.listItem);
        // The keyword matches yesterday's and today's meeting texts, newest first, so row 0 is the
        // text the second member sent at t.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("今天开会", text(first, R.id.message_content));
        assertEquals("李四", text(first, R.id.message_name));

        // Tapping a hit opens the conversation around it, which shows all six seeded messages, not
        // only the matches.
        list.performItemClick(first, 0, 0);
        DisplayMessageActivity shown = follow(hub, DisplayMessageActivity.class);
        assertEquals(6, count(shown, R.id.message_list));
        // Searching again with the same keyword leaves the choose_item panel visible.
        click(hub.findViewById(R.id.search_start));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.choose_item).getVisibility());
        ((EditText) hub.findViewById(R.id.search_input)).setText("火锅");
        // A keyword with no hit shows the not-found toast and hides the result list.
        click(hub.findViewById(R.id.search_start));
        assertEquals("未搜索到相关关键字", toast());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aMembersMessagesAreListed() {
        // textView9 opens a member list whose row at position 3 is the member who sent four of the
        // seeded messages: yesterday's text, the red packet, the card and the picture. Position 3
        // of that history holds the oldest of them, so it runs newest first.
        click(hub.findViewById(R.id.textView9));
        SearchItemActivity members = follow(hub, SearchItemActivity.class);
        ListView list = members.findViewById(R.id.search_listView_item);
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("张三", text(row, R.id.phone_item_desc));
        list.performItemClick(row, 3, 0);
        RecyclerView history = follow(members, HistoryRecordActivity.class).findViewById(R.id.history_list);
        RecyclerView.Adapter adapter = history.getAdapter();
        assertEquals(4, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(history, 0);
        adapter.onBindViewHolder(holder, 3);
        assertEquals("昨天开会了", text(holder.itemView, R.id.message_content));
    }

    @Test
    public void aDayTappedInTheCalendarShowsThatDaysMessages() {
        // textView12 opens the month calendar; tapping today's cell lists the five messages sent
        // at t..t+4 and leaves out yesterday's.
        click(hub.findViewById(R.id.textView12));
        SearchCalendarActivity calendar = follow(hub, SearchCalendarActivity.class);
        click(today(calendar.findViewById(R.id.calendarView)));
        CalenderDayActivity day = follow(calendar, CalenderDayActivity.class);
        assertEquals(5, count(day, R.id.recycler_view));
    }

    /**
     * Depth-first search for the first view tagged with a calendar-library day whose day of month
     * is today's; only the day number is compared. A view that is not a ViewGroup ends the loop at
     * once through its condition.
     */
    private static View today(View v) {
        if (v.getTag() instanceof Calendar && ((Calendar) v.getTag()).getDay() == java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = today(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void redPacketVoiceAndPictureRecordsAreListed() {
        // textView11 opens the red-packet record list, whose single row is the red packet.
        // textView14 opens the same screen with another filter that also matches one message.
        // textView10 opens the picture viewer, whose first content child is a ListView with one
        // entry.
        click(hub.findViewById(R.id.textView11));
        SearchVideoFileActivity records = follow(hub, SearchVideoFileActivity.class);
        ListView list = records.findViewById(R.id.tihuan);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("发来一个红包", text(list.getAdapter().getView(0, null, list), R.id.message_content));
        click(hub.findViewById(R.id.textView14));
        assertEquals(1, count(follow(hub, SearchVideoFileActivity.class), R.id.tihuan));
        click(hub.findViewById(R.id.textView10));
        ViewGroup pictures = follow(hub, WatchPicAndVideoMenuActivity.class).findViewById(android.R.id.content);
        assertEquals(1, ((ListView) pictures.getChildAt(0)).getAdapter().getCount());

        new UserConfiguration().DeleteCartHistory("T1", TEAM);
        assertTrue(NimServerSide.get().messages.isEmpty());
    }

    @Test
    public void theImServerAnswersATeamHistoryWindowInTheOrderAsked() throws Exception {
        // Index 1 is the text sent at t, the first of the five messages sent today.
        long t = NimServerSide.get().messages.get(1).getTime();
        UserConfiguration im = new UserConfiguration();
        // Asks for the window t..t+3 with limit 3; order "1" returns the oldest three, t, t+1 and
        // t+2, each with body, sender and sendtime.
        JSONArray oldFirst = new JSONObject(im.SelectCartRecord("T1", me.uid, "" + t, "" + (t + 3), "3", "1", "")).getJSONArray("msgs");
        assertEquals(3, oldFirst.length());
        assertEquals("今天开会", oldFirst.getJSONObject(0).getString("body"));
        assertEquals(li.uid, oldFirst.getJSONObject(0).getString("from"));
        assertEquals(t + 2, oldFirst.getJSONObject(2).getLong("sendtime"));
        // Order "2" over the same four-message window returns the newest three instead, t+3, t+2
        // and t+1, so the limit cuts from the other end.
        JSONArray newFirst = new JSONObject(im.SelectCartRecord("T1", me.uid, "" + t, "" + (t + 3), "3", "2", "")).getJSONArray("msgs");
        assertEquals(Arrays.asList(t + 3, t + 2, t + 1), Arrays.asList(newFirst.getJSONObject(0).getLong("sendtime"),
                newFirst.getJSONObject(1).getLong("sendtime"), newFirst.getJSONObject(2).getLong("sendtime")));
    }

    @Test
    public void deletingTheRoamingConversationTakesItOffTheRecentListAndKeepsItsMessages() {
        // Deleting the conversation clears the local recent-contact list once idle() has run the
        // queued work, while all six messages stay on the IM side.
        WangYiMessageChange.DeleteUserMessage("T1", TEAM);
        idle();
        assertTrue(NIMClient.getService(MsgService.class).queryRecentContactsBlock().isEmpty());
        assertEquals(6, NimServerSide.get().messages.size());
    }

    @Test
    public void theServerKeepsGroupsGroupHistoryAndFriends() throws Exception {
        // Making the first member a friend lets the first DeleteFriend succeed; the second call
        // then reports the not-a-friend message.
        befriend(zhang);
        // The backend creates a team of the caller plus the two invited uids and returns its tid
        // inside data.
        String created = new UserConfiguration().CreateTeamAndInvitation(new ArrayList<>(Arrays.asList(zhang.uid, li.uid)));
        String tid = JsonUtil.JsonCtString(JsonUtil.JsonCtString(created, "data"), "tid");
        Contacts.Group group = Contacts.groups.get(tid);
        assertTrue(group.members.containsAll(Arrays.asList(me.uid, zhang.uid, li.uid)));
        // Two image messages go straight into the backend group's history, one from each member,
        // so filtering by sender, image type and ascending order returns only a.png.
        group.msgs.add(BackendServer.obj("from", zhang.uid, "type", "image", "time", 1000L, "body", "a.png"));
        group.msgs.add(BackendServer.obj("from", li.uid, "type", "image", "time", 2000L, "body", "b.png"));
        String history = NetWorkUserData.GroupChatHistory(tid, "", OrderType.ASC, FileType.IMAGE, zhang.uid);
        JSONArray found = new JSONArray(JsonUtil.JsonCtString(history, "data"));
        assertEquals(1, found.length());
        assertEquals("a.png", found.getJSONObject(0).getString("body"));

        // Status 1 marks success, and afterwards the other side's friend set no longer holds the
        // caller either.
        assertEquals(1, JsonUtil.JsonStatus(NetWorkUserData.DeleteFriend(zhang.uid)));
        assertFalse(Contacts.friends.get(zhang.uid).contains(me.uid));
        assertEquals("对方不是你的好友", JsonUtil.JsonMessage(NetWorkUserData.DeleteFriend(zhang.uid)));
    }
}
