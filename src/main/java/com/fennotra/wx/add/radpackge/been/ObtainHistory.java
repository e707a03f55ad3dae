package com.fennotra.wx.add.radpackge.been;

import com.fennotra.wx.add.been.Basics;

/**
 * 红包详情的返回
 */
public class ObtainHistory extends Basics<HistoryDetails> {
}
