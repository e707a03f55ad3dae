/*
 * Logs in with a password in three tries, an empty form, a wrong password and the right one, and
 * checks each toast. It then checks that the signed-in screen shows the user's slId and that the
 * uid and phone number were saved.
 */
package com.fennotra.wx.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.save.SaveUserData;
import com.fennotra.wx.config.preference.Preferences;

import backend.Store;

import org.junit.Test;

public class LoginActivityTest extends ScreenTest {

    @Test
    public void passwordLogin() throws Exception {
        Store.User u = user("abc123");
        Activity login = launch();
        click(login, R.id.lg_btn_login);
        assertEquals("您有数据尚未填写", toast());

        type(login, R.id.lg_edit_input_accent, mobile);
        // Differs from the stored password only in its last character.
        type(login, R.id.lg_edit_input_password, "abc124");
        click(login, R.id.lg_btn_login);
        assertEquals("登录失败:密码错误", toast());

        type(login, R.id.lg_edit_input_password, "abc123");
        click(login, R.id.lg_btn_login);
        assertEquals(u.slId, text(assertSignedIn(login, u), R.id.textView6));
        assertEquals(u.uid, Preferences.getUserAccount());
        assertEquals(mobile, new SaveUserData(login).Output("phone"));
    }
}
