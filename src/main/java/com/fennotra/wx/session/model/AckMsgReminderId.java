/*
 * Holds the int flags marking a reminder as unread or read.
 */
package com.fennotra.wx.session.model;

public class AckMsgReminderId {

    /**
     * 未读提醒标记
     */
    public static final int UNREAD = 0;

    /**
     * 已读提醒标记
     */
    public static final int READ = 1;
}
