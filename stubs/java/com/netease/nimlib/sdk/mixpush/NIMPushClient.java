// Stand-in for the IM SDK's third-party push registry: keeps the handler it is given.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler h) {
        handler = h;
    }
}
