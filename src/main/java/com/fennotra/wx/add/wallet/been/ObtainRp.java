package com.fennotra.wx.add.wallet.been;

/**
 * 领取红包结果
 */
public class ObtainRp {
}
