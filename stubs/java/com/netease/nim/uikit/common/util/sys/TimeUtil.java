// Stand-in for the IM UIKit's time helper: a message time as the chat shows it.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String getTimeShowString(long time, boolean abbreviate) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }
}
