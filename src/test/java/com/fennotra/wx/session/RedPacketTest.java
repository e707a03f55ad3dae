/*
 * Tests sending and opening red packets in team and one-to-one chats, using SessionRobo's chat
 * helpers. Before each test the signed-in user gets a pay password and a balance of 100, and team
 * t1 is set up with three members. Tests pay a packet, advance the main looper past its delayed
 * work and pass the sending screen's result back to the chat. They then switch users with become
 * to open the packet. Balances are checked on the backend wallets, and one test fails a backend
 * call to reach the empty-reply toast.
 */
package com.fennotra.wx.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.radpackge.PtoPRedPackageActivity;
import com.fennotra.wx.add.radpackge.RadPackageDetailsActivity;
import com.fennotra.wx.add.radpackge.RadPackageMainActivity;
import com.fennotra.wx.add.radpackge.chooseuser.ChooseRadBelongToActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.RadPackageDialog;
import com.fennotra.wx.add.wallet.WalletSecureSetActivity;
import com.fennotra.wx.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.activity.MessageActivity;

import backend.BackendServer;
import backend.Store;
import backend.WalletArea;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

public class RedPacketTest extends SessionRobo {
    Store.User third;

    @Before
    public void wallet() {
        WalletArea.wallet(me).payPwd = "123456";
        WalletArea.wallet(me).balance = new BigDecimal("100");
        // Marks the pay password as set; with "0", pressing the red packet action opens security
        // settings instead, as the last test checks.
        DefaultConfiguration.isPayPwd = "1";
        third = user("王五");
        far.addTeam("t1", "同学群", me.uid, friend.uid, third.uid);
    }

