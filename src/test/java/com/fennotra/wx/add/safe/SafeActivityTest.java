/*
 * Tests the safe-password lock screen. Each test signs in through the login screen, sets the lock
 * flag in UserPreferences, and simulates leaving and returning through ScreenTest.leaveAndReturn,
 * which is what starts SafeActivity. They check when the lock opens, how back and wrong or right
 * passwords act, and that repeated failures in protect mode log out and wipe messages.
 */
package com.fennotra.wx.add.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.config.preference.UserPreferences;
import com.fennotra.wx.login.LoginActivity;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import backend.Store;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class SafeActivityTest extends ScreenTest {
    /**
     * Indexed by digit value, so enter() maps a character c to DIGITS[c - '0'].
     */
    private static final int[] DIGITS = {R.id.safe_input_zero, R.id.safe_input_one, R.id.safe_input_two, R.id.safe_input_three, R.id.safe_input_four,
            R.id.safe_input_five, R.id.safe_input_six, R.id.safe_input_seven, R.id.safe_input_eight, R.id.safe_input_nine};
    private Store.User u;

    @Before
    public void signIn() throws Exception {
        u = user("abc123");
        // NimApplication.inputTag is static and outlives a test in the same JVM, so it is reset
        // here to keep earlier tests' state out.
        NimApplication.inputTag = 0;
    }

    private Activity mainScreen() throws Exception {
        Activity login = launch();
        type(login, R.id.lg_edit_input_accent, mobile);
        type(login, R.id.lg_edit_input_password, "abc123");
        click(login, R.id.lg_btn_login);
        return assertSignedIn(login, u);
    }

    /**
     * Sets safe password 135790 on the server for the signed-in user, turns the local lock flag
     * on, then leaves and returns so SafeActivity is started.
     */
    private Activity lock() throws Exception {
        mainScreen();
        HashMap<String, String> set = new HashMap<>();
        set.put("method", "UserCenter|setSafePwd");
        set.put("safe_pwd", "135790");
        set.put("safe_pwd_confirm", "135790");
        assertEquals(1, JsonUtil.JsonStatus(NetWorkUserData.BasicHttp(set)));
        UserPreferences.setTeamSafePassword(u.uid, true);
        return next(leaveAndReturn(), SafeActivity.class);
    }

    private static void enter(Activity safe, String code) {
        for (char c : code.toCharArray()) safe.findViewById(DIGITS[c - '0']).performClick();
    }

    @Test
    public void lockOpensOnReturnOnlyWhenTheFlagIsSetAndNeverOverItself() throws Exception {
        mainScreen();
        // Without the flag, returning to the app starts no activity.
        assertNull(shadowOf(leaveAndReturn()).getNextStartedActivity());

        UserPreferences.setTeamSafePassword(u.uid, true);
        Activity safe = next(leaveAndReturn(), SafeActivity.class);
        // Returning while the lock is the last screen gives back the same lock, and no second lock
        // is started over it.
        assertEquals(safe, leaveAndReturn());
        assertNull(shadowOf(safe).getNextStartedActivity());
    }

    @Test
    public void turningTheScreenOpensNoLock() throws Exception {
        mainScreen();
        // Drops the finished login controller so the main screen is the only one left. Recreating
        // it then simulates a configuration change, which must not open the lock even with the
        // flag set.
        opened.remove(0).pause().stop().destroy();
        UserPreferences.setTeamSafePassword(u.uid, true);
        Activity turned = opened.get(opened.size() - 1).recreate().get();
        assertNull(shadowOf(turned).getNextStartedActivity());
    }

    @Test
    public void backOnlyArmsTheExitAndTheRightPasswordLetsIn() throws Exception {
        Activity safe = lock();
        // A full back press only shows the press-again-to-exit toast; the lock stays open.
        safe.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        safe.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击,退出软件", toast());
        assertFalse(safe.isFinishing());

        enter(safe, "135791");
        assertEquals("安全密码错误", toast());
        assertFalse(safe.isFinishing());
        // After a wrong six-digit entry the first input dot is cleared again, ready for a new try.
        assertFalse(safe.findViewById(R.id.safe_pws_one).isSelected());
        enter(safe, "135790");
        assertEquals("验证成功", toast());
        assertTrue(safe.isFinishing());
    }

    @Test
    public void repeatedWrongPasswordsLogOutAndClearMessagesInProtectMode() throws Exception {
        // Setting openSafeProtect to "1" on the server user turns on protect mode, where failures
        // have consequences.
        u.openSafeProtect = "1";
        Activity safe = lock();
        NimServerSide.get().messages.add(MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, "你好"));
        // Five wrong entries leave the lock open. The sixth finishes it, opens LoginActivity,
        // takes the account offline and empties the IM server's message list.
        for (int i = 0; i < 5; i++) enter(safe, "000000");
        assertFalse(safe.isFinishing());
        enter(safe, "000000");
        assertTrue(safe.isFinishing());
        next(safe, LoginActivity.class);
        assertNull(NimServerSide.get().online);
        assertTrue(NimServerSide.get().messages.isEmpty());
    }
}
