/*
 * Login reply: the common envelope with a LoginData payload.
 */
package com.fennotra.wx.add.been;

public class Login extends Basics<LoginData> {
}
