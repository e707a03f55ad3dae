package com.fennotra.wx.add.set.clt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Settings;

import com.fennotra.wx.R;
import com.fennotra.wx.add.set.SignedInTest;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class CollectionTest extends SignedInTest {

    /**
     * The first page loads asynchronously, so this waits until the list has an adapter or the
     * empty view shows.
     */
    private CollectionActivity open() throws Exception {
        final CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        await(() -> ((RecyclerView) a.findViewById(R.id.collectionList)).getAdapter() != null || shown(a, R.id.no_have_collection));
        return a;
    }

    /**
     * Measures and lays out the list at 720 by 6000 pixels so its rows become children that
     * getChildAt can read; the tall height lets many rows be laid out at once.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.collectionList);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 6000);
        return rv;
    }

    /**
     * A 600-pixel upward drag from y 900 to y 300, with down, move and up events 100 ms apart,
     * makes the refresh layout load the next page.
     */
    private static void pullUp(Activity a) {
        list(a);
        long t = SystemClock.uptimeMillis();
        View refresh = a.findViewById(R.id.refreshLayout);
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 300, 0));
        idle();
    }

    /**
     * Describes a row as its visible text followed by "picture" when the image shows; a
     * picture-only row is just "picture".
     */
    private static String row(Activity a, int i) {
        View v = list(a).getChildAt(i);
        TextView text = (TextView) v.findViewById(R.id.collection_text);
        String picture = v.findViewById(R.id.collection_img).getVisibility() == View.VISIBLE ? "picture" : "";
        return text.getVisibility() == View.VISIBLE ? text.getText() + picture : picture;
    }

    private CltDetailsActivity openRow(CollectionActivity a, int i) {
        list(a).getChildAt(i).performClick();
        idle();
        return follow(a, CltDetailsActivity.class);
    }

    /**
     * Opens the BottomMenuFragment from the detail's menu button and clicks every menu row whose
     * text equals item.
     */
    private static void menu(CltDetailsActivity d, String item) {
        click(d, R.id.menu_image_two);
        DialogFragment menu = (DialogFragment) d.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        ListView lv = (ListView) menu.getView().findViewById(R.id.lv_menu);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) row).getText().toString().equals(item)) row.performClick();
        }
        idle();
    }

    /**
     * After choosing a forward item, clicks the contact at position pick in the picker and hands
     * the picker's result back to the detail screen.
     */
    private static void pick(CltDetailsActivity d, String item, int pick) {
        menu(d, item);
        ContactSelectActivity select = follow(d, ContactSelectActivity.class);
        ListView lv = (ListView) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        lv.performItemClick(lv.getAdapter().getView(pick, null, lv), pick, pick);
        back(d, select);
    }

    private IMMessage forward(CltDetailsActivity d, String item, int pick) {
        pick(d, item, pick);
        List<IMMessage> sent = NimServerSide.get().messages;
        return sent.get(sent.size() - 1);
    }

    @Test
    public void listShowsTextAndPicturesAndLoadsMoreAtTheBottom() throws Exception {
        // Twelve texts and then a picture, newest first, put the picture at row 0 and 文字12 at row
        // 1, with ten rows on the first page.
        for (int i = 1; i <= 12; i++) Settings.collect(user, 0, "文字" + i, "小李", "");
        Settings.collect(user, 1, "http://127.0.0.1:9/pic.png", "小李", "同事群");
        CollectionActivity a = open();
        assertEquals(10, list(a).getAdapter().getItemCount());
        assertEquals("picture", row(a, 0));
        assertEquals("文字12", row(a, 1));
        // The sender label begins with the sender's name and two spaces.
        assertTrue(((TextView) list(a).getChildAt(0).findViewById(R.id.collection_sendUser)).getText().toString().startsWith("小李  "));
        // One pull loads the remaining three, ending with the oldest text at row 12; a second
        // screen reaches the same 13, and pulling past the end adds nothing.
        pullUp(a);
        assertEquals(13, list(a).getAdapter().getItemCount());
        assertEquals("文字1", row(a, 12));
        CollectionActivity again = open();
        pullUp(again);
        assertEquals(13, list(again).getAdapter().getItemCount());
        pullUp(a);
        assertEquals(13, list(a).getAdapter().getItemCount());
        // With 21 favourites, the test expects exactly one more row, since a third page of ten
        // holds only one.
        for (int i = 13; i <= 20; i++) Settings.collect(user, 0, "文字" + i, "小李", "");
        pullUp(a);
        assertEquals(14, list(a).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        CollectionActivity a = open();
        // Without favourites, the empty view shows and the refresh layout is hidden.
        assertTrue(shown(a, R.id.no_have_collection));
        assertFalse(shown(a, R.id.refreshLayout));
    }

    @Test
    public void aFavouriteOpensAndIsForwardedToAPersonAndToATeam() throws Exception {
        // The recipient is an IM friend and a member of team 30001, so the person picker and the
        // team picker each offer a target at position 0.
        NimServerSide.get().addUser("20001", "小李");
        NimServerSide.get().friends.add("20001");
        NimServerSide.get().addTeam("30001", "同事群", user.uid, "20001");
        Settings.collect(user, 0, "明天开会", "小李", "同事群");
        CollectionActivity a = open();
        CltDetailsActivity d = openRow(a, 0);
        assertEquals("明天开会", ((TextView) d.findViewById(R.id.clt_text)).getText().toString());
        // The detail header names the sender and the source, as 来自小李 - 同事群.
        assertTrue(((TextView) d.findViewById(R.id.head_clt)).getText().toString().contains("来自小李 - 同事群"));
        // Forwarding to a person sends a P2P text to the friend, and forwarding to a group sends
        // it in the Team session.
        IMMessage toFriend = forward(d, "转发个人", 0);
        assertEquals("20001", toFriend.getSessionId());
        assertEquals(SessionTypeEnum.P2P, toFriend.getSessionType());
        assertEquals(MsgTypeEnum.text, toFriend.getMsgType());
        IMMessage toTeam = forward(d, "转发群组", 0);
        assertEquals("30001", toTeam.getSessionId());
        assertEquals(SessionTypeEnum.Team, toTeam.getSessionType());
    }

    @Test
    public void aPictureServedWithoutALengthIsForwarded() throws Exception {
        // A local server on a free port answers every path with an 8x8 PNG; a length of 0 in
        // sendResponseHeaders makes the body chunked, with no Content-Length header.
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", ex.getResponseBody());
            ex.close();
        });
        pictures.start();
        // Mounted external storage lets the picture be saved before it is sent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NimServerSide.get().addUser("20001", "小李");
        NimServerSide.get().friends.add("20001");
        Settings.collect(user, 1, "http://127.0.0.1:" + pictures.getAddress().getPort() + "/pic.png", "小李", "");
        pick(openRow(open(), 0), "转发个人", 0);
        List<IMMessage> sent = NimServerSide.get().messages;
        // The send happens off the test thread, so the test waits for a message before stopping
        // the server and checking that it is an image.
        await(() -> !sent.isEmpty());
        pictures.stop(0);
        assertEquals(MsgTypeEnum.image, sent.get(sent.size() - 1).getMsgType());
    }

    @Test
    public void aPictureThatCannotBeFetchedLeavesTheAppRunning() throws Exception {
        // Swaps in a default uncaught-exception handler that records any crash from the background
        // fetch; finally restores the previous one.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            NimServerSide.get().addUser("20001", "小李");
            NimServerSide.get().friends.add("20001");
            Settings.collect(user, 1, "http://127.0.0.1:9/pic.png", "小李", "");
            pick(openRow(open(), 0), "转发个人", 0);
            // Waits at most 25 times 20 ms, or 500 ms, and stops early once a crash is recorded.
            for (int i = 0; i < 25 && crash[0] == null; i++) Thread.sleep(20);
            assertNull(crash[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void deleteRemovesTheRowAndTheNextTapOpensTheRightFavourite() throws Exception {
        // Newest first, row 0 is 三; deleting it leaves two favourites on the backend and in the
        // list, and the next tap on row 0 must open 二.
        for (String s : new String[]{"一", "二", "三"}) Settings.collect(user, 0, s, "小李", "");
        CollectionActivity a = open();
        CltDetailsActivity d = openRow(a, 0);
        menu(d, "删除");
        assertEquals("删除成功", toast());
        assertTrue(d.isFinishing());
        back(a, d);
        assertEquals(2, me.favourites.size());
        assertEquals(2, list(a).getAdapter().getItemCount());
        assertEquals("二", ((TextView) openRow(a, 0).findViewById(R.id.clt_text)).getText().toString());
    }

    @Test
    public void rowsAfterADeleteShowOnlyTheirOwnContent() throws Exception {
        // Newest first gives 文字11, then the picture, then 文字10 down to 文字1, so row 1 is the
        // picture that gets deleted.
        for (int i = 1; i <= 10; i++) Settings.collect(user, 0, "文字" + i, "小李", "");
        Settings.collect(user, 1, "http://127.0.0.1:9/pic.png", "小李", "");
        Settings.collect(user, 0, "文字11", "小李", "");
        CollectionActivity a = open();
        CltDetailsActivity d = openRow(a, 1);
        menu(d, "删除");
        back(a, d);
        pullUp(a);
        String[] rows = {"文字11", "文字10", "文字9", "文字8", "文字7", "文字6", "文字5", "文字4", "文字3", "文字1"};
        // Every expected row is plain text, so a picture flag left on a reused row would append
        // "picture" and fail the match.
        for (int i = 0; i < rows.length; i++) assertEquals(rows[i], row(a, i));
    }

    @Test
    public void aFailedDeleteKeepsTheRow() throws Exception {
        Settings.collect(user, 0, "一", "小李", "");
        CollectionActivity a = open();
        CltDetailsActivity d = openRow(a, 0);
        // Emptying the backend favourites makes the delete fail with the not-found message; the
        // detail stays open and the list keeps its row.
        me.favourites.clear();
        menu(d, "删除");
        assertEquals("收藏不存在", toast());
        assertFalse(d.isFinishing());
        assertEquals(1, list(a).getAdapter().getItemCount());
    }
}
