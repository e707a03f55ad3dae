// Stand-in for the crash-report SDK: records what it is given, sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    static Context context;
    static String appId;
    static boolean debug;

    public static void initCrashReport(Context c, String id, boolean isDebug) {
        context = c;
        appId = id;
        debug = isDebug;
    }
}
