/*
 * Tests the login call against a backend started before each test. Each test registers its own
 * mobile number, using an SMS code read straight from BackendServer.store. It then logs in through
 * LocalServiceLogin.LocalLogin by password with type "1" or by code with type "2", and checks the
 * status, message and user data of the JSON replies.
 */
package com.fennotra.wx.add.ui;

import static org.junit.Assert.assertEquals;

import com.fennotra.wx.RoboTest;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.been.Register;
import com.fennotra.wx.add.function.Verification;
import com.fennotra.wx.add.tools.DefaultConfig;
import com.fennotra.wx.add.tools.GetPost;
import com.fennotra.wx.add.tools.JsonUtil;

import backend.BackendServer;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class LocalServiceLoginTest extends RoboTest {
    private static int next = 1000;
    /**
     * The static counter gives each test instance its own number, because JUnit 4 creates a new
     * instance for every test method; the first is 13800131000 and the next 13800131001, so
     * registrations never reuse a number.
     */
    private final String mobile = "1380013" + next++;

    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    /**
     * Registers mobile with the password abc123 and returns the parsed reply; both tests call it
     * first, because the logins they try need an existing user.
     */
    private Register register() {
        Verification.GetVerification(mobile, "1");
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "User|userRegister");
        map.put("mobile", mobile);
        // GetVerification must run first so that the store holds a type "1" code for this mobile
        // to read back here.
        map.put("code", BackendServer.store.code(mobile, "1"));
        map.put("user_name", "小明");
        map.put("password", "abc123");
        map.put("password1", "abc123");
        return JsonUtil.JsonObject(GetPost.post(DefaultConfig.AddMap(map)), Register.class);
    }

    @Test
    public void registerThenLogInByPasswordAndByCode() {
        Register register = register();
        assertEquals(1, register.getStatus());
        Login login = JsonUtil.JsonObject(LocalServiceLogin.LocalLogin(mobile, "abc123", "1"), Login.class);
        assertEquals(1, login.getStatus());
        assertEquals(register.getData().getUid(), login.getData().getUid());
        assertEquals("小明", login.getData().getUser_name());

        // A fresh type "2" code is requested and read from the store; logging in by code must
        // return the same yunxin token that registration gave.
        assertEquals(1, JsonUtil.JsonStatus(Verification.GetVerification(mobile, "2")));
        login = JsonUtil.JsonObject(LocalServiceLogin.LocalLogin(mobile, BackendServer.store.code(mobile, "2"), "2"), Login.class);
        assertEquals(1, login.getStatus());
        assertEquals(register.getData().getYunxin_token(), login.getData().getYunxin_token());
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() {
        register();
        String json = LocalServiceLogin.LocalLogin(mobile, "abc124", "1");
        assertEquals(0, JsonUtil.JsonStatus(json));
        assertEquals("密码错误", JsonUtil.JsonMessage(json));

        Verification.GetVerification(mobile, "2");
        // Appending a digit makes a code that cannot match; for example 123456 becomes 1234560,
        // which must be refused with a code error.
        json = LocalServiceLogin.LocalLogin(mobile, BackendServer.store.code(mobile, "2") + "0", "2");
        assertEquals(0, JsonUtil.JsonStatus(json));
        assertEquals("验证码错误", JsonUtil.JsonMessage(json));
    }
}
