/*
 * Read-only pair of an sl_id and its sl_status flag.
 */
package com.fennotra.wx.add.been;

public class XlData {
    String sl_id;//网信号
    int sl_status;//1 已设置,不可再改

    public String getSl_id() {
        return sl_id;
    }

    public int getSl_status() {
        return sl_status;
    }
}
