/*
 * Details of one red packet: sender name, title, note, a best value and the receive records as
 * HistoryItem entries. Fields are package-private with getters only.
 */
package com.fennotra.wx.add.radpackge.been;

import java.util.List;

/**
 * 红包详情：发送人、留言和领取记录
 */
public class HistoryDetails {
    String from_user_name;
    String title;
    String note;
    int best;
    List<HistoryItem> had_rec_users;

    public String getFrom_user_name() {
        return from_user_name;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public int getBest() {
        return best;
    }

    public List<HistoryItem> getHad_rec_users() {
        return had_rec_users;
    }
}
