/*
 * Result contract for async requests: success carries the result object, failure a code as text,
 * error a message, each echoing the caller's int tag.
 */
package com.fennotra.wx.add.save;

public interface CallBackToString {
    /**
     * 网络请求成功
     * @param object
     * @param tag
     */
    public void onBackToSuccess(Object object, int tag);

    /**
     * 网络请求失败
     * @param string
     * @param tag
     */
    public void onBackToFailed(String string, int tag);


    /**
     * 网络请求错误
     * @param string
     * @param tag
     */
    public void onBackToError(String string, int tag);

}
