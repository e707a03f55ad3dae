/*
 * Callback that fills a MemberViewHolder for one position, receiving the whole list.
 */
package com.fennotra.wx.add.search.history_dt;

import java.util.List;

/**
 * 列表条目绑定回调
 */
public interface CallBackToView<T> {
    void onBackView(MemberViewHolder holder, int position, List<T> list);
}
