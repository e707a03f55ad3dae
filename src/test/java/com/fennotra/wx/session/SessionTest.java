package com.fennotra.wx.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.arch.lifecycle.LiveData;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.set.clt.CollectionActivity;
import com.fennotra.wx.contact.activity.UserProfileActivity;
import com.fennotra.wx.file.browser.FileBrowserActivity;
import com.fennotra.wx.session.activity.SendAckMsgActivity;
import com.fennotra.wx.session.extension.PokeAttachment;
import com.fennotra.wx.session.model.AckModelRepository;
import com.fennotra.wx.session.parser.SelectUserCardActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SessionTest extends SessionRobo {

    @Test
    public void chatsShowTheirButtonsAndSendText() {
        MessageActivity chat = p2p();
        // A one-to-one chat offers poke, card and file but no read-receipt button; the team chat
        // below checks the reverse.
        for (String b : new String[]{"戳一戳", "名片", "文件"}) assertTrue(b, find(chat.getWindow().getDecorView(), b) != null);
        assertNull(find(chat.getWindow().getDecorView(), "已读回执"));
        ((TextView) chat.findViewById(android.R.id.edit)).setText("你好");
        click(chat.findViewById(android.R.id.button1));
        // Index 0 is the first message sent in this test; its content must be the typed text.
        assertEquals("你好", far.messages.get(0).getContent());
        // A row reads sender name, full-width colon, then the content.
        assertEquals("韩梅梅：你好", ((TextView) row(chat, 0)).getText().toString());

        far.addTeam("t1", "同学群", me.uid, friend.uid);
        chat = team("t1");
        assertEquals("同学群", chat.getTitle().toString());
        assertTrue(find(chat.getWindow().getDecorView(), "已读回执") != null);
        assertNull(find(chat.getWindow().getDecorView(), "戳一戳"));
    }

    @Test
    public void businessCardOfAFriendOpensTheProfile() {
        // 王五 is registered but never made a contact, so the picker must list only 李雷, a count of
        // 1.
        user("王五");
        MessageActivity chat = p2p();
        press(chat, "名片");
        SelectUserCardActivity picker = follow(chat, SelectUserCardActivity.class);
        ListView friends = (ListView) picker.findViewById(R.id.red_listView_item);
        assertEquals(1, friends.getAdapter().getCount());
        ((TextView) picker.findViewById(R.id.insert_text)).setText("张");
        // "张" matches no contact, so the no-result view must show.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_search).getVisibility());
        ((TextView) picker.findViewById(R.id.insert_text)).setText("李");
        // After filtering by "李", position 0 is 李雷.
        tap(friends, 0);
        answer(chat, picker);

        View card = row(chat, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.businessCard_send).getVisibility());
        assertEquals("李雷", text(card, R.id.businessCard_send_name));
        // The row's second child must open the profile of the person on the card.
        click(((ViewGroup) card).getChildAt(1));
        UserProfileActivity profile = follow(chat, UserProfileActivity.class);
        assertEquals("李雷", text(profile.getWindow().getDecorView(), R.id.profile_name));
    }

    @Test
    public void pokeNeedsTextAndShowsOnBothSides() {
        MessageActivity chat = p2p();
        press(chat, "戳一戳");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("戳一戳 李雷", text(dialog.getWindow().getDecorView(), R.id.textView34));
        click(dialog.findViewById(R.id.poke_sure));
        // Confirming with no text gives this toast; the row checked below comes from the second
        // try.
        assertEquals("请输入内容", toast());
        ((TextView) dialog.findViewById(R.id.editText4)).setText("在吗");
        click(dialog.findViewById(R.id.poke_sure));
        View mine = row(chat, 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.right_poke).getVisibility());
        // Own pokes use the right-hand view, and the sent text carries the "  戳一戳  " prefix with
        // two spaces on each side.
        assertEquals("  戳一戳  在吗", text(mine, R.id.send_poke_text));

        // The sent attachment's JSON is fed back as a custom message from friend, as if the other
        // side's poke arrived; it must parse to the same text and become row 1.
        String json = far.messages.get(0).getAttachment().toJson(true);
        IMMessage back = far.receiveCustom(friend.uid, friend.uid, SessionTypeEnum.P2P, json);
        assertEquals("  戳一戳  在吗", ((PokeAttachment) back.getAttachment()).getPokeText());
        View theirs = row(chat, 1);
        // A received poke hides the right-hand view and shows its text in obtain_poke_text
        // instead.
        assertEquals(View.GONE, theirs.findViewById(R.id.right_poke).getVisibility());
        assertEquals("  戳一戳  在吗", text(theirs, R.id.obtain_poke_text));
    }

    @Test
    public void readReceiptMessageInTeamsUpTo100() {
        String[] many = new String[101];
        // many holds me plus "m1" to "m100", 101 members, so the team below is refused with a
        // toast and no activity starts.
        for (int i = 0; i < many.length; i++) many[i] = i == 0 ? me.uid : "m" + i;
        far.addTeam("big", "大群", many);
        MessageActivity chat = team("big");
        press(chat, "已读回执");
        assertEquals("已读回执适用于小于100人的群", toast());
        assertNull(shadowOf(chat).getNextStartedActivity());

        // Three members stay under the limit, so this team gets the ack screen.
        far.addTeam("t2", "小群", me.uid, friend.uid, "m2");
        chat = team("t2");
        press(chat, "已读回执");
        SendAckMsgActivity ack = follow(chat, SendAckMsgActivity.class);
        click(ack.findViewById(R.id.ack_send));
        // Sending with empty content gives this toast first.
        assertEquals("请输入消息内容", toast());
        ((TextView) ack.findViewById(R.id.ack_content)).setText("明天开会");
        click(ack.findViewById(R.id.ack_send));
        answer(chat, ack);

        IMMessage sent = far.messages.get(0);
        assertEquals("明天开会", sent.getContent());
        // The message from the ack screen must be marked as needing read acknowledgement.
        assertTrue(sent.needMsgAck());
        // Only friend reads it, so the repository must report friend as read and m2 as unread,
        // with the sender in neither list.
        far.readReceipt(sent, friend.uid);
        LiveData<TeamMsgAckInfo> info = new AckModelRepository().getMsgAckInfo(sent);
        // The LiveData's value is read only after idle().
        idle();
        assertEquals(Collections.singletonList(friend.uid), info.getValue().getAckAccountList());
        assertEquals(Collections.singletonList("m2"), info.getValue().getUnAckAccountList());
    }

    @Test
    public void fileChosenInTheBrowserIsSent() throws Exception {
        // Puts docs/报告.txt in external storage before the browser opens, so that folder holds
        // exactly one file.
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        new File(docs, "报告.txt").createNewFile();
        MessageActivity chat = p2p();
        press(chat, "文件");
        FileBrowserActivity browser = follow(chat, FileBrowserActivity.class);
        ListView files = (ListView) browser.findViewById(R.id.file_list);
        // Folders are listed with a trailing slash; tapping "docs/" enters the folder, after which
        // position 0 is 报告.txt.
        for (int i = 0; i < files.getCount(); i++) if (files.getItemAtPosition(i).equals("docs/")) tap(files, i);
        tap(files, 0);
        answer(chat, browser);
        assertEquals(MsgTypeEnum.file, far.messages.get(0).getMsgType());
        // A file message row shows "[文件]" and the file name after the sender.
        assertEquals("韩梅梅：[文件] 报告.txt", ((TextView) row(chat, 0)).getText().toString());
    }

    @Test
    public void collectionButtonOpensTheFavourites() throws Exception {
        MessageActivity chat = p2p();
        press(chat, "收藏");
        CollectionActivity favourites = follow(chat, CollectionActivity.class);
        // The empty-favourites view may show only later, so the test waits for it before
        // asserting.
        await(() -> shown(favourites, R.id.no_have_collection));
        assertTrue(shown(favourites, R.id.no_have_collection));
    }

    @Test
    public void aFailedFriendLoadLeavesTheCardPickerSearchable() {
        MessageActivity chat = p2p();
        press(chat, "名片");
        // The token is broken after the button press but before the picker is followed, so the
        // picker's friend load fails with the error toast.
        DefaultConfiguration.app_token = "expired";
        SelectUserCardActivity picker = follow(chat, SelectUserCardActivity.class);
        assertEquals("获取数据出错了", toast());
        ((TextView) picker.findViewById(R.id.insert_text)).setText("李");
        // Searching still runs on the empty list: "李" finds nothing.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_search).getVisibility());
        ((TextView) picker.findViewById(R.id.insert_text)).setText("");
        // Clearing the search leaves zero rows, since no friends were loaded.
        assertEquals(0, ((ListView) picker.findViewById(R.id.red_listView_item)).getAdapter().getCount());
    }
}
