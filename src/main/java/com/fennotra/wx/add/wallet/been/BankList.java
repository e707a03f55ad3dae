/*
 * Read-only holder of one bank's line id, name, code and logo; the fields are package-private and
 * have getters only.
 */
package com.fennotra.wx.add.wallet.been;

/**
 * 银行行别
 */
public class BankList {
    String line_id;
    String bank_name;
    String bank_code;
    String logo;

    public String getLine_id() {
        return line_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getLogo() {
        return logo;
    }
}
