/*
 * Getter-only holder for one red packet record. from_type and is_overdue stay as raw integers, and
 * addtime and amount stay as raw strings, so callers do any decoding or formatting.
 */
package com.fennotra.wx.add.wallet.been;

/**
 * 一条红包记录
 */
public class RpDetails {
    String red_id;
    String title;
    int from_type;
    String addtime;
    String amount;
    int is_overdue;

    public String getRed_id() {
        return red_id;
    }

    public String getTitle() {
        return title;
    }

    public int getFrom_type() {
        return from_type;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public int getIs_overdue() {
        return is_overdue;
    }
}
