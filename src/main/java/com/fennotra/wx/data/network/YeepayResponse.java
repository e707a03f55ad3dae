/*
 * Response whose payload holds only a page url string.
 */
package com.fennotra.wx.data.network;

/**
 * 易宝页面地址
 */
public class YeepayResponse extends BaseResponse<YeepayResponse.Data> {

    public static class Data {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
