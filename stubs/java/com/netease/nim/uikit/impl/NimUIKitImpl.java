// Stand-in for the IM UIKit's internals, only the app's own additions: the phone-visibility switch and the list of burn-after-reading messages.
package com.netease.nim.uikit.impl;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class NimUIKitImpl {
    public static boolean setPhoneVisiable;
    private static final NimUIKitImpl instance = new NimUIKitImpl();
    public final List<IMMessage> burnMessages = new ArrayList<>();

    public static NimUIKitImpl getInstance() {
        return instance;
    }

    public void inputList(IMMessage message) {
        burnMessages.add(message);
    }
}
