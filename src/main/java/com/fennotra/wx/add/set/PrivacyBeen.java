/*
 * Holds a parsed privacy-settings reply: a status, a message and a data block with two integer
 * search flags, all exposed through getters only.
 */
package com.fennotra.wx.add.set;

public class PrivacyBeen {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_search_phone;//1 可通过手机号搜索
        private int is_search_id;//1 可通过网信号搜索

        public int getIs_search_phone() {
            return is_search_phone;
        }

        public int getIs_search_id() {
            return is_search_id;
        }
    }
}
