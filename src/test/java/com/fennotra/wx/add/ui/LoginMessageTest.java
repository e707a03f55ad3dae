/*
 * Tests the SMS-code login screen, which on opening reads the server's settings. The moments title
 * and URL go into the app's DataManager, and the share URL into DefaultConfiguration. With the
 * server reporting version 1.0.1 instead of 1.0.0, the screen starts a VIEW intent for the
 * download page. The other test also checks the code button's countdown and a sign-in by code.
 * Each test changes static store fields, so they are reset after every test.
 */
package com.fennotra.wx.add.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;
import com.fennotra.wx.ScreenTest;
import com.fennotra.wx.add.save.DefaultConfiguration;
import com.fennotra.wx.data.DataManager;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Test;

public class LoginMessageTest extends ScreenTest {

    /**
     * BackendServer.store is shared by all tests, so the version and moments settings are put back
     * here; otherwise a later test would see 1.0.1 and be sent to the download page.
     */
    @After
    public void serverVersionBack() {
        BackendServer.store.version = "1.0.0";
        BackendServer.store.thirdName = "";
        BackendServer.store.thirdUrl = "";
    }

    private Activity codeLoginScreen() throws Exception {
        Activity login = launch();
        click(login, R.id.lg_msg_login);
        return next(login, LoginMessage.class);
    }

    @Test
    public void codeLoginWithVersionCheck() throws Exception {
        Store.User u = user("abc123");
        BackendServer.store.thirdName = "发现";
        BackendServer.store.thirdUrl = BackendServer.base + "page/moments";
        // Cleared beforehand so that the share URL assertion below can only pass if opening the
        // screen set it.
        DefaultConfiguration.shareUrl = null;
        Activity msg = codeLoginScreen();
        DataManager data = ((NimApplication) msg.getApplication()).getDataManager();
        assertTrue(data.isEnableMoments());
        assertEquals("发现", data.getMomentsTitle());
        assertEquals(BackendServer.base + "page/moments", data.getMomentsUrl());
        assertEquals(BackendServer.base + "page/download", DefaultConfiguration.shareUrl);
        // With the versions matching, opening the screen must not start any other activity.
        assertNull(shadowOf(msg).getNextStartedActivity());

        type(msg, R.id.msg_edit_input_accent, mobile);
        click(msg, R.id.msg_getVerification);
        // Waits a little over one second, then idles the main looper so the delayed countdown
        // update runs before the button's text and enabled state are checked.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60 s", text(msg, R.id.msg_getVerification));
        assertFalse(msg.findViewById(R.id.msg_getVerification).isEnabled());

        type(msg, R.id.msg_edit_input_password, BackendServer.store.code(mobile, "2"));
        click(msg, R.id.msg_btn_login);
        assertSignedIn(msg, u);
    }

    @Test
    public void olderAppIsSentToTheDownloadPage() throws Exception {
        // With the server at 1.0.1, no user is needed: opening the screen alone must start the
        // browser intent for the download page.
        BackendServer.store.version = "1.0.1";
        Intent view = shadowOf(codeLoginScreen()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(BackendServer.base + "page/download", view.getDataString());
    }
}
