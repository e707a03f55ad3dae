package com.fennotra.wx.session;

public class SessionHelper {

    public static void init() {
    }
}
