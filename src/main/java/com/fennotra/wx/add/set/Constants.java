/*
 * Holds one static IWXAPI reference shared across the app; nothing in this class assigns it.
 */
package com.fennotra.wx.add.set;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {

    public static  IWXAPI iwxapi;
}
