/*
 * Response wrapper whose payload is one page of transaction records; SecurePage holds only the
 * list of SecureItem rows.
 */
package com.fennotra.wx.add.wallet.been;

import com.fennotra.wx.add.been.Basics;

import java.util.List;

/**
 * 交易记录分页
 */
public class BankSecure extends Basics<BankSecure.SecurePage> {

    public static class SecurePage {
        List<SecureItem> list;

        public List<SecureItem> getList() {
            return list;
        }
    }
}
