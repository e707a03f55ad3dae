// Stand-in for the IM UIKit's pinyin table loader; sorting needs no table here.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static boolean validate() {
        return context != null;
    }
}
