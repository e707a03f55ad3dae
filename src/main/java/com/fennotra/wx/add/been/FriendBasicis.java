/*
 * Fixes Basics to a List of NotAddFriend, so a Class carries the type.
 */
package com.fennotra.wx.add.been;

import java.util.List;

public class FriendBasicis extends Basics<List<NotAddFriend>> {
}
