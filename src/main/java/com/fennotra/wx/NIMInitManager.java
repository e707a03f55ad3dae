/*
 * Singleton that watches the IM SDK's online status and logs the user out through MainActivity
 * when the status is KICKOUT. init(true) registers the observer and init(false) unregisters it,
 * and both calls pass the same final observer instance.
 */
package com.fennotra.wx;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.fennotra.wx.main.activity.MainActivity;

public class NIMInitManager {
    private static final NIMInitManager instance = new NIMInitManager();

    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Other status codes are ignored. The context comes from DemoCache, so setContext is
            // expected to have run first, or a null context is passed to logout.
            if (code == StatusCode.KICKOUT) {
                MainActivity.logout(DemoCache.getContext(), true);
            }
        }
    };

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
