/*
 * Tests the screens used when a phone number is already saved on the device. The code login screen
 * shows that number, refuses an empty code and offers two other screens through a chooser dialog.
 * Its password link opens the password login screen. That screen refuses an empty and a wrong
 * password, leads to code login and to the forgotten-password screen, and finally signs in with
 * the right password.
 */
package com.fennotra.wx.add.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.save.SaveUserData;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginedMessageTest extends ScreenTest {

    /**
     * Clicks the button more to show the chooser, clicks item in the newest dialog, then checks
     * that the dialog has closed and that expected was started; the same screen is used again
     * afterwards.
     */
    private void choose(Activity a, int more, int item, Class<?> expected) throws Exception {
        click(a, more);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(item).performClick();
        assertFalse(chooser.isShowing());
        next(a, expected);
    }

    @Test
    public void savedPhoneLogsInByCodeOrPassword() throws Exception {
        Store.User u = user("abc123");
        // The phone is saved before launch so that both login screens can show it as "+86 " plus
        // the number.
        new SaveUserData(RuntimeEnvironment.getApplication()).Input("phone", mobile);
        Activity login = launch();
        LoginedMessage.start(login);
        Activity code = next(login, LoginedMessage.class);
        assertEquals("+86 " + mobile, text(code, R.id.logined_text_number));
        click(code, R.id.logined_btn_login);
        assertEquals("验证码输入为空", toast());
        choose(code, R.id.logined_register, R.id.choose_item_one, LoginMessage.class);
        choose(code, R.id.logined_register, R.id.choose_item_two, LoginRegister.class);

        click(code, R.id.logined_msg_login);
        Activity password = next(code, LoginedToActivity.class);
        assertEquals("+86 " + mobile, text(password, R.id.lged_text_phone));
        click(password, R.id.lged_btn_login);
        assertEquals("输入密码为空", toast());
        type(password, R.id.lged_edit_input_password, "abc124");
        click(password, R.id.lged_btn_login);
        assertEquals("密码错误", toast());
        choose(password, R.id.lged_forget, R.id.choose_item_one, LoginMessage.class);
        // On this screen the lged_register button leads to the forgotten-password screen.
        click(password, R.id.lged_register);
        next(password, LoginForget.class);

        // After the wrong password and the detours to other screens, the right password still
        // signs in from the same screen.
        type(password, R.id.lged_edit_input_password, "abc123");
        click(password, R.id.lged_btn_login);
        assertSignedIn(password, u);
    }
}
