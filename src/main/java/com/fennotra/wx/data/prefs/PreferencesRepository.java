/*
 * DataManager backed by the private "app_data" preferences file, which stores the moments switch,
 * title and URL under fixed keys. Moments defaults to off, and the title and URL default to null
 * until they are set. Writes use apply, so reads see the values at once while the disk write
 * happens in the background.
 */
package com.fennotra.wx.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennotra.wx.data.DataManager;

public class PreferencesRepository implements DataManager {
    private static final String KEY_MOMENTS_ENABLED = "moments_enabled";
    private static final String KEY_MOMENTS_TITLE = "moments_title";
    private static final String KEY_MOMENTS_URL = "moments_url";
    private final SharedPreferences prefs;

    private PreferencesRepository(Context context) {
        prefs = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public static PreferencesRepository getInstance(Context context) {
        // Takes the application context so the repository does not keep a passed-in activity
        // alive. Each call creates a new object, but all of them use the same named preferences
        // file.
        return new PreferencesRepository(context.getApplicationContext());
    }

    @Override
    public void enableMoments(boolean enable) {
        prefs.edit().putBoolean(KEY_MOMENTS_ENABLED, enable).apply();
    }

    @Override
    public boolean isEnableMoments() {
        return prefs.getBoolean(KEY_MOMENTS_ENABLED, false);
    }

    @Override
    public void setMomentsTitle(String title) {
        prefs.edit().putString(KEY_MOMENTS_TITLE, title).apply();
    }

    @Override
    public String getMomentsTitle() {
        return prefs.getString(KEY_MOMENTS_TITLE, null);
    }

    @Override
    public void setMomentsUrl(String url) {
        prefs.edit().putString(KEY_MOMENTS_URL, url).apply();
    }

    @Override
    public String getMomentsUrl() {
        return prefs.getString(KEY_MOMENTS_URL, null);
    }
}
