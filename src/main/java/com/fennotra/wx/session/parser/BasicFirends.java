package com.fennotra.wx.session.parser;

import com.fennotra.wx.add.been.Basics;

import java.util.List;

/**
 * 好友列表的返回 Friends|getFriendList
 */
public class BasicFirends extends Basics<List<FirendsData>> {
}
