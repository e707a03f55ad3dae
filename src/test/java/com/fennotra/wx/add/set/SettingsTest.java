package com.fennotra.wx.add.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import backend.BackendServer;

import com.fennotra.wx.R;
import com.fennotra.wx.add.safe.SafeActivity;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.config.preference.UserPreferences;
import com.fennotra.wx.login.LoginActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NimServerSide;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends SignedInTest {
    /**
     * Key ids in digit order, so KEYS[d] is the key for digit d.
     */
    private static final int[] KEYS = {R.id.safe_input_zero, R.id.safe_input_one, R.id.safe_input_two, R.id.safe_input_three, R.id.safe_input_four,
            R.id.safe_input_five, R.id.safe_input_six, R.id.safe_input_seven, R.id.safe_input_eight, R.id.safe_input_nine};

    /**
     * Taps one key per character: digit c maps to KEYS[c - '0'], for example '7' to index 7, and
     * 'x' presses delete.
     */
    private static void keys(Activity a, String digits) {
        for (char c : digits.toCharArray()) click(a, c == 'x' ? R.id.safe_input_delete : KEYS[c - '0']);
    }

    /**
     * Fills in the old password, the new one and its repeat, then submits.
     */
    private static void password(SetNewPasswordActivity a, String old, String password, String again) {
        type(a, R.id.set_before_password, old);
        type(a, R.id.set_new_password, password);
        type(a, R.id.set_new_agin_password, again);
        click(a, R.id.set_login_password_btn);
    }

    @Test
    public void hubRowsOpenTheirScreens() {
        SetDetailsActivity hub = Robolectric.buildActivity(SetDetailsActivity.class).setup().get();
        click(hub, R.id.details_new_data);
        follow(hub, SetMessageNoticeActivity.class);
        click(hub, R.id.details_privacy);
        follow(hub, PrivacyActivity.class);
        click(hub, R.id.details_security);
        follow(hub, SetSecurityActivity.class);
        click(hub, R.id.details_about);
        SetAboutActivity about = follow(hub, SetAboutActivity.class);
        // menu_image_zero is the back button; it finishes the about page with result code 1.
        click(about, R.id.menu_image_zero);
        assertEquals(1, shadowOf(about).getResultCode());
    }

    @Test
    public void newMessageTogglesAreKept() {
        SetMessageNoticeActivity a = Robolectric.buildActivity(SetMessageNoticeActivity.class).setup().get();
        // Notifications start on; each tap turns one toggle off, saves it in UserPreferences and
        // shows the success toast.
        assertTrue(a.findViewById(R.id.data_notice).isSelected());
        click(a, R.id.set_data_notice);
        assertEquals("设置成功", toast());
        assertFalse(UserPreferences.getNotificationToggle());
        click(a, R.id.set_voice_notice);
        assertFalse(UserPreferences.getRingToggle());
        click(a, R.id.set_vibration_notice);
        assertFalse(UserPreferences.getVibrateToggle());
        assertFalse(a.findViewById(R.id.vibration_notice).isSelected());
    }

    @Test
    public void privacySwitchesLoadAndSave() {
        // With phone search off on the backend, the phone switch loads unselected. Tapping it
        // saves 1 and sets the UI kit's phone-visible flag, while tapping the account switch saves
        // 0.
        me.searchPhone = 0;
        PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertFalse(a.findViewById(R.id.setting_item_phone).isSelected());
        assertTrue(a.findViewById(R.id.setting_item_sl).isSelected());
        click(a, R.id.setting_item_phone);
        assertEquals("设置成功", toast());
        assertEquals(1, me.searchPhone);
        assertTrue(NimUIKitImpl.setPhoneVisiable);
        click(a, R.id.setting_item_sl);
        assertEquals(0, me.searchId);
    }

    @Test
    public void securityChangesTheLoginPassword() {
        SetSecurityActivity s = Robolectric.buildActivity(SetSecurityActivity.class).setup().get();
        click(s, R.id.security_login_password);
        SetNewPasswordActivity a = follow(s, SetNewPasswordActivity.class);
        // The old password must match the backend's abc123; on success the new one is stored and
        // the screen closes.
        password(a, "abc123", "xyz789", "xyz789");
        assertEquals("密码修改成功", toast());
        assertEquals("xyz789", user.password);
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginPasswordRules() {
        SetNewPasswordActivity a = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        // Blank fields, unequal new passwords and a wrong old password each show their own toast;
        // the stored password stays abc123 and the screen stays open.
        password(a, "abc123", "", "");
        assertEquals("您有内容尚未填写", toast());
        password(a, "abc123", "xyz789", "xyz780");
        assertEquals("两次输入密码不一致", toast());
        password(a, "abc124", "xyz789", "xyz789");
        assertEquals("原密码错误", toast());
        assertEquals("abc123", user.password);
        assertFalse(a.isFinishing());
    }

    @Test
    public void safePasswordTurnsTheAppLockOnForTheNextReturnFromTheBackground() {
        ActivityController<SetSecurityActivity> security = Robolectric.buildActivity(SetSecurityActivity.class).setup();
        click(security.get(), R.id.security_safe_password);
        // The safe-password screen is built from the intent the security screen started, so it
        // receives the same extras.
        Intent intent = shadowOf(security.get()).getNextStartedActivity();
        ActivityController<SetSafePwsActivity> safe = Robolectric.buildActivity(SetSafePwsActivity.class, intent).setup();
        // Twelve digits fill the entry and its repeat with 135790 twice, and confirming saves
        // 135790.
        keys(safe.get(), "135790135790");
        click(safe.get(), R.id.safe_input_sure);
        assertEquals("135790", user.safePwd);
        assertTrue(safe.get().isFinishing());
        // Destroying the safe screen and stopping then restarting the security screen imitates
        // leaving and returning to the app, which must bring up the lock screen.
        safe.pause().stop().destroy();
        security.pause().stop();
        security.restart().start().resume();
        SafeActivity lock = follow(security.get(), SafeActivity.class);
        // Six correct digits unlock without a confirm tap and close the lock.
        keys(lock, "135790");
        assertEquals("验证成功", toast());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void safePasswordHalvesMustBeCompleteAndEqual() {
        SetSafePwsActivity a = Robolectric.buildActivity(SetSafePwsActivity.class).setup().get();
        // Five digits leave the first half incomplete and are refused. The next keys finish the
        // first half as 123456 and make the repeat 123450, which is refused as unequal. The
        // entries stay, so x deletes the 0, 8 is typed and deleted, and 6 gives 123456, which is
        // saved.
        keys(a, "12345");
        click(a, R.id.safe_input_sure);
        assertEquals("请先填密码", toast());
        keys(a, "6123450");
        click(a, R.id.safe_input_sure);
        assertEquals("两次输入密码不一致", toast());
        keys(a, "x8x6");
        click(a, R.id.safe_input_sure);
        assertEquals("123456", user.safePwd);
    }

    @Test
    public void aRefusedSafePasswordShowsTheServersMessage() {
        // Dropping the stored token makes the backend reject the request; its message is shown as
        // the toast and the screen stays open.
        BackendServer.store.tokens.remove("token" + user.uid);
        SetSafePwsActivity a = Robolectric.buildActivity(SetSafePwsActivity.class).setup().get();
        keys(a, "123456123456");
        click(a, R.id.safe_input_sure);
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void helpAndDataNoticePagesOpen() {
        SetHelpActivity help = Robolectric.buildActivity(SetHelpActivity.class).setup().get();
        // The help page loads its fixed help-list address into the WebView, and its back button
        // finishes it.
        assertEquals("https://online.help-center.example/index/help/helpList", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        click(help, R.id.menu_image_zero);
        assertTrue(help.isFinishing());
        // The data-notice page only has to set up without failing.
        Robolectric.buildActivity(SetDataNoticeActivity.class).setup();
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() {
        SetDetailsActivity hub = Robolectric.buildActivity(SetDetailsActivity.class).setup().get();
        // Logout removes the backend token, empties app_token, clears the IM online user, starts
        // the login screen and finishes the hub.
        click(hub, R.id.btn_zx);
        assertFalse(BackendServer.store.tokens.containsKey("token" + user.uid));
        assertEquals("", DefaultConfiguration.app_token);
        assertNull(NimServerSide.get().online);
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }
}
