/*
 * Base for the wallet screen tests. Before each test it registers a user with a unique mobile
 * number in the backend store and logs in through the app's local login call. It then copies the
 * token, uid and name into the static DefaultConfiguration and keeps that user's wallet, so tests
 * can set the balance and verification directly. Static helpers pay an order from the far end,
 * start a recharge order, open an activity through its full start-up and send a touch drag. After
 * each test the backend's failing set is emptied again.
 */
package com.fennotra.wx.add.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennotra.wx.RoboTest;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.ui.LocalServiceLogin;

import backend.BackendServer;
import backend.Store;
import backend.WalletArea;

import java.math.BigDecimal;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Signs a fresh user in against the backend stand-in and drives the wallet screens. */
abstract class WalletRobo extends RoboTest {
    /**
     * Static, so the numbers keep growing across every test in the run: the first user gets mobile
     * 13700131000 and the next 13700131001, and no two sign-ins collide in the shared store.
     */
    private static int next = 1000;
    Store.User user;
    WalletArea.Wallet wallet;

    @Before
    public void signIn() throws Exception {
        startBackend();
        String mobile = "1370013" + next++;
        user = BackendServer.store.addUser(mobile, "王小明", "abc123");
        DefaultConfiguration.app_token = JsonUtil.JsonObject(LocalServiceLogin.LocalLogin(mobile, "abc123", "1"), Login.class).getData().getApp_token();
        DefaultConfiguration.uid = user.uid;
        DefaultConfiguration.name = user.name;
        // These static profile fields would otherwise keep the previous test's values; the chained
        // assignment sets all three to null.
        DefaultConfiguration.idCard = DefaultConfiguration.userName = DefaultConfiguration.isPayPwd = null;
        wallet = WalletArea.wallet(user);
    }

    @After
    public void serverAnswersAgain() {
        BackendServer.failing.clear();
    }

    /** Plays the billing service paying an order: a charge raises the balance, a withdrawal lowers it. */
    static void pay(String orderNo) {
        synchronized (BackendServer.store) {
            WalletArea.Order o = WalletArea.orders.get(orderNo);
            // A missing or already paid order throws, so paying the same order twice fails instead
            // of moving the money twice.
            if (o == null || o.paid) throw new IllegalStateException("no unpaid order " + orderNo);
            o.paid = true;
            boolean charge = o.kind.equals("charge");
            // Withdrawals are recorded with the negated amount, so a withdrawal order of 30 lowers
            // the balance by 30.
            WalletArea.trade(o.user, charge ? "充值" : "提现到银行卡", charge ? o.money : o.money.negate());
        }
    }

    /**
     * Gives the wallet a real name and an ID number, so the home screen's gated rows stop sending
     * to verification; the balance is parsed from the given text, so "50" becomes 50.
     */
    void verified(String balance) {
        wallet.realName = "王小明";
        wallet.idCard = "110101199001011234";
        wallet.balance = new BigDecimal(balance);
    }

    /** Recharges through the app's own call and returns the order number of the page URL. */
    static String chargeOrder(String money) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|charge");
        map.put("money", money);
        return order(JsonUtil.JsonCtString(JsonUtil.JsonCtString(NetWorkUserData.BasicHttp(map), "data"), "url"));
    }

    static String order(String url) {
        // Takes everything after the first "order=", so that parameter must come last in the URL:
        // "...charge?order=A7" gives "A7".
        return url.substring(url.indexOf("order=") + 6);
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** A finger drag across a view, from one height to another. */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        // Sends ten moves 10 ms apart, evenly spaced: a drag from 0 to 100 passes y 10, 20 ... 100
        // before the up event at 120 ms.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, toY, 0));
        // Runs the work the view posted while handling the touches, so the test sees its effect at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
