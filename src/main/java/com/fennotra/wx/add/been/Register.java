/*
 * Registration reply: the common envelope with a RegisterData payload.
 */
package com.fennotra.wx.add.been;

public class Register extends Basics<RegisterData> {
}
