/*
 * Builds the SDK options: a storage root under the app's cache directory and a status-bar
 * notification config, taking the one saved in user preferences and falling back to the shared
 * default from DemoCache.
 */
package com.fennotra.wx;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.fennotra.wx.config.preference.UserPreferences;

import java.io.File;

public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        options.statusBarNotificationConfig = config != null ? config : DemoCache.getNotificationConfig();
        return options;
    }

    public static String getAppCacheDir(Context context) {
        // Uses the external cache when available and the internal cache when getExternalCacheDir
        // returns null; the package name is appended, so a cache dir D and package p give D/p, and
        // the SDK root becomes D/p/nim.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + "/" + context.getPackageName();
    }
}
