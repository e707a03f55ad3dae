package com.fennotra.wx.add.wallet.been;

import com.fennotra.wx.add.been.Basics;

import java.util.List;

/**
 * 银行列表
 */
public class BankData extends Basics<List<BankList>> {
}
