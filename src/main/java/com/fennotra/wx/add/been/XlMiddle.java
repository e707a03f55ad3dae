/*
 * Fixes Basics to XlData, so a plain Class object carries the full type.
 */
package com.fennotra.wx.add.been;

public class XlMiddle  extends Basics<XlData> {
}
