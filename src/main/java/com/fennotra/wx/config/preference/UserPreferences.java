/*
 * Per-user settings in a private "UserPreferences" file: notification, vibrate and ring switches
 * that default to on, a status-bar notification config stored as JSON text, and one boolean team
 * flag per uid. The preferences are fetched again through DemoCache's context on every call.
 * Writes use apply, so reads see new values at once.
 */
package com.fennotra.wx.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.fennotra.wx.DemoCache;

public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_VIBRATE_TOGGLE = "vibrate_toggle";
    private static final String KEY_RING_TOGGLE = "ring_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";
    /**
     * This is only a prefix; the uid is appended to it, giving keys such as
     * "team_safe_password_42".
     */
    private static final String KEY_TEAM_SAFE_PASSWORD = "team_safe_password_";

    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static boolean getVibrateToggle() {
        return getSharedPreferences().getBoolean(KEY_VIBRATE_TOGGLE, true);
    }

    public static void setVibrateToggle(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_VIBRATE_TOGGLE, on).apply();
    }

    public static boolean getRingToggle() {
        return getSharedPreferences().getBoolean(KEY_RING_TOGGLE, true);
    }

    public static void setRingToggle(boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_RING_TOGGLE, on).apply();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_CONFIG, null);
        // Returns null until setStatusConfig has stored something; after that, Gson rebuilds the
        // object from the stored fields.
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // Serialised with Gson; a null config is stored as the text "null", which reads back as
        // null.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_CONFIG, new Gson().toJson(config)).apply();
    }

    public static boolean getTeamSafePassword(String uid) {
        // Defaults to false for a uid that was never set; a null uid gives the key
        // "team_safe_password_null".
        return getSharedPreferences().getBoolean(KEY_TEAM_SAFE_PASSWORD + uid, false);
    }

    public static void setTeamSafePassword(String uid, boolean on) {
        getSharedPreferences().edit().putBoolean(KEY_TEAM_SAFE_PASSWORD + uid, on).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
    }
}
