/*
 * Offers an init entry point with an empty body, so calling it has no effect.
 */
package com.fennotra.wx.chatroom;

public class ChatRoomSessionHelper {

    public static void init() {
    }
}
