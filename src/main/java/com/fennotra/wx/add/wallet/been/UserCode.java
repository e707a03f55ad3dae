/*
 * Getter-only holder for a user's ID card number and real name.
 */
package com.fennotra.wx.add.wallet.been;

/**
 * 实名信息
 */
public class UserCode {
    String id_card;
    String real_name;

    public String getId_card() {
        return id_card;
    }

    public String getReal_name() {
        return real_name;
    }
}
