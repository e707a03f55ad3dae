package com.fennotra.wx.add.wallet.been;

/**
 * 银行卡
 */
public class BankItem {
}
