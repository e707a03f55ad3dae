// Stand-in for the IM SDK's third-party push switch: accepts at once.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;

public class MixPushService {
    public InvocationFuture<Void> enable(boolean enable) {
        return NimFuture.ok(null);
    }
}
