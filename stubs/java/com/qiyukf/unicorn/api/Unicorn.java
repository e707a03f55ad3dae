// Stand-in for the customer-service SDK: records what it is given, makes no connection.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    static Context context;
    static String appKey;
    static YSFOptions options;
    static UnicornImageLoader imageLoader;
    public static String serviceTitle;
    public static ConsultSource serviceSource;

    public static boolean init(Context c, String key, YSFOptions o, UnicornImageLoader loader) {
        context = c.getApplicationContext();
        appKey = key;
        options = o;
        imageLoader = loader;
        return true;
    }

    /**
     * Only records its arguments, and unlike the SDK no chat screen opens.
     */
    public static void openServiceActivity(Context c, String title, ConsultSource source) {
        serviceTitle = title;
        serviceSource = source;
    }
}
