/*
 * Drives the forgotten-password screen from the login screen to a new sign-in. Asking for a code
 * is first refused without a phone number. The form is then refused while fields are empty or the
 * two passwords differ. A valid reset stores xyz789 on the user record and saves the phone
 * locally. It then opens the password login screen, where the new password must sign in.
 */
package com.fennotra.wx.add.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.save.SaveUserData;

import backend.BackendServer;
import backend.Store;

import org.junit.Test;

public class LoginForgetTest extends ScreenTest {

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        Store.User u = user("abc123");
        Activity login = launch();
        click(login, R.id.lg_forget);
        Activity forget = next(login, LoginForget.class);
        click(forget, R.id.textView2);
        assertEquals("请先输入电话号码", toast());
        type(forget, R.id.edit_input_accent, mobile);
        // With the number filled in, this request makes the backend hold a type "3" code, which is
        // read back from the store when the form is filled below.
        click(forget, R.id.textView2);
        click(forget, R.id.btn_login);
        assertEquals("您有数据尚未填写", toast());
        type(forget, R.id.edit_input_password, BackendServer.store.code(mobile, "3"));
        type(forget, R.id.editText2, "xyz789");
        type(forget, R.id.editTextAgin, "xyz780");
        click(forget, R.id.btn_login);
        assertEquals("两次密码输入不一致", toast());

        // Only the repeat field is retyped; the code and the first password typed earlier stay in
        // their fields.
        type(forget, R.id.editTextAgin, "xyz789");
        click(forget, R.id.btn_login);
        assertEquals("密码重置成功", toast());
        assertEquals("xyz789", u.password);
        assertEquals(mobile, new SaveUserData(forget).Output("phone"));

        // The screen shows the saved number with a +86 prefix, so only the password has to be
        // entered.
        Activity to = next(forget, LoginedToActivity.class);
        assertEquals("+86 " + mobile, text(to, R.id.lged_text_phone));
        type(to, R.id.lged_edit_input_password, "xyz789");
        click(to, R.id.lged_btn_login);
        assertSignedIn(to, u);
    }
}