    static void later(long ms) {
        // Advances the main looper's clock by ms and runs every task posted with a delay up to
        // that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Types the pay password into the dialog that asks for it. */
    static void pay(String pwd) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_ver)).setText(pwd);
        // Lets the entered password be checked and the payment reply be handled before the test
        // goes on.
        idle();
    }

    static String balance(Store.User u) {
        // Formats the balance with two decimals, so 97 becomes "97.00"; setScale without a
        // rounding mode throws if a balance has more than two decimal places.
        return WalletArea.wallet(u).balance.setScale(2).toPlainString();
    }

    /** Plays the soft keyboard: while shown it takes the lower half of the screen from the window. */
    static void keyboard(Activity a, boolean shown) {
        // While shown, the display is half the decor view's height, so 1600 becomes 800; hidden,
        // it is the full height again.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(a.getWindow().getDecorView().getHeight() / (shown ? 2 : 1));
    }

    /** The keyboard still shows when the paid packet's result is due, and hides a moment later. */
    static void keyboardHidesLate(Activity a) {
        keyboard(a, true);
        // The keyboard stays up for 1000 ms, then the screen gets 300 ms more with it hidden.
        later(1000);
        keyboard(a, false);
        later(300);
    }

    /** Opens the chat's red-packet screen and pays a packet of 3.00 split into 2 shares. */
    static RadPackageMainActivity paySplitPacket(MessageActivity chat) {
        press(chat, "红包");
        RadPackageMainActivity main = follow(chat, RadPackageMainActivity.class);
        type(main, R.id.assign_input_number, "3");
        type(main, R.id.editText3, "2");
        click(main.findViewById(R.id.assign_pay_money));
        pay("123456");
        return main;
    }

    /** Taps the red packet in the given row and gives the dialog it opens. */
    static Dialog open(Activity chat, int position) {
        // The packet bubble is the row's second child, and the dialog it shows is taken as the
        // latest one.
        click(((ViewGroup) row(chat, position)).getChildAt(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void groupPacketIsSplitAndEveryMemberGrabsOneShare() {
        MessageActivity chat = team("t1");
        press(chat, "红包");
        RadPackageMainActivity main = follow(chat, RadPackageMainActivity.class);
        click(main.findViewById(R.id.assign_pay_money));
        // An empty amount, a missing count and 0.001 split two ways are each refused before the
        // password dialog.
        assertEquals("输入金额为空", toast());
        type(main, R.id.assign_input_number, "3");
        click(main.findViewById(R.id.assign_pay_money));
        assertEquals("未设置红包个数", toast());
        type(main, R.id.editText3, "2");
        type(main, R.id.assign_input_number, "0.001");
        click(main.findViewById(R.id.assign_pay_money));
        assertEquals("单个红包金额不得小于0.01元", toast());
        type(main, R.id.assign_input_number, "300");
        click(main.findViewById(R.id.assign_pay_money));
        // 300 is more than the balance of 100, but it is refused only after the password has been
        // entered.
        pay("123456");
        assertEquals("余额不足", toast());
        type(main, R.id.assign_input_number, "3");
        click(main.findViewById(R.id.assign_pay_money));
        // A wrong password is refused and nothing is paid.
        pay("654321");
        assertEquals("交易密码错误", toast());
        type(main, R.id.assign_textView21, "大吉");
        click(main.findViewById(R.id.assign_pay_money));
        pay("123456");
        // Waits out the delay until the screen's result is ready, then hands it to the chat so the
        // packet row appears.
        later(1000);
        answer(chat, main);
        assertEquals("大吉", text(row(chat, 0), R.id.txt_red_packet_lucky));
        // 100 minus the 3.00 packet.
        assertEquals("97.00", balance(me));

        for (Store.User u : new Store.User[]{friend, third}) {
            become(u);
            click(open(chat, 0).findViewById(R.id.ib_red_packet_dialog_open));
            assertEquals("领取成功", toast());
            RadPackageDetailsActivity details = follow(chat, RadPackageDetailsActivity.class);
            // The claim list grows with each claimer: one entry after the first claim and two
            // after the second.
            assertEquals(u == friend ? 1 : 2, ((LinearLayout) details.findViewById(R.id.itemList)).getChildCount());
        }
        // The two shares add up to exactly the 3.00 paid.
        assertEquals(new BigDecimal("3.00"), WalletArea.wallet(friend).balance.add(WalletArea.wallet(third).balance));
        // The second message on the far end is the claim notice.
        assertTrue(far.messages.get(1).getContent().equals("李雷领取了韩梅梅的红包"));
        become(me);
        Dialog finished = open(chat, 0);
        // Once every share is taken, the sender's dialog hides its open button.
        assertEquals(View.INVISIBLE, finished.findViewById(R.id.ib_red_packet_dialog_open).getVisibility());
        click(finished.findViewById(R.id.ib_red_packet_dialog_close));
    }

    @Test
    public void paidPacketWaitsForTheKeyboardToHide() {
        MessageActivity chat = team("t1");
        RadPackageMainActivity main = paySplitPacket(chat);
        // The screen finishes only after the keyboard has gone, not while it still covers half the
        // display.
        keyboardHidesLate(main);
        assertTrue(main.isFinishing());
        answer(chat, main);

        far.addTeam("t2", "小组", me.uid, friend.uid, third.uid);
        chat = team("t2");
        press(chat, "红包");
        main = follow(chat, RadPackageMainActivity.class);
        // This mode takes an amount per share: 1 for each of 2 shares costs 2, so 100 − 3 − 2
        // leaves 95.
        click(main.findViewById(R.id.red_assign));
        type(main, R.id.normal_input_number, "1");
        type(main, R.id.normal_redPackageNumber, "2");
        click(main.findViewById(R.id.normal_pay_money));
        pay("123456");
        keyboardHidesLate(main);
        assertTrue(main.isFinishing());
        answer(chat, main);
        assertEquals("95.00", balance(me));
        // With no greeting typed, the packet carries the default greeting.
        assertEquals("恭喜发财,大吉大利", text(row(chat, 0), R.id.txt_red_packet_lucky));
    }

    @Test
    public void loneDecimalPointCountsAsZero() {
        MessageActivity chat = team("t1");
        press(chat, "红包");
        RadPackageMainActivity main = follow(chat, RadPackageMainActivity.class);
        // A lone "." is read as zero, so the share falls below the minimum in each form.
        type(main, R.id.assign_input_number, ".");
        type(main, R.id.editText3, "2");
        click(main.findViewById(R.id.assign_pay_money));
        assertEquals("单个红包金额不得小于0.01元", toast());
        click(main.findViewById(R.id.red_assign));
        type(main, R.id.normal_redPackageNumber, "2");
        type(main, R.id.normal_input_number, ".");
        click(main.findViewById(R.id.normal_pay_money));
        assertEquals("单个红包金额不得小于0.01元", toast());

        chat = p2p();
        press(chat, "红包");
        PtoPRedPackageActivity send = follow(chat, PtoPRedPackageActivity.class);
        type(send, R.id.yun_input_number, "5");
        // Replaces the 5 typed before, so the amount is only the point.
        type(send, R.id.yun_input_number, ".");
        click(send.findViewById(R.id.yun_pay_money));
        assertEquals("单个红包金额不得少于0.01元", toast());
        // None of the refused attempts paid anything.
        assertEquals("100.00", balance(me));
    }

    @Test
    public void groupPacketTappedWithNoReplyShowsAToast() {
        MessageActivity chat = team("t1");
        RadPackageMainActivity main = paySplitPacket(chat);
        later(1000);
        answer(chat, main);
        become(friend);
        // Fails only the claim call, and the finally block empties the set even if opening throws.
        BackendServer.failing.add("GroupRedPacket|receive");
        try {
            open(chat, 0);
        } finally {
            BackendServer.failing.clear();
        }
        assertEquals("开红包时,请求结果为空", toast());
    }

    @Test
    public void openedPacketDialogKeepsItsOpenButtonHidden() {
        // Built directly on the host activity; setSucce(true) alone hides the open button.
        RadPackageDialog dialog = new RadPackageDialog(host, "", "1");
        dialog.setForm("李雷");
        dialog.setLucky("恭喜发财");
        dialog.setSucce(true);
        dialog.show();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ib_red_packet_dialog_open).getVisibility());
    }

    @Test
    public void designatedPacketIsForTheChosenMemberOnly() {
        MessageActivity chat = team("t1");
        press(chat, "红包");
        RadPackageMainActivity main = follow(chat, RadPackageMainActivity.class);
        click(main.findViewById(R.id.red_assign));
        click(main.findViewById(R.id.relativeLayout3));
        ChooseRadBelongToActivity choose = follow(main, ChooseRadBelongToActivity.class);
        ListView members = (ListView) choose.findViewById(R.id.red_listView_item);
        // All three team members are listed, and the filter narrows them to one.
        assertEquals(3, members.getAdapter().getCount());
        type(choose, R.id.insert_text, "王");
        assertEquals(1, members.getAdapter().getCount());
        tap(members, 0);
        // The confirm button counts the chosen members.
        assertEquals("确定(1)", text(choose.getWindow().getDecorView(), R.id.sure_send_redPackage));
        click(choose.findViewById(R.id.sure_send_redPackage));
        // Hands the picker's result back to the red packet screen, which then shows one chosen
        // member.
        answer(main, choose);
        assertEquals("当前指定1人领取，", text(main.getWindow().getDecorView(), R.id.hint_change_desc));
        type(main, R.id.normal_input_number, "2");
        click(main.findViewById(R.id.normal_pay_money));
        pay("123456");
        later(1000);
        answer(chat, main);
        // 100 minus 2.
        assertEquals("98.00", balance(me));

        become(friend);
        Dialog notMine = open(chat, 0);
        // A member who was not chosen sees the dialog without an open button.
        assertEquals(View.INVISIBLE, notMine.findViewById(R.id.ib_red_packet_dialog_open).getVisibility());
        click(notMine.findViewById(R.id.ib_red_packet_dialog_close));
        become(third);
        click(open(chat, 0).findViewById(R.id.ib_red_packet_dialog_open));
        // The chosen member gets the whole 2.00.
        assertEquals("2.00", balance(third));
    }

    @Test
    public void memberSearchFiltersAllMembersAndKeepsTheChoice() {
        MessageActivity chat = team("t1");
        press(chat, "红包");
        RadPackageMainActivity main = follow(chat, RadPackageMainActivity.class);
        click(main.findViewById(R.id.red_assign));
        click(main.findViewById(R.id.relativeLayout3));
        ChooseRadBelongToActivity choose = follow(main, ChooseRadBelongToActivity.class);
        ListView members = (ListView) choose.findViewById(R.id.red_listView_item);
        ViewGroup avatars = (ViewGroup) choose.findViewById(R.id.insert_linear);
        type(choose, R.id.insert_text, "王五");
        type(choose, R.id.insert_text, "李");
        // Only the latest filter text counts, and it matches a single member.
        assertEquals(1, members.getAdapter().getCount());
        type(choose, R.id.insert_text, "张");
        type(choose, R.id.insert_text, "王");
        // The list stays visible after a filter that matched nothing is replaced.
        assertEquals(View.VISIBLE, members.getVisibility());
        tap(members, 0);
        type(choose, R.id.insert_text, "");
        tap(members, 2);
        // With the filter cleared, row 2 holds the member picked under the previous filter, and
        // tapping it again drops the choice, so no avatar remains.
        assertEquals(0, avatars.getChildCount());
        type(choose, R.id.insert_text, "王");
        tap(members, 0);
        assertEquals("确定(1)", text(choose.getWindow().getDecorView(), R.id.sure_send_redPackage));
        // Picking again through the filter restores one choice and one avatar.
        assertEquals(1, avatars.getChildCount());
    }

    @Test
    public void oneToOnePacketGoesToTheOtherPerson() {
        MessageActivity chat = p2p();
        press(chat, "红包");
        PtoPRedPackageActivity send = follow(chat, PtoPRedPackageActivity.class);
        click(send.findViewById(R.id.yun_pay_money));
        // An empty amount is refused before any password dialog.
        assertEquals("红包金额不能为空", toast());
        type(send, R.id.yun_input_number, "2");
        type(send, R.id.textView21, "给你");
        click(send.findViewById(R.id.yun_pay_money));
        pay("123456");
        // One-to-one sends wait only 300 ms here, against 1000 ms for team packets.
        later(300);
        answer(chat, send);
        assertEquals("98.00", balance(me));
        // Kept so it can be compared with the id the sender's details screen receives later.
        String id = ((RedPacketAttachment) far.messages.get(0).getAttachment()).getRpId();

        become(friend);
        click(open(chat, 0).findViewById(R.id.ib_red_packet_dialog_open));
        RadPackageDetailsActivity details = follow(chat, RadPackageDetailsActivity.class);
        // The claimer's details screen receives send type 3.
        assertEquals("3", details.getIntent().getStringExtra("SEND_TYPE"));
        assertEquals("2.00", balance(friend));

        become(me);
        // The sender's tap opens the details screen directly, and it shows that the other person
        // took 2.00.
        open(chat, 0);
        details = follow(chat, RadPackageDetailsActivity.class);
        assertEquals(id, details.getIntent().getStringExtra("RpId"));
        assertEquals("对方已领取红包,共2.00元", text(details.getWindow().getDecorView(), R.id.package_content));

        // The pay action uses the same sending screen, and its greeting shows on the third row.
        press(chat, "支付");
        send = follow(chat, PtoPRedPackageActivity.class);
        type(send, R.id.yun_input_number, "1");
        type(send, R.id.textView21, "饭钱");
        click(send.findViewById(R.id.yun_pay_money));
        pay("123456");
        later(300);
        answer(chat, send);
        assertEquals("饭钱", text(row(chat, 2), R.id.txt_red_packet_lucky));
    }

    @Test
    public void payPasswordAndMuteGates() {
        DefaultConfiguration.isPayPwd = "0";
        MessageActivity chat = p2p();
        press(chat, "红包");
        assertEquals("请设置交易密码", toast());
        // Without a pay password the action is refused and security settings start instead.
        assertEquals(WalletSecureSetActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        DefaultConfiguration.isPayPwd = "1";
        // A muted member entry in t1 blocks sending red packets in that team.
        far.members.get("t1").get(0).mute = true;
        chat = team("t1");
        press(chat, "红包");
        assertEquals("禁言中，无法发送红包。", toast());
    }
}
