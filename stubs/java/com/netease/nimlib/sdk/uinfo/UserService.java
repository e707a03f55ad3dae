// Stand-in for the IM SDK's user service: profile updates are kept by the far end and reported to the observers.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserService {
    /**
     * Reads the far end's profile directly, while the SDK answers only from its local cache, with
     * null for an uncached account.
     */
    public NimUserInfo getUserInfo(String account) {
        return NimServerSide.get().users.get(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String a : accounts) {
            if (NimServerSide.get().users.containsKey(a)) {
                list.add(NimServerSide.get().users.get(a));
            }
        }
        return NimFuture.ok(list);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        NimServerSide far = NimServerSide.get();
        NimUserInfo me = far.users.get(far.online);
        if (me == null) {
            return NimFuture.failed(404);
        }
        me.fields.putAll(fields);
        for (Observer<List<NimUserInfo>> o : new ArrayList<>(far.userInfoObservers)) {
            o.onEvent(Collections.singletonList(me));
        }
        return NimFuture.ok(null);
    }
}
