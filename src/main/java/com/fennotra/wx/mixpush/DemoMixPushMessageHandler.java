/*
 * Handles a tap on a third-party push notification. It copies every payload entry into a new
 * Intent as string extras and starts MainActivity with that Intent. It returns false for a null or
 * empty payload and true once the activity has been started.
 */
package com.fennotra.wx.mixpush;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.fennotra.wx.main.activity.MainActivity;

import java.util.Map;

public class DemoMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        if (payload == null || payload.isEmpty()) {
            return false;
        }
        Intent extras = new Intent();
        for (Map.Entry<String, String> e : payload.entrySet()) {
            extras.putExtra(e.getKey(), e.getValue());
        }
        MainActivity.start(context, extras, 0);
        return true;
    }
}
