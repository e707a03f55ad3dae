package com.fennotra.wx.add.radpackge.been;

import com.fennotra.wx.add.been.Basics;

/**
 * 领取单个红包的返回
 */
public class ObtainRp extends Basics<BasicsObtainRps> {
}
