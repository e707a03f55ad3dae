/*
 * Four friend-add modes, each holding the string code sent as a request's type field.
 */
package com.fennotra.wx.add.network;

public enum AddFriendType {
    ADD_DIRECTLY("1"), ADD_REQUEST("2"), ADD_AGREED("3"), ADD_REFUSE("4");

    private String type;

    AddFriendType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
