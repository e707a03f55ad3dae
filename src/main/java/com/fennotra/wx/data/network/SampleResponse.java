package com.fennotra.wx.data.network;

/**
 * 只带消息的返回
 */
public class SampleResponse extends BaseResponse<Void> {
}
