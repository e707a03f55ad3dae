/*
 * Checks the application start with no saved login: the UIKit cache directory ends in the
 * package's app folder, moments are off, no account is online on the IM server side, and the
 * launcher opens the login screen. A second test reruns onCreate to show that auto-login needs
 * both a saved account and a non-empty token.
 */
package com.fennotra.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennotra.wx.config.preference.Preferences;
import com.fennotra.wx.login.LoginActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NimServerSide;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NimApplicationTest extends ScreenTest {

    @Test
    public void startsFromManifestWithoutSavedLoginAndOpensTheLoginScreen() throws Exception {
        NimApplication app = (NimApplication) RuntimeEnvironment.getApplication();
        assertTrue(NimUIKit.getOptions().appCacheDir.endsWith("/com.fennotra.wx/app"));
        assertFalse(app.getDataManager().isEnableMoments());
        assertNull(NimServerSide.get().online);
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void autoLoginNeedsSavedAccountAndToken() {
        NimApplication app = (NimApplication) RuntimeEnvironment.getApplication();
        Preferences.saveUserAccount("Alice");
        Preferences.saveUserToken("");
        app.onCreate();
        assertNull(NimServerSide.get().online);

        Preferences.saveUserToken("tk");
        app.onCreate();
        // The IM server sees the account as saved, "Alice", while DemoCache holds it lowercased as
        // "alice".
        assertEquals("Alice", NimServerSide.get().online);
        assertEquals("alice", DemoCache.getAccount());
    }
}
