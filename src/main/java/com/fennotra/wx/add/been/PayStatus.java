/*
 * Fixes Basics to PwsPay, so a plain Class object carries the full type.
 */
package com.fennotra.wx.add.been;

public class PayStatus extends Basics<PwsPay> {
}
