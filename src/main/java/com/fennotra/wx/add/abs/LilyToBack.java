/*
 * Callback with one no-argument method, for an implementer to react to an event.
 */
package com.fennotra.wx.add.abs;

public interface LilyToBack {
    void onCickToLilyToBack();
}
