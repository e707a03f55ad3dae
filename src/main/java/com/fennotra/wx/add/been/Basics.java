/*
 * Generic reply envelope holding a status code, a message and a payload of type T; subclasses fix
 * T for each call.
 */
package com.fennotra.wx.add.been;

/**
 * 服务器返回的通用结构 {status, message, data}
 */
public class Basics<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
