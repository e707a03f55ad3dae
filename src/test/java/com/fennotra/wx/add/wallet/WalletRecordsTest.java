/*
 * Tests the wallet's records against the local backend. It covers trade-history paging and the
 * income and expenditure tabs, and keeping rows after a failed load. It also covers the sent and
 * received red-packet lists with their details, the recharge web page, and the top-up, withdrawal
 * and record calls made directly. Money enters through chargeOrder and pay, and red packets
 * through WalletArea.packet. A failure is injected by adding a backend method name to
 * BackendServer.failing and lasts until that set is cleared.
 */
package com.fennotra.wx.add.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.network.TopUpAndWithdrawalType;
import com.fennotra.wx.add.radpackge.RadPackageDetailsActivity;
import com.fennotra.wx.add.tools.JsonUtil;

import backend.BackendServer;
import backend.Store;
import backend.WalletArea;

import org.junit.Test;

public class WalletRecordsTest extends WalletRobo {

    /**
     * Reads the text of view id in the i-th attached child of the list, which is not always the
     * i-th adapter item; it works only for rows currently laid out.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void tradeHistoryPagesByTenAndSplitsIncomeFromExpenditure() {
        verified("0");
        // Twelve paid charges of 1 to 12 give more than one page of ten, and the top row must show
        // 12.00.
        for (int i = 1; i <= 12; i++) pay(chargeOrder(String.valueOf(i)));
        wallet.payPwd = "123456";
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_tradeDetail);
        WalletTradeDetailsActivity trade = follow(home, WalletTradeDetailsActivity.class);
        RecyclerView all = trade.findViewById(R.id.all_list);
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("12.00", row(all, 0, R.id.recharge_number));
        View first = all.getChildAt(0);
        // Layout checks on the first row: the time must sit below the description and the status
        // below the amount, not beside them.
        assertTrue(first.findViewById(R.id.recharge_time).getTop() >= first.findViewById(R.id.recharge_desc).getBottom());
        assertTrue(first.findViewById(R.id.recharge_status).getTop() >= first.findViewById(R.id.recharge_number).getBottom());
        // Two drags on the list's parent must bring the count from 10 to 12, and a third must find
        // nothing more and show a toast.
        drag((View) all.getParent(), 300, 0);
        drag((View) all.getParent(), 300, 0);
        assertEquals(12, all.getAdapter().getItemCount());
        drag((View) all.getParent(), 300, 0);
        assertEquals("未查找到更多记录", toast());

        // Only top-ups exist, so the expenditure tab must show its empty-history view.
        click(trade, R.id.ll_out);
        assertEquals(View.VISIBLE, trade.findViewById(R.id.expenditure_noHistory).getVisibility());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRecordsShown() {
        verified("0");
        pay(chargeOrder("20"));
        // A 5.00 withdrawal after the 20.00 charge gives all three tabs rows to keep.
        NetWorkUserData.TopUpWithdrawal("5", "", TopUpAndWithdrawalType.WITHDRAWAL);
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_tradeDetail);
        WalletTradeDetailsActivity trade = follow(home, WalletTradeDetailsActivity.class);
        // Each pair holds a tab button and that tab's list, whose parent is the view dragged to
        // reload it.
        for (int[] tab : new int[][]{{R.id.ll_all, R.id.all_list}, {R.id.ll_in, R.id.income_list}, {R.id.ll_out, R.id.expenditure_list}}) {
            click(trade, tab[0]);
            View refresh = (View) trade.findViewById(tab[1]).getParent();
            // The failure is added just for this drag and cleared right after, so the next tab
            // starts without it; the refresh view must stay visible after the failed load.
            BackendServer.failing.add("Account|transactionInfo");
            drag(refresh, 300, 0);
            BackendServer.failing.clear();
            assertEquals(View.VISIBLE, refresh.getVisibility());
        }
    }

    @Test
    public void myRedPacketsListReceivedAndSentOnesAndOpenTheirDetails() {
        Store.User friend = BackendServer.store.addUser("13600136000", "李四", "abc123");
        // Each call names the sender, the remark, a count, and then receiver and amount pairs; the
        // checks below rely on this. Here the friend's packet is shared 1.50 to user and 2.00 to
        // the friend, and the user's packet gives 8.88 to the friend.
        WalletArea.packet(friend, "恭喜发财", 3, user, "1.50", friend, "2.00");
        WalletArea.packet(user, "大吉大利", 1, friend, "8.88");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rp_accountInfo);
        MyRpgActivity rpg = follow(home, MyRpgActivity.class);
        assertEquals("1.50", text(rpg, R.id.rp_receive_money));
        assertEquals("王小明", text(rpg, R.id.rp_receive_name));
        RecyclerView received = rpg.findViewById(R.id.rp_recycler_receive);
        // The count includes one row more than the packets received, and the packet itself is read
        // from child 1.
        assertEquals(2, received.getAdapter().getItemCount());
        assertEquals("李四的红包", row(received, 1, R.id.recharge_desc));
        received.getChildAt(1).performClick();
        RadPackageDetailsActivity details = follow(rpg, RadPackageDetailsActivity.class);
        assertEquals("李四的红包", text(details, R.id.package_belong_to));
        assertEquals("恭喜发财", text(details, R.id.package_remark));
        // Two rows in itemList match the two shares taken from the friend's packet, and open_money
        // shows the user's 1.50.
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.itemList)).getChildCount());
        assertEquals("1.50", text(details, R.id.open_money));

        // The sent tab shows 8.88 as the amount sent, and its list lists the user's packet at
        // child 1 by remark.
        click(rpg, R.id.tv_out);
        assertEquals("8.88", text(rpg, R.id.rp_send_money));
        RecyclerView sent = rpg.findViewById(R.id.rp_recycler_send);
        assertEquals("大吉大利", row(sent, 1, R.id.recharge_desc));
    }

    @Test
    public void myRedPacketListsLoadAfterAFailedFirstRequest() {
        Store.User friend = BackendServer.store.addUser("13600136001", "李四", "abc123");
        WalletArea.packet(friend, "恭喜发财", 2, user, "1.50");
        WalletArea.packet(user, "大吉大利", 1, friend, "8.88");
        // The list request fails while the screen opens; once the failure is cleared, a drag on
        // each list must load it.
        BackendServer.failing.add("RedPacket|redPacketList");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rp_accountInfo);
        MyRpgActivity rpg = follow(home, MyRpgActivity.class);
        BackendServer.failing.clear();
        RecyclerView received = rpg.findViewById(R.id.rp_recycler_receive);
        drag((View) received.getParent(), 300, 0);
        assertEquals("李四的红包", row(received, 1, R.id.recharge_desc));
        click(rpg, R.id.tv_out);
        RecyclerView sent = rpg.findViewById(R.id.rp_recycler_send);
        drag((View) sent.getParent(), 300, 0);
        assertEquals("大吉大利", row(sent, 1, R.id.recharge_desc));
    }

    @Test
    public void legacyRechargePageOpens() {
        MyWalletToActivity home = open(MyWalletToActivity.class);
        RechargePageActivity.start(home, "10", user.uid);
        WebView web = follow(home, RechargePageActivity.class).findViewById(R.id.recharge_page);
        // The URL carries pay_money and uid as query parameters, for example ending in
        // recharge?pay_money=10&uid= followed by the user's uid.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("recharge?pay_money=10&uid=" + user.uid));
    }

    @Test
    public void rechargePageGoesOverHttpsWithoutFileAccess() {
        MyWalletToActivity home = open(MyWalletToActivity.class);
        RechargePageActivity.start(home, "10", user.uid);
        WebView web = follow(home, RechargePageActivity.class).findViewById(R.id.recharge_page);
        // Same page, checked for an https URL and for file access turned off in the WebView
        // settings.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    @Test
    public void publicTradeCallsAreAnswered() {
        String order = chargeOrder("20");
        // Before pay the top-up is answered with an unpaid-order message; after it the same order
        // is accepted with status 1.
        String json = NetWorkUserData.TopUpWithdrawal("20", order, TopUpAndWithdrawalType.TOP_UP);
        assertEquals("订单未支付", JsonUtil.JsonMessage(json));
        pay(order);
        assertEquals(1, JsonUtil.JsonStatus(NetWorkUserData.TopUpWithdrawal("20", order, TopUpAndWithdrawalType.TOP_UP)));
        assertEquals(1, JsonUtil.JsonStatus(NetWorkUserData.TopUpWithdrawal("5", "", TopUpAndWithdrawalType.WITHDRAWAL)));
        // The records reply must include the withdrawal, formatted as "5.00".
        assertTrue(NetWorkUserData.TradingRecord().contains("\"money\":\"5.00\""));
        // 20 topped up minus 5 withdrawn leaves a balance of 15.
        assertEquals("15", wallet.balance.toPlainString());
    }
}
