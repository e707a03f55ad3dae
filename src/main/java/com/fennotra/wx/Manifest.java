/*
 * Permission name constants, one per custom permission string, each prefixed with the application
 * package for push and message delivery features.
 */
package com.fennotra.wx;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fennotra.wx.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.fennotra.wx.permission.JPUSH_MESSAGE";
    public static final String MESSAGE = "com.fennotra.wx.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.fennotra.wx.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.fennotra.wx.permission.RECEIVE_MSG";
  }
}
