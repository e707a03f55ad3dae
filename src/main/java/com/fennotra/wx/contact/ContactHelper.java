/*
 * Offers an init entry point with an empty body, so calling it has no effect.
 */
package com.fennotra.wx.contact;

public class ContactHelper {

    public static void init() {
    }
}
