/*
 * Callback with one method that hands a String to its implementer.
 */
package com.fennotra.wx.add.abs;

public interface LilyToString {
    void  onClickBackString(String str);
}
