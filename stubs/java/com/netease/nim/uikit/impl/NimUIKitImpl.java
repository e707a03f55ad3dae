// Stand-in for the IM UIKit's internals, only the app's own additions: the phone-visibility switch, the list of burn-after-reading messages and the current chat screen.
package com.netease.nim.uikit.impl;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class NimUIKitImpl {
    public static boolean setPhoneVisiable;
    private static Activity activity;
    private static final NimUIKitImpl instance = new NimUIKitImpl();
    public final List<IMMessage> burnMessages = new ArrayList<>();

    /** The chat screen shown last. */
    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static NimUIKitImpl getInstance() {
        return instance;
    }

    public void inputList(IMMessage message) {
        burnMessages.add(message);
    }
}
