package com.fennotra.wx.add.radpackge;

/**
 * The meaning of state values is up to each implementer.
 */
public interface ClickBackUserEvent {
    /**
     * @param state 回调状态
     */
    void onBackUserEvent(int state);
}
