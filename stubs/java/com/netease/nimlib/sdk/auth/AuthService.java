// Stand-in for the IM SDK's sign-in service: login is accepted at once.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimServerSide;

public class AuthService {
    /**
     * The token is never checked, unlike the IM SDK, whose login fails on a wrong token.
     */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NimServerSide far = NimServerSide.get();
        far.online = info.getAccount();
        if (!far.users.containsKey(info.getAccount())) {
            far.addUser(info.getAccount(), info.getAccount());
        }
        return NimFuture.ok(info);
    }

    public void logout() {
        NimServerSide.get().online = null;
    }
}
