package com.fennotra.wx.add.search.enums;

/**
 * 聊天记录顺序：1从前到后 0从后到前
 */
public enum OrderType {
    FORWARD("1"), BACKWARD("0");

    private String type;

    OrderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
