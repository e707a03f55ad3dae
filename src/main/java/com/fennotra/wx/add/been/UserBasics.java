/*
 * Fixes Basics to a List of SearchUser, so a plain Class object carries the type.
 */
package com.fennotra.wx.add.been;

import java.util.List;

public class UserBasics extends Basics<List<SearchUser>> {
}
