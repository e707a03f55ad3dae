/*
 * Drives several screens from the launched login screen in one run. It opens the update page and
 * the settings screen without signing in, then signs in for real and has the IM server kick the
 * session out.
 */
package com.fennotra.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fennotra.wx.add.ui.VersionUpdateActivity;
import com.fennotra.wx.login.LoginActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NimServerSide;

import backend.BackendServer;
import backend.Store;

import org.junit.Test;

public class StartCallsTest extends ScreenTest {

    @Test
    public void updatePageSettingsScreenAndKickOutLogout() throws Exception {
        Activity login = launch();
        // VersionUpdateActivity.start is expected to load the passed URL into the upWebview
        // WebView unchanged.
        VersionUpdateActivity.start(login, BackendServer.base + "page/download");
        Activity update = next(login, VersionUpdateActivity.class);
        assertEquals(BackendServer.base + "page/download", shadowOf((WebView) update.findViewById(R.id.upWebview)).getLastLoadedUrl());
        // SetActivity is started from the login screen, so it must open without a signed-in
        // account.
        login.startActivity(new Intent(login, SetActivity.class));
        next(login, SetActivity.class);

        Store.User u = user("abc123");
        type(login, R.id.lg_edit_input_accent, mobile);
        type(login, R.id.lg_edit_input_password, "abc123");
        click(login, R.id.lg_btn_login);
        Activity main = assertSignedIn(login, u);
        assertEquals(u.uid, DemoCache.getAccount());
        // A kick-out from the IM server finishes the main screen and opens LoginActivity with
        // KICK_OUT set to true. It also clears the account held by both NimUIKit and DemoCache.
        NimServerSide.get().kickOut();
        assertTrue(main.isFinishing());
        assertTrue(next(main, LoginActivity.class).getIntent().getBooleanExtra("KICK_OUT", false));
        assertNull(NimUIKit.getAccount());
        assertNull(DemoCache.getAccount());
    }
}
