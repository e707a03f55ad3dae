/*
 * Two account-change kinds, each holding the code sent as changeMoney's type.
 */
package com.fennotra.wx.add.network;

public enum TopUpAndWithdrawalType {
    TOP_UP("1"),WITHDRAWAL("2");

    private String type;

    TopUpAndWithdrawalType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
