/*
 * Shows that a request signed with a token that is no longer valid is refused. A local login
 * stores an app token, the first logout with it succeeds, and a second logout with the same token
 * is rejected with the expired-login message.
 */
package com.fennotra.wx.add.network;

import static org.junit.Assert.assertEquals;

import com.fennotra.wx.RoboTest;
import com.fennotra.wx.add.been.Login;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.add.tools.JsonUtil;
import com.fennotra.wx.add.ui.LocalServiceLogin;

import backend.BackendServer;

import java.util.HashMap;

import org.junit.Test;

public class NetWorkUserDataTest extends RoboTest {

    private static String loginOut() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "User|loginOut");
        return NetWorkUserData.BasicHttp(map);
    }

    @Test
    public void requestWithoutValidTokenIsRefused() throws Exception {
        startBackend();
        BackendServer.store.addUser("13900139000", "小红", "abc123");
        // The token from the login reply goes into the static DefaultConfiguration.app_token,
        // which NetWorkUserData.BasicHttp sends with each request.
        DefaultConfiguration.app_token = JsonUtil.JsonObject(LocalServiceLogin.LocalLogin("13900139000", "abc123", "1"), Login.class).getData().getApp_token();
        assertEquals(1, JsonUtil.JsonStatus(loginOut()));

        // The token was invalidated by the logout just above, so the same request now gets status
        // 0 instead of 1.
        String json = loginOut();
        assertEquals(0, JsonUtil.JsonStatus(json));
        assertEquals("登录已失效，请重新登录", JsonUtil.JsonMessage(json));
    }
}
