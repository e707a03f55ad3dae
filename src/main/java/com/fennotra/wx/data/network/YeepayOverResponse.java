/*
 * Response whose payload holds only the withdrawable balance, kept as the raw money string.
 */
package com.fennotra.wx.data.network;

/**
 * 易宝可提现余额
 */
public class YeepayOverResponse extends BaseResponse<YeepayOverResponse.Data> {

    public static class Data {
        String money;

        public String getMoney() {
            return money;
        }
    }
}
