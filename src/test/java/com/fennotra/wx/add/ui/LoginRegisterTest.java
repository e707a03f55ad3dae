/*
 * Walks the registration form from the login screen. Requests for a code are refused without a
 * phone number and with a malformed one. The form is refused while the code is missing and when
 * the name, the repeated password or the password length breaks a rule. The user agreement page
 * opens and closes. Valid input creates the user in the backend store, saves the phone locally and
 * opens the code login screen for that number, where a fresh code signs in.
 */
package com.fennotra.wx.add.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.save.SaveUserData;

import backend.BackendServer;
import backend.Store;

import org.junit.Test;

public class LoginRegisterTest extends ScreenTest {

    /**
     * Each call retypes all three fields, so one call's values replace the last; refused is the
     * expected toast, and null is passed for the accepted case, which ends in no toast check.
     */
    private void register(Activity reg, String name, String password, String again, String refused) {
        type(reg, R.id.rg_editText4, name);
        type(reg, R.id.rg_editText2, password);
        type(reg, R.id.rg_editText3, again);
        click(reg, R.id.rg_btn_login);
        if (refused != null) assertEquals(refused, toast());
    }

    @Test
    public void registerThenLogInByCode() throws Exception {
        Activity login = launch();
        click(login, R.id.lg_register);
        Activity reg = next(login, LoginRegister.class);
        click(reg, R.id.rg_textView2);
        assertEquals("请先输入电话号码", toast());
        // Seven digits must be refused as a malformed number before any code is requested.
        type(reg, R.id.rg_edit_input_accent, "1376000");
        click(reg, R.id.rg_textView2);
        assertEquals("电话号码输入格式有误", toast());
        type(reg, R.id.rg_edit_input_accent, mobile);
        click(reg, R.id.rg_textView2);
        // Every field except the code is filled, so this refusal shows that a missing code blocks
        // the form.
        register(reg, "小明", "abc123", "abc123", "您有信息尚未填写");
        type(reg, R.id.rg_edit_input_password, BackendServer.store.code(mobile, "1"));
        // Each of the next three attempts breaks one rule: a one-character name, a repeat that
        // differs, and a five-character password.
        register(reg, "明", "abc123", "abc123", "用户名由2-10位数字或字母、汉字、下划线组成！");
        register(reg, "小明", "abc123", "abc124", "两次输入密码不一致,请重新输入");
        register(reg, "小明", "abc12", "abc12", "用户密码由6-16位数字或字母组成！");

        // The agreement page opens on top of the form, and its back image finishes it, leaving the
        // form as it was.
        click(reg, R.id.rg_linearLayout);
        Activity agree = next(reg, AgreeAndRegistActivity.class);
        assertEquals("用户协议", text(agree, R.id.title));
        click(agree, R.id.menu_image_zero);
        assertTrue(agree.isFinishing());

        register(reg, "小明", "abc123", "abc123", null);
        Store.User u = BackendServer.store.users.get(mobile);
        assertEquals("小明", u.name);
        assertEquals(mobile, new SaveUserData(reg).Output("phone"));

        // After registering, the code login screen shows the new number as "+86 " plus the mobile,
        // and a type "2" code requested there signs in.
        Activity logined = next(reg, LoginedMessage.class);
        assertEquals("+86 " + mobile, text(logined, R.id.logined_text_number));
        click(logined, R.id.logined_getVerification);
        type(logined, R.id.logined_edit_input_password, BackendServer.store.code(mobile, "2"));
        click(logined, R.id.logined_btn_login);
        assertSignedIn(logined, u);
    }
}
