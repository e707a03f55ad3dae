/*
 * Drives the wallet screens end to end against the backend: the home balance and its rows gated by
 * real-name verification, verification itself, recharge, both withdrawal paths and bank cards.
 * Each test starts from WalletRobo's signed-in user and sets the wallet state directly. It then
 * walks the screens with click, type and follow and checks toasts, alerts, loaded page URLs and
 * the backend wallet. Naming a backend method in BackendServer.failing makes that call fail, which
 * the error tests use to reach each screen's empty-reply message.
 */
package com.fennotra.wx.add.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennotra.wx.R;

import backend.BackendServer;
import backend.WalletArea;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class WalletTest extends WalletRobo {

    /**
     * Returns the last URL that the WebView with the given id was told to load, read from its
     * Robolectric shadow.
     */
    private static String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    private static String alert() {
        // Reads only the most recent AlertDialog, so call it right after the step that shows the
        // one to check.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void homeShowsBalanceAndSendsUnverifiedUserToRealName() {
        // A fresh wallet is unverified here, so all four gated rows below are refused; 12.5 is
        // shown with two decimals as ¥ 12.50.
        wallet.balance = new BigDecimal("12.5");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        assertEquals("¥ 12.50", text(home, R.id.tv_change));
        for (int id : new int[]{R.id.rl_wallet_recharge, R.id.rl_getDeposit, R.id.rl_secureSetting, R.id.rl_mybank}) {
            click(home, id);
            assertEquals("请先完成实名认证", toast());
            // Each refusal also starts the verification screen, which is checked before the next
            // row is tapped.
            follow(home, WalletAcountInfoActivity.class);
        }
        // Trade details is not gated and opens even without verification.
        click(home, R.id.rl_tradeDetail);
        follow(home, WalletTradeDetailsActivity.class);
    }

    @Test
    public void homeButtonsTellAFailedAccountRequest() {
        // Only the account-info call fails: the screen still opens, and every gated row then
        // reports the failure instead of starting anything.
        BackendServer.failing.add("Account|userAccount");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        for (int id : new int[]{R.id.rl_wallet_recharge, R.id.rl_getDeposit, R.id.rl_secureSetting, R.id.rl_mybank}) {
            click(home, id);
            assertEquals("获取账户信息失败", toast());
        }
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void realNameVerificationThenMaskedSummary() {
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_accountInfo);
        WalletAcountInfoActivity info = follow(home, WalletAcountInfoActivity.class);
        type(info, R.id.set_name, "张三丰");
        // A 10-character number is refused; the 18-character one ending in X below is accepted.
        type(info, R.id.set_idCardNum, "1101011990");
        click(info, R.id.updata_message);
        assertEquals("身份证号码格式错误", toast());
        type(info, R.id.set_idCardNum, "11010119900101123X");
        click(info, R.id.updata_message);
        assertEquals("实名认证成功", toast());
        assertTrue(info.isFinishing());

        // A new instance reloads the saved data masked: only the last character of the name and
        // the first and last characters of the ID number are shown.
        info = open(WalletAcountInfoActivity.class);
        assertEquals("**丰", text(info, R.id.tv_name));
        assertEquals("1***************X", text(info, R.id.tv_idCardNum));
    }

    @Test
    public void rechargeStaysUnpaidUntilTheFarEndPaysIt() {
        verified("0");
        // The controller is kept so the same home instance can be cycled from pause to resume,
        // which makes it reload the balance.
        ActivityController<MyWalletToActivity> home = Robolectric.buildActivity(MyWalletToActivity.class).setup();
        click(home.get(), R.id.rl_wallet_recharge);
        RechargeWalletActivity recharge = follow(home.get(), RechargeWalletActivity.class);
        type(recharge, R.id.et_recharge_amount, "100");
        click(recharge, R.id.but_recharge);
        String url = url(follow(recharge, YeepayWebActivity.class), R.id.wv_yeepay_recharge);
        assertTrue(url.startsWith(BackendServer.base + "page/yeepay/charge"));

        // Reloading before payment still shows 0.00, because creating a recharge order does not
        // change the balance.
        home.pause().stop().restart().start().resume();
        assertEquals("¥ 0.00", text(home.get(), R.id.tv_change));
        // Paying the order taken from the page URL credits 100, which shows after the next resume.
        pay(order(url));
        home.pause().stop().restart().start().resume();
        assertEquals("¥ 100.00", text(home.get(), R.id.tv_change));

        click(home.get(), R.id.rl_tradeDetail);
        WalletTradeDetailsActivity trade = follow(home.get(), WalletTradeDetailsActivity.class);
        // Switches to the income list, which holds the single charge row with its 100.00 amount.
        click(trade, R.id.ll_in);
        RecyclerView income = trade.findViewById(R.id.income_list);
        assertEquals(1, income.getAdapter().getItemCount());
        assertEquals("充值", ((TextView) income.getChildAt(0).findViewById(R.id.recharge_desc)).getText().toString());
        assertEquals("100.00", ((TextView) income.getChildAt(0).findViewById(R.id.recharge_number)).getText().toString());
    }

    @Test
    public void rechargeTellsAnEmptyReply() {
        verified("0");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_wallet_recharge);
        RechargeWalletActivity recharge = follow(home, RechargeWalletActivity.class);
        // Added after the recharge screen has opened, so only the charge request fails.
        BackendServer.failing.add("Account|charge");
        type(recharge, R.id.et_recharge_amount, "100");
        click(recharge, R.id.but_recharge);
        assertEquals("网络请求数据为空", toast());
    }

    @Test
    public void withdrawApplicationNeedsTheMinimumAndTheRightPayPassword() {
        verified("100");
        wallet.payPwd = "123456";
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_getDeposit);
        DepositToWalletActivity deposit = follow(home, DepositToWalletActivity.class);
        click(deposit, R.id.but_withdraw_request);
        WithdrawActivity withdraw = follow(deposit, WithdrawActivity.class);
        // The screen shows a minimum of 10, and an amount of 5 is refused with a toast before any
        // dialog appears.
        assertEquals("单笔提现金额不能少于10元", text(withdraw, R.id.tv_withdraw_ali_min_money));
        type(withdraw, R.id.cet_get_money, "5");
        click(withdraw, R.id.btn_confirm);
        assertEquals("提现金额不得少于10元", toast());

        type(withdraw, R.id.cet_get_money, "20");
        click(withdraw, R.id.btn_confirm);
        assertEquals("提现20元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pd_recharge_number)).getText().toString());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pd_recharge_pws)).setText("111111");
        // Setting the password text alone submits it; the wrong one raises an alert and leaves the
        // balance at 100.
        assertEquals("交易密码错误", alert());
        assertEquals(new BigDecimal("100"), wallet.balance);

        click(withdraw, R.id.btn_confirm);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pd_recharge_pws)).setText("123456");
        assertEquals("提现申请已提交，请等待审核", alert());
        // Accepted: the balance goes from 100 to 79.80, so 20.20 in all is taken for an
        // application of 20.
        assertEquals(new BigDecimal("79.80"), wallet.balance);
    }

    @Test
    public void withdrawToBankChecksTheAmountAndReloadsTheBalanceWhenThePageReturns() {
        verified("50");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_getDeposit);
        DepositToWalletActivity deposit = follow(home, DepositToWalletActivity.class);
        click(deposit, R.id.but_withdraw_yeepay);
        WithdrawYeepayActivity withdraw = follow(deposit, WithdrawYeepayActivity.class);
        assertEquals("可提现余额：50.00 元", text(withdraw, R.id.tv_withdraw_yeepay_over));
        // The amount field is prefilled with the whole withdrawable balance.
        assertEquals("50.00", text(withdraw, R.id.cet_get_money));
        // An amount over the balance, a bare fraction and zero are each refused with their own
        // toast.
        String[][] refused = {{"60", "输入的金额大于余额"}, {".5", "请输入有效的金额"}, {"0", "请输入有效金额"}};
        for (String[] r : refused) {
            type(withdraw, R.id.cet_get_money, r[0]);
            click(withdraw, R.id.btn_confirm);
            assertEquals(r[1], toast());
        }

        type(withdraw, R.id.cet_get_money, "30");
        click(withdraw, R.id.btn_confirm);
        // The request intent is kept so the page's result can later be handed back to the withdraw
        // screen by hand.
        Intent request = shadowOf(withdraw).peekNextStartedActivity();
        YeepayWebActivity page = follow(withdraw, YeepayWebActivity.class);
        String url = url(page, R.id.wv_yeepay_recharge);
        assertTrue(url.startsWith(BackendServer.base + "page/yeepay/withdraw"));
        // Opening the page changes nothing; the balance shown stays 50.00 until the order is paid.
        assertEquals("可提现余额：50.00 元", text(withdraw, R.id.tv_withdraw_yeepay_over));
        pay(order(url));
        click(page, R.id.iv_back);
        // Handing the page's result back makes the screen reload its balance, so 50 minus 30 shows
        // 20.00.
        shadowOf(withdraw).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("可提现余额：20.00 元", text(withdraw, R.id.tv_withdraw_yeepay_over));
    }

    @Test
    public void withdrawToBankTellsEmptyReplies() {
        verified("50");
        // Set before the screen opens, so the balance label itself shows the empty-reply message.
        BackendServer.failing.add("Account|haveMoney");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_getDeposit);
        DepositToWalletActivity deposit = follow(home, DepositToWalletActivity.class);
        click(deposit, R.id.but_withdraw_yeepay);
        WithdrawYeepayActivity withdraw = follow(deposit, WithdrawYeepayActivity.class);
        assertEquals("网络请求数据为空", text(withdraw, R.id.tv_withdraw_yeepay_over));
        // Emptied so the second opening loads the balance; then only the withdrawal request fails,
        // and it is reported in an alert rather than a toast.
        BackendServer.failing.clear();
        click(deposit, R.id.but_withdraw_yeepay);
        withdraw = follow(deposit, WithdrawYeepayActivity.class);
        BackendServer.failing.add("Account|withdrawToBank");
        type(withdraw, R.id.cet_get_money, "30");
        click(withdraw, R.id.btn_confirm);
        assertEquals("网络请求数据为空", alert());
    }

    @Test
    public void bankCardPageAndTheNativeAddBankForm() {
        verified("0");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_mybank);
        assertTrue(url(follow(home, WalletAddBackActivity.class), R.id.wv_add_bank_card).startsWith(BackendServer.base + "page/yeepay/banks"));

        // Opens the native add-bank form directly, since the bank-card row leads to a web page.
        UpdateBackActivity.start(home, 0);
        UpdateBackActivity form = follow(home, UpdateBackActivity.class);
        click(form, R.id.cet_bankType);
        Intent request = shadowOf(form).peekNextStartedActivity();
        // The picker lists four banks, and the name of the second row is returned to the form
        // through the kept request intent.
        BankItemListActivity banks = follow(form, BankItemListActivity.class);
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        shadowOf(form).receiveResult(request, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("建设银行", text(form, R.id.cet_bankType));

        type(form, R.id.cet_name, "王小明");
        type(form, R.id.cet_idCardNum, "110101199001011234");
        type(form, R.id.cet_phone, user.mobile);
        // A four-digit card number is refused; the 19-digit one below is accepted and stored as
        // the wallet's first bank.
        type(form, R.id.cet_code, "6217");
        click(form, R.id.btn_confirm);
        assertEquals("银行卡号格式错误", toast());
        type(form, R.id.cet_code, "6217000010001234567");
        click(form, R.id.btn_confirm);
        assertEquals("银行卡添加成功", toast());
        assertEquals("CCB", wallet.banks.get(0).get("bank_code"));
    }

    @Test
    public void bankCardPageTellsAnEmptyReply() {
        verified("0");
        // Only the bank page's own request is made to fail, so the home screen opens normally.
        BackendServer.failing.add("Account|banks");
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_mybank);
        follow(home, WalletAddBackActivity.class);
        assertEquals("网络请求数据为空", toast());
    }

    @Test
    public void bankListTellsAnEmptyReply() {
        UpdateBackActivity form = open(UpdateBackActivity.class);
        // Set after the form opens, so only the bank list request fails when the picker opens.
        BackendServer.failing.add("Account|bankLine");
        click(form, R.id.cet_bankType);
        follow(form, BankItemListActivity.class);
        assertEquals("网络请求数据为空", toast());
    }
}
