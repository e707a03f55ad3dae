/*
 * Common response shape: an integer status, a message and a typed data payload.
 */
package com.fennotra.wx.data.network;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器统一返回：status为1表示成功
 */
public class BaseResponse<T> {
    int status;
    /**
     * Gson accepts either JSON key, message or msg, for this field.
     */
    @SerializedName(value = "message", alternate = "msg")
    String msg;
    T data;

    public boolean isSuccess() {
        // Any status other than 1 counts as failure, including a missing status, which stays 0.
        return status == 1;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
