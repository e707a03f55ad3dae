package com.fennotra.wx.add.wallet.been;

import com.fennotra.wx.add.been.Basics;

/**
 * 我的红包记录
 */
public class RpBasics extends Basics<RpData> {
}
