/*
 * Getter-only holder for one transaction record. Time, type and money stay as raw strings and
 * status as a raw integer, with no interpretation here.
 */
package com.fennotra.wx.add.wallet.been;

/**
 * 一条交易记录
 */
public class SecureItem {
    String from_type;
    String addtime;
    String type;
    String money;
    int status;

    public String getFrom_type() {
        return from_type;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }
}
