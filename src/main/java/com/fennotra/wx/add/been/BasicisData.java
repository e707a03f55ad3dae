/*
 * Fixes Basics to UserData, so a plain Class object carries the full generic type.
 */
package com.fennotra.wx.add.been;

public class BasicisData extends Basics<UserData> {
}
