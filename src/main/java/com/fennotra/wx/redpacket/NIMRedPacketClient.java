/*
 * Keeps one application Context in a static field. init stores it, getContext returns it, and
 * clear sets it back to null, so getContext returns null before init or after clear. Storing
 * getApplicationContext() instead of the argument keeps an Activity out of the static field.
 */
package com.fennotra.wx.redpacket;

import android.content.Context;

public class NIMRedPacketClient {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void clear() {
        context = null;
    }
}
