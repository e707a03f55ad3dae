/*
 * Sort directions carrying the reverse flag string from getType: ASC gives "1", DESC gives "0".
 */
package com.fennotra.wx.add.search.enums;

/**
 * reverse: 1 从前到后 0 从后到前
 */
public enum OrderType {
    ASC("1"), DESC("0");

    private String type;

    OrderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
