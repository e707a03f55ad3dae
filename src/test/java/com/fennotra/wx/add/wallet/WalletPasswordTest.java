/*
 * Tests the wallet's pay-password screens using the WalletRobo helpers: verified, open, follow,
 * type, click, toast and the user and wallet records. Each test calls verified("0") and may seed
 * wallet.payPwd, then reaches the security settings from the wallet home. Setting a password,
 * changing it, resetting it with an SMS code and opening the YeePay reset page are then checked
 * through their toasts and through the pay password stored on the wallet record.
 */
package com.fennotra.wx.add.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.save.DefaultConfiguration;

import backend.BackendServer;

import org.junit.Test;

public class WalletPasswordTest extends WalletRobo {

    /**
     * Every test reaches the settings the same way, through the security-settings row on the
     * wallet home.
     */
    private WalletSecureSetActivity secure() {
        MyWalletToActivity home = open(MyWalletToActivity.class);
        click(home, R.id.rl_secureSetting);
        return follow(home, WalletSecureSetActivity.class);
    }

    /**
     * Both fields are retyped on each call, so a later attempt fully replaces the one before, and
     * every attempt must end in the given toast.
     */
    private void setPassword(WalletSecureSetActivity secure, String first, String again, String message) {
        type(secure, R.id.input_pay_pws, first);
        type(secure, R.id.again_pay_pws, again);
        click(secure, R.id.update_pay_pws);
        assertEquals(message, toast());
    }

    @Test
    public void setPayPasswordNeedsSixEqualDigits() {
        verified("0");
        WalletSecureSetActivity secure = secure();
        // No pay password is set yet, so the change_pwd part must be hidden.
        assertEquals(View.GONE, secure.findViewById(R.id.change_pwd).getVisibility());
        // Three attempts in order: five digits are refused for length, a differing repeat is
        // refused, and six equal digits are accepted.
        setPassword(secure, "12345", "12345", "交易密码须为6位数字");
        setPassword(secure, "123456", "123457", "两次输入密码不一致");
        setPassword(secure, "123456", "123456", "交易密码设置成功");
        assertTrue(secure.isFinishing());
        // Success finishes the screen, sets DefaultConfiguration.isPayPwd to "1" and stores the
        // password on the wallet record.
        assertEquals("1", DefaultConfiguration.isPayPwd);
        assertEquals("123456", wallet.payPwd);

        // Opening the settings again with a password now set hides set_pwd instead.
        assertEquals(View.GONE, secure().findViewById(R.id.set_pwd).getVisibility());
    }

    @Test
    public void changePayPasswordRefusesAWrongOldOne() {
        verified("0");
        wallet.payPwd = "123456";
        WalletSecureSetActivity secure = secure();
        click(secure, R.id.change_text);
        WalletResetActivity reset = follow(secure, WalletResetActivity.class);
        // Each row holds the old password, the new one and the expected toast, tried in order on
        // one reset screen: a wrong old password, a new one equal to the old, then a valid change
        // to 654321.
        String[][] tries = {{"000000", "654321", "交易密码错误"}, {"123456", "123456", "新密码不能与旧密码一致"}, {"123456", "654321", "交易密码修改成功"}};
        for (String[] t : tries) {
            type(reset, R.id.input_reset_pws, t[0]);
            type(reset, R.id.again_reset_pws, t[1]);
            click(reset, R.id.update_reset_pws);
            assertEquals(t[2], toast());
        }
        assertEquals("654321", wallet.payPwd);
    }

    @Test
    public void forgottenPayPasswordIsResetWithTheSmsCode() {
        verified("0");
        wallet.payPwd = "123456";
        WalletSecureSetActivity secure = secure();
        click(secure, R.id.forget_pwd);
        WalletForgetSecureActivity forget = follow(secure, WalletForgetSecureActivity.class);
        // The phone number goes into fg_pay_pws and the SMS code into fg_pay_phone; clicking
        // getVerification makes the backend hold a type "4" code for this number.
        type(forget, R.id.fg_pay_pws, user.mobile);
        click(forget, R.id.getVerification);
        // A made-up code, 000000, must be refused with a code error while the old password stays
        // in place.
        type(forget, R.id.fg_pay_phone, "000000");
        type(forget, R.id.fg_pay_ver, "246810");
        type(forget, R.id.fg_agin_pws, "246810");
        click(forget, R.id.fg_update);
        assertEquals("验证码错误", toast());
        // Only the code is replaced with the issued one; the new password typed earlier is kept,
        // and the reset must store 246810.
        type(forget, R.id.fg_pay_phone, BackendServer.store.code(user.mobile, "4"));
        click(forget, R.id.fg_update);
        assertEquals("交易密码重置成功", toast());
        assertEquals("246810", wallet.payPwd);
    }

    @Test
    public void yeepayPasswordResetOpensItsPage() {
        verified("0");
        wallet.payPwd = "123456";
        WalletSecureSetActivity secure = secure();
        click(secure, R.id.reset_yeepay_pw);
        YeePayResetPasswordActivity page = follow(secure, YeePayResetPasswordActivity.class);
        WebView web = page.findViewById(R.id.wv_yeepay_reset_password);
        // The page must load a URL under the backend's page/yeepay/password path; only the prefix
        // is checked, so any query string may follow.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(BackendServer.base + "page/yeepay/password"));
    }

    @Test
    public void yeepayPasswordResetTellsAnEmptyReply() {
        verified("0");
        wallet.payPwd = "123456";
        WalletSecureSetActivity secure = secure();
        // With Account|payPassword in the failing set, the page still opens but must show a toast
        // reporting an empty network reply.
        BackendServer.failing.add("Account|payPassword");
        click(secure, R.id.reset_yeepay_pw);
        follow(secure, YeePayResetPasswordActivity.class);
        assertEquals("网络请求数据为空", toast());
    }
}
