// Stand-in for the IM SDK's friend service: a direct add befriends at once, a request is kept by the far end.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimServerSide;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendService {
    public List<String> getFriendAccounts() {
        return new ArrayList<>(NimServerSide.get().friends);
    }

    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        if (agree) {
            NimServerSide.get().friends.add(account);
        }
        return NimFuture.ok(null);
    }

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        NimServerSide far = NimServerSide.get();
        if (!far.users.containsKey(data.account)) {
            return NimFuture.failed(404);
        }
        if (data.verifyType == VerifyType.DIRECT_ADD) {
            far.friends.add(data.account);
        } else {
            far.friendRequests.add(data);
        }
        return NimFuture.ok(null);
    }

    /**
     * The fields are ignored and only friendship decides the result, unlike the IM SDK, which
     * stores them, such as the alias, for that friend.
     */
    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        return NimServerSide.get().friends.contains(account) ? NimFuture.<Void>ok(null) : NimFuture.<Void>failed(404);
    }
}
